package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.localAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import java.util.Locale

@Composable
private fun EventDetailContent(
    lazyListState: LazyListState,
    contentTransparency: Float,
    toolbarHeight: Dp,
    tdlEventId: String,
    fgColor: Color,
    bgColor: Color,
    appLocale: Locale,
    onTicketClicked: (String, Ticket) -> Unit,
    onTicketTransferClicked: (Ticket, TicketCTA) -> Unit,
    messagePreviewList: List<Message>,
    onNavigateToMessageHub: (String) -> Unit,
    isLoggedIn: Boolean,
    onTrackEvent: (TrackingEventKey) -> Unit,
    groupedTicketList: List<TicketGroupWithPassDetails>,
    event: LiveEvent?,
    artistInfo: ArtistDetailModel?,
    venueInfo: VenueDetailModel?,
    catalogInfo: CatalogDetailModel?,
    resaleAllowed: Boolean?,
    isEventCancellationForRefundAllowed: Boolean,
    onShowFanSale: () -> Unit,
    onVenueInfoClicked: (VenueInfoClickData) -> Unit,
    onArtistInfoClicked: () -> Unit,
    onITunesClicked: (Int, ITunesTrack) -> Unit,
    playedTrackId: String,
    onNewsClicked: (Int, String, ArtistNews) -> Unit,
    onFirstItemHeightUpdated: (Int) -> Unit,
    onShowTicketCancellationSelectionForEvent: () -> Unit,
    onShowServiceNews: (String) -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    modifier: Modifier = Modifier,
    isFanSaleFeatureEnabled: Boolean = localAppUIFeatureToggle.current.showFanSaleView,
    isSouvenirTicketFeatureEnabled: Boolean = localAppUIFeatureToggle.current.showSouvenirTicketView,
    isMOA: Boolean = localAppUIFeatureToggle.current.isMOA,
) {

    val isInInspectionMode = LocalInspectionMode.current

    // Runs before the list is built so the scroll-to-top collectors are attached to the same
    // lazyListState that the LazyColumn below uses.
    ScrollToTopEvaluator(groupedTicketList, messagePreviewList, lazyListState)

    // Logs on every recomposition, not only when the event or artist changes.
    Log.d(
        "EventDetailContent",
        "--> EventDetailContent webEventId : ${event?.webEventId}, Artist Id ${artistInfo?.artistId}"
    )

    // Remembered per list instance; a group with an empty ticketList does not count, so a list of
    // only empty groups gives false.
    val isTicketAvailable = remember(groupedTicketList) {
        groupedTicketList.any { ticketGroup ->
            ticketGroup.ticketList.isEmpty().not()
        }
    }

    val hasEventName = event?.name != null
    val hasSeriesText = catalogInfo?.seriesText != null
    val hasMessages = messagePreviewList.isNotEmpty()

    // The keys are the derived booleans rather than the raw objects, so this only recomputes when
    // one of the five flags flips.
    val showSouvenirTicketSection = remember(
        isSouvenirTicketFeatureEnabled,
        hasEventName,
        isTicketAvailable,
        hasSeriesText,
        hasMessages
    ) {
        // The feature toggle must be on, and at least one kind of event content must exist. With
        // the toggle off, the section never shows, whatever the data.
        isSouvenirTicketFeatureEnabled && (hasEventName || isTicketAvailable || hasSeriesText || hasMessages)
    }

    val timeFormatter = rememberTimeFormatter()
    LazyColumn(
        state = lazyListState,
        modifier = modifier
    ) {
        // space under the pass
        item {
            // Keeps the first ticket group a medium gap below the pass shown above the list.
            Spacer(
                modifier = Modifier.height(
                    DravirixTheme.dimens.medium
                )
            )
        }

        // An empty group list shows the placeholder. A non-empty list of empty groups still takes
        // the else branch.
        if (groupedTicketList.isEmpty()) {
            item {
                PassesEmpty(
                    modifier = Modifier
                        .padding(
                            vertical = DravirixTheme.dimens.small,
                        )
                        .testTag("passes_empty_event_detail"),
                    isEventInfoAvailable = event?.name != null || !catalogInfo?.seriesText.isNullOrBlank() || messagePreviewList.isNotEmpty() || isMOA,
                    isSouvenirTicketAvailable = showSouvenirTicketSection,
                    onExploreEventsClicked = {}
                )
            }
        } else {
            // Only this path reports the first item's height through onFirstItemHeightUpdated. The
            // empty-list placeholder never calls it.
            ticketListGroupWithDetails(
                groupWithPassDetails = groupedTicketList,
                isMoa = isMOA,
                isLoggedIn = isLoggedIn,
                transparency = contentTransparency,
                appLocale = appLocale,
                fgColor = fgColor,
                bgColor = bgColor,
                timeFormatter = timeFormatter,
                onNewsClicked = onNewsClicked,
                onServiceNewsClicked = onShowServiceNews,
                tdlEventId = tdlEventId,
                onTicketTransferClicked = onTicketTransferClicked,
                onTicketClicked = onTicketClicked,
                onAddToCalendar = {
                    // TODO: add to calendar
                },
                onSetReminder = {
                    // TODO: set reminder
                },
                onShowReportMissingPass = {
                    // TODO: show report missing pass
                },
                onTrackEvent = onTrackEvent,
                shouldShowFanSaleVerticalTicketInfo = isFanSaleFeatureEnabled,
                onShowFanSale = onShowFanSale,
                venueDetailModel = venueInfo,
                artistDetailModel = artistInfo,
                onVenueClick = onVenueInfoClicked,
                onArtistClicked = onArtistInfoClicked,
                onITunesClicked = onITunesClicked,
                activePreviewId = playedTrackId,
                firstItemHeightUpdated = onFirstItemHeightUpdated,
            )
        }

        // The hero block is always added after the tickets or the placeholder, and it is shown
        // even when event and catalogInfo are null.
        item {
            EventHeroBlock(
                event = event,
                isMoa = isMOA,
                catalogDetailModel = catalogInfo,
                resaleAllowed = resaleAllowed,
                isEventCancellationForRefundAllowed = isEventCancellationForRefundAllowed,
                onShowTicketCancellationSelectionForEvent = onShowTicketCancellationSelectionForEvent
            )
        }
        // Both the title and its section are added or left out together, so the item count shifts
        // by two when this flag changes.
        if (showSouvenirTicketSection) {
            item {
                DividerSectionTitleDivider(
                    title = stringResource(Res.string.event_souvenir_ticket_title),
                    modifier = Modifier
                        .padding(
                            horizontal = DravirixTheme.dimens.eventSectionHorizontalPadding,
                            vertical = 8.dp,
                        )
                        .testTag("souvenir_ticket_section_title")
                )
            }

            item {
                SouvenirTicketSection(Modifier)
            }
        }

        item {
            DividerSectionTitleDivider(
                title = stringResource(Res.string.moa_event_detail_event_info),
                modifier = Modifier
                    .padding(
                        horizontal = DravirixTheme.dimens.eventSectionHorizontalPadding,
                        vertical = 8.dp,
                    )
                    .testTag("event_info_section_title")
            )
        }

        item {
            EventInfoSection(
                onShowServiceNews = onShowServiceNews,
                messagePreviewList = messagePreviewList,
                onNavigateToMessageHub = onNavigateToMessageHub,
                event = event,
                onShowWebView = onShowWebView
            )
        }

        // Previews use fixed English titles with no padding or test tags. This avoids loading
        // string resources in inspection mode, while the same venue and artist sections are still
        // rendered.
        if (isInInspectionMode ) {
            item {
                DividerSectionTitleDivider(
                    title = "Venue Info",
                )
            }

            item {
                VenueInfoSection(
                    venueInfo = venueInfo,
                    onVenueInfoClicked = onVenueInfoClicked
                )
            }

            item {
                DividerSectionTitleDivider(
                    title = "Artist Info",
                )
            }

            item {
                ArtistInfoSection(
                    onArtistInfoClicked = onArtistInfoClicked,
                    onNewsClicked = onNewsClicked,
                    artistInfo = artistInfo,
                    onITunesClicked = onITunesClicked,
                    activePreviewId = playedTrackId,
                )
            }
        }else{
            // The runtime branch adds the same four items as the preview branch, plus localized
            // titles, padding and test tags that UI tests can look up.
            item {
                DividerSectionTitleDivider(
                    title = stringResource(Res.string.moa_event_detail_venue_info),
                    modifier = Modifier
                        .padding(
                            horizontal = DravirixTheme.dimens.eventSectionHorizontalPadding,
                            vertical = 8.dp,
                        )
                        .testTag("venue_info_section_title")
                )
            }

            item {
                VenueInfoSection(
                    venueInfo = venueInfo,
                    onVenueInfoClicked = onVenueInfoClicked
                )
            }

            item {
                DividerSectionTitleDivider(
                    title = stringResource(Res.string.artist_info_more_action),
                    modifier = Modifier
                        .padding(
                            horizontal = DravirixTheme.dimens.eventSectionHorizontalPadding,
                            vertical = 8.dp,
                        )
                        .testTag("artist_info_section_title")
                )
            }

            item {
                ArtistInfoSection(
                    onArtistInfoClicked = onArtistInfoClicked,
                    onNewsClicked = onNewsClicked,
                    artistInfo = artistInfo ,
                    onITunesClicked = onITunesClicked,
                    activePreviewId = playedTrackId,
                )
            }
        }

        item {
            DravirixInfoSection()
        }

        // space for the toolbar
        item {
            // The toolbar height is added at the end, so the last section can scroll clear of the
            // toolbar drawn over the list.
            Spacer(
                modifier = Modifier
                    .height(
                        toolbarHeight + DravirixTheme.dimens.minimal
                    )
                    .testTag("toolbar_space_event_detail")
            )
        }
    }


}

@Composable
private fun ScrollToTopEvaluator(
    groupedTicketList: List<TicketGroupWithPassDetails>,
    messagePreviewList: List<Message>,
    lazyListState: LazyListState) {
    // The evaluator comes from Koin, so its state lives outside this composable and is not reset
    // when the composable restarts.
    val scrollToTopEvaluator: ScrollToTopEvaluator = koinInject()


    // The effect is keyed on Unit, so it starts once for the life of this composable and is not
    // restarted when the lists passed in change.
    LaunchedEffect(Unit) {
        // The block reads only the two list sizes, so the evaluator sees a new value only when a
        // count differs, not when the items differ.
        snapshotFlow {
            val dataToIgnore =
                ScrollToTopDataToIgnore(
                    groupedTicketList.size,
                    messagePreviewList.size
                )
            dataToIgnore
        }.distinctUntilChanged().collectLatest {
            scrollToTopEvaluator.shouldShowScrollToTop(it)
        }
    }

    // collectAsState starts from the evaluator's current value, so a flag that is already true
    // triggers a scroll on first composition.
    val scrollState by scrollToTopEvaluator.scrollToTopState.collectAsState()

    // Keyed on scrollState, so the scroll runs again each time the flag turns true after having
    // been reset.
    LaunchedEffect(scrollState) {
        if (scrollState) {
            // The animation suspends until it completes, so onScrolledToTop runs only after the
            // list has reached item 0. If the effect is cancelled mid-animation, the reset is
            // skipped and the flag stays true.
            lazyListState.animateScrollToItem(0)
            // Resets the evaluator's flag so the next trigger is a fresh change and does not
            // repeat this one.
            scrollToTopEvaluator.onScrolledToTop()
        }
    }
}

internal expect fun isTablet(): Boolean
