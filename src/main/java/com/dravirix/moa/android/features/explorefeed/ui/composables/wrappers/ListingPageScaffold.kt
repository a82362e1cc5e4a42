/*
 * Builds the screen frame for a listing page. It is a Material 3 scaffold with a pinned top app
 * bar, a back button, a title that fades in after scrolling and a snackbar host, all placed inside
 * OfflineBannerScaffoldWrapper. The caller supplies the UI state, the scroll flag and a content
 * lambda, and the scaffold hands its inner padding to that lambda. The connection flag goes both
 * to the wrapper and to the bar's top inset.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ChevronBackwardButton
import com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ListingPageUiState
import com.dravirix.moa.android.features.explorefeed.util.animateStatusBarInset

/**
 * The caller owns scrolling: hasScrolledPastFirstItem is read only to show or hide the title. The
 * content lambda must apply the PaddingValues it receives so it is not hidden under the top bar.
 * snackBarHostState defaults to a remembered instance, so a caller that wants to show snackbars
 * must pass its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ListingPageScaffold(
    state: ListingPageUiState,
    onNavigateBack: () -> Unit,
    hasScrolledPastFirstItem: Boolean,
    snackBarHostState: SnackbarHostState = remember { SnackbarHostState() },
    hasInternetConnection: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The target is constant, so the animated value stays white. It colors both the navigation and
    // action icons.
    val headerIconColor by animateColorAsState(
        targetValue = Color.White
    )
    // The same value is used for the normal and the scrolled container color, so the bar keeps one
    // tint when content scrolls beneath it.
    val containerColor by animateColorAsState(
        targetValue = LocalColors.current.page.background.secondary
    )
    // Pinned behavior keeps the bar fixed rather than collapsing it on scroll.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Starts at 0dp, so the snackbar's bottom padding is 0dp until this holds a larger value.
    var bannerHeight by remember { mutableStateOf(0.dp) }
    // This is subtracted from bannerHeight for the snackbar padding, clamped at 0dp. For example,
    // 56dp minus 24dp gives 32dp. If the inset exceeds the banner height, coerceAtLeast yields 0dp
    // rather than a negative padding.
    val navigationBottomPadding = WindowInsets.navigationBars
        .asPaddingValues()
        .calculateBottomPadding()
    val backToHomeDescription = rememberLocalizedTextRes(TextRes.ExploreFeed.BACK_TO_HOME)

    // The scaffold is the wrapper's content, and the wrapper receives the same connection flag.
    OfflineBannerScaffoldWrapper(hasInternetConnection) {
        Scaffold(
            topBar = {
                TopAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalDimens.current.container.padding.xxs),
                    colors = TopAppBarColors(
                        containerColor = containerColor,
                        scrolledContainerColor = containerColor,
                        navigationIconContentColor = headerIconColor,
                        titleContentColor = Color.Transparent,
                        actionIconContentColor = headerIconColor,
                    ),
                    navigationIcon = {
                        ChevronBackwardButton(
                            modifier = Modifier
                                .semantics(mergeDescendants = true) {
                                    // With mergeDescendants, the button is read as a single
                                    // accessibility node announced with this localized label.
                                    contentDescription = backToHomeDescription
                                    role = Role.Button
                                    // Accessibility click action. Returning true reports the
                                    // action as handled, and the visual onClick below calls the
                                    // same callback.
                                    onClick {
                                        onNavigateBack()
                                        true
                                    }
                                },
                            onClick = onNavigateBack,
                        )
                    },
                    windowInsets = WindowInsets(top = animateStatusBarInset(hasInternetConnection)),
                    title = {
                        if (state is ListingPageUiState.Data) {
                            // The title exists only in the Data state, where the smart cast
                            // exposes state.title. It fades in once the list is scrolled past its
                            // first item.
                            AnimatedVisibility(
                                visible = hasScrolledPastFirstItem,
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ) {
                                // The color is given explicitly, since the bar's title content
                                // color is transparent.
                                EDSAppText(
                                    style = LocalTextStyles.current.subtitle.default.medium,
                                    text = state.title,
                                    color = LocalColors.current.content.primary,
                                    maxLines = 1,
                                )
                            }
                        }
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
            content = content,
            snackbarHost = {
                SnackbarHost(
                    hostState = snackBarHostState,
                    modifier = Modifier
                        .padding(
                            bottom = (bannerHeight - navigationBottomPadding).coerceAtLeast(0.dp)
                        )
                )
            },
            containerColor = LocalColors.current.page.background.secondary,
            contentColor = LocalColors.current.page.background.secondary,
        )
    }
}

@Composable
@Preview(
    name = "ListingPageScaffold",
    showSystemUi = true,
    showBackground = true,
)
private fun ExploreFeedScaffoldPreview() {
    // The preview passes false as the connection flag with an empty body. ListingPageScaffold
    // itself is not called, since it needs a state and content.
    OfflineBannerScaffoldWrapper(false) {
    }
}
