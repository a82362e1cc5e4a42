package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.common.viewmodel.koinActivityViewModel
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.overview.views.DravirixOverviewHeaderView
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppTypography
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMenuScreenDestination
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import java.util.Locale

/** Whether the overview offers to jump back to its top. */
data class OverviewJumpToTopState(val isJumpToTopVisible: Boolean = false)

/** The events of one tab, in groups. */
data class OverviewTabData(val liveEventGroups: List<LiveEventGroup> = emptyList())

/** A tab of the overview and its title. */
data class TabInfo(val titleTextRes: WalletTextRes)

private val overviewTabs = listOf(TabInfo(WalletTextRes.overview_tab_upcoming), TabInfo(WalletTextRes.overview_tab_past))

/**
 * The overview in the wallet's list pane: its header with the menu button (where [showHeader]), the
 * news, the upcoming and past tabs and their events; a tap on an event calls [onShowEventDetailScreen]
 * with its id.
 */
@Composable
fun OverviewScreenPane(
    navController: NavController,
    onShowEventDetailScreen: (String) -> Unit,
    showHeader: Boolean,
    onShowTanValidation: () -> Unit,
) {
    val viewModel: OverviewScreenViewModel = koinActivityViewModel()
    val walletAppViewModel: WalletAppViewModel = koinActivityViewModel()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val customerInfo by walletAppViewModel.customerInfo.collectAsStateWithLifecycle()
    val navigator = navController.toDestinationsNavigator()
    val dialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle
    val pagerState = rememberPagerState(initialPage = state.overviewTabIndex) { overviewTabs.size }

    // An overview opened with refreshData (the overview link) loads the events anew.
    val entry = navController.currentBackStackEntry
    LaunchedEffect(entry) {
        if (entry != null && entry.destination.route == OverviewScreenDestination.route && OverviewScreenDestination.argsFrom(entry).refreshData) {
            viewModel.refresh()
        }
    }
    LaunchedEffect(state.showTanValidationDialog) {
        if (state.showTanValidationDialog) onShowTanValidation()
    }
    LaunchedEffect(state.overviewTabIndex) {
        if (pagerState.currentPage != state.overviewTabIndex) pagerState.scrollToPage(state.overviewTabIndex)
    }

    Column(Modifier.fillMaxSize()) {
        if (showHeader) {
            DravirixOverviewHeaderView(
                customerInfo?.fullName(),
                false,
                walletAppViewModel::closeActivity,
                Modifier.fillMaxWidth(),
                onMenuClick = { navigator.navigate(RootMenuScreenDestination) },
            )
        }
        if (state.messages.isNotEmpty()) {
            WalletText(
                text = "${rememberLocalizedTextRes(WalletTextRes.news_overview_headline)} (${state.messages.size})",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        DialogDestinationNavigator.navigateToMessageHubInfo(
                            dialogStyle,
                            navigator,
                            MessageHubInfoDialogScreenNavArgs(),
                            isOnRootGraph = true,
                        )
                    }
                    .padding(localAppSizes.current.default),
                color = localAppColorScheme.current.primary,
                style = localAppTypography.current.bodyLargeBold,
            )
        }
        SessionTabSelectionRow(pagerState, viewModel::setTabIndex)
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            val tabData = if (page == 0) state.futureEventsTabData else state.pastEventsTabData
            EventListView(tabData, state.appLocale, onShowEventDetailScreen)
        }
    }
}

@Composable
private fun SessionTabSelectionRow(pagerState: PagerState, onSetTabIndex: (Int) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val clickSelectPrefix = rememberLocalizedTextRes(WalletTextRes.a11y_click_select)
    LazyRow(contentPadding = PaddingValues(horizontal = localAppSizes.current.small)) {
        items(overviewTabs.size) { index ->
            SessionTabItem(
                overviewTabs,
                pagerState,
                clickSelectPrefix,
                onSetTabIndex,
                coroutineScope,
            ).invoke(this, index)
        }
    }
}

@Composable
private fun EventListView(tabData: OverviewTabData, appLocale: Locale, onShowEventDetailScreen: (String) -> Unit) {
    val key: (Int, Any?) -> Any = { _, event -> (event as LiveEvent).tdlEventId }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = localAppSizes.current.default)) {
        tabData.liveEventGroups.forEach { liveEventGroup ->
            val events = liveEventGroup.events
            items(
                events.size,
                EventListItemKey(key, events),
                EventListItemContentType(events),
            ) { index ->
                EventListItem(
                    events,
                    appLocale,
                    onShowEventDetailScreen,
                    liveEventGroup,
                ).invoke(this, index)
            }
        }
    }
}
