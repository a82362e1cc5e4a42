/*
 * Holds the composable bodies of the pattern library screen: a row of pill buttons that acts as
 * tabs above a horizontal pager, the renderer for each pager page, and a themed top app bar with
 * its title. The pager state drives both parts. Its current page decides which pill is drawn as
 * primary, and tapping another pill animates the pager to that index. The page count comes from
 * the number of PatternLibraryComponentType entries, so every pager index is also a valid index
 * into that enum's entries.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillPrimaryButton
import com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillTertiaryButton
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.button.EDSAppPatternLibraryButtonsView
import com.dravirix.moa.android.core.ui.patternlibrary.gradient.EDSAppPatternLibraryGradientView
import com.dravirix.moa.android.core.ui.patternlibrary.infocard.EDSAppPatternLibraryInfoCardView
import com.dravirix.moa.android.core.ui.patternlibrary.progressindicator.EDSAppPatternLibraryProgressIndicator
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**  ComposableSingletons for EDSAppPatternLibraryScreen */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
internal object ComposableSingletonsEDSAppPatternLibraryScreenKt {
  /**
   * Renders the whole screen with no arguments.
   */
  internal val lambda_205017375: @Composable () -> Unit = {
    EDSAppPatternLibraryScreen()
  }
  /**
   * Receives the scaffold's inner padding and applies it to the outer column, so the tabs and
   * pager sit clear of the bars.
   */
  internal val lambda_1705851544: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
    val pagerState: PagerState =
      rememberPagerState(pageCount = {
        PatternLibraryComponentType.entries.size
      })
    val modifier: Modifier = Modifier.fillMaxSize().padding(paddingValues)
    Column(modifier) {
      val modifier2: Modifier = Modifier.wrapContentHeight().fillMaxWidth()
      // The vertical gap is read from the theme dimensions at composition time.
      FlowRow(modifier = modifier2.padding(vertical = LocalDimens.current.container.gap.md)) {
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // Each tap starts a new coroutine in a scope tied to this composition, so an animation
        // still running is cancelled when the row leaves composition.
        val onPageSelect: Function1<Int, Job> =
          ScrollPage@{ pageIndex: Int ->
            coroutineScope.launch { pagerState.animateScrollToPage(page = pageIndex) }
          }
        // The bound comes from the pager itself, so the tabs can never outnumber the pages; with
        // three types the loop visits indices 0, 1 and 2.
        for (typeIndex: Int in 0 until pagerState.pageCount) {
          val type: PatternLibraryComponentType =
            PatternLibraryComponentType.entries[typeIndex]
          key("Pager-Indicator-" + type.name) {}
          // The target is only whether this tab is selected, so the animation runs when a tab
          // flips between primary and tertiary style. Only the first tab gets a start inset, equal
          // to the page padding, so the row lines up with the page content.
          AnimatedContent(pagerState.currentPage == typeIndex, modifier = Modifier.padding(start = if (typeIndex == 0) LocalDimens.current.page.padding.xxs else 0.dp)) { isVisiblePage: Boolean ->
            if (isVisiblePage) {
              // The selected tab has a no-op click because its page is already shown.
              EDSAppPillPrimaryButton(type.label, {}, enabled = true)
            } else {
              EDSAppPillTertiaryButton(type.label, {
                onPageSelect.invoke(typeIndex)
              }, enabled = true)
            }
          }
        }
      }
      // The page lambda is read when this composable runs, after the object's properties are
      // initialized, so referring to it before its declaration is not a problem.
      HorizontalPager(pagerState, Modifier.fillMaxSize(), pageContent = lambda_2077315617)
    }
  }
  /**
   * Maps a pager index to its component type and draws that type's showcase view.
   */
  internal val lambda_2077315617: @Composable PagerScope.(Int) -> Unit = { index: Int ->
    val page: PatternLibraryComponentType = PatternLibraryComponentType.entries[index]
    val pagePadding: Dp = LocalDimens.current.page.padding.xxs
    val modifier: Modifier =
      remember(pagePadding) { Modifier.fillMaxSize().padding(horizontal = pagePadding) }
    when (page) {
      PatternLibraryComponentType.Buttons -> EDSAppPatternLibraryButtonsView(modifier)
      PatternLibraryComponentType.InfoCards -> EDSAppPatternLibraryInfoCardView(modifier)
      PatternLibraryComponentType.Gradients -> EDSAppPatternLibraryGradientView(modifier)
      PatternLibraryComponentType.ProgressIndicator -> EDSAppPatternLibraryProgressIndicator(modifier)
    }
  }
  /**
   * Title slot for the top app bar below.
   */
  internal val lambda_1713861527: @Composable () -> Unit = {
    EDSAppText(LocalTextStyles.current.display.emphasize.large, "ACME.EDSApp Pattern Library")
  }
  /**
   * Starts from the default app bar colors and replaces the container, title, action and
   * navigation colors with theme tokens, so the bar matches the page background.
   */
  internal val lambda_1014536749: @Composable () -> Unit = {
    TopAppBar(lambda_1713861527, colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = LocalColors.current.page.background.primary, titleContentColor = LocalColors.current.content.primary, actionIconContentColor = LocalColors.current.content.primary, navigationIconContentColor = LocalColors.current.content.primary))
  }
}
