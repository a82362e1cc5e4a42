package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.api.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEventEffect
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.TimeslotsBottomButton
import com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.TimeslotsProcessIndicator
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.TimeslotsDateSelection
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.TimeslotsPromotionSelection
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.TimeslotsPromotionUnavailableForEventDialog
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.PromotionUnavailableForEventDialogState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsComboDealHintDialog
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsSubtractionDeniedDialog
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsTicketSelection
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.TimeslotInfoView
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo.TimeslotsDispatchInfoDialog
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotsSelection
import com.dravirix.moa.android.features.timeslots.ui.composables.button.DravirixSecondaryButton
import com.dravirix.moa.android.features.timeslots.ui.composables.button.DravirixTertiaryButton
import com.dravirix.moa.android.features.timeslots.ui.composables.dialog.ErrorDialogView
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The booking of a timeslot series: the days, the timeslots of the chosen day, its price
 * categories and tickets, promotions and the event's infos; the bottom button puts the tickets
 * into the cart. A new series or featured event gets its own view model.
 */
@Composable
fun TimeslotsScreen(onFinish: () -> Unit, eventSeriesId: String, featuredEventId: String?) {
    // The key holds both ids, so another series or featured event gets a fresh view model rather
    // than the stored one; no featured event puts "null" in the key. parametersOf must keep the
    // order the Koin module reads: series id, then event id.
    val viewModel = koinViewModel<TimeslotsViewModel>(key = "timeslots/$eventSeriesId/$featuredEventId") {
        parametersOf(eventSeriesId, featuredEventId)
    }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Back from the basket or a info screen: the spinner of that navigation goes, the count is read anew.
    LifecycleResumeEffect(viewModel) {
        viewModel.hideLoadingSpinner()
        viewModel.updateBasketCount()
        // Resume does all the work here, so there is nothing to undo on pause or disposal.
        onPauseOrDispose { }
    }
    TimeslotsContent(state, viewModel, onFinish)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimeslotsContent(state: TimeslotsState, viewModel: TimeslotsViewModel, onFinish: () -> Unit) {
    // Remembered so a snackbar being shown survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val promotionState = state.eventSelectionState.eventPromotionState
    // The texts are resolved here in composition, since the effects' lambdas run in coroutines
    // where composable lookups cannot be called.
    val limitHint = rememberLocalizedTextRes(TextRes.Timeslots.TICKET_SELECTION_MAX_TICKET_LIMIT_HIT_HINT)
    val activationError = rememberLocalizedTextRes(TextRes.PromoInline.ACTIVATION_ERROR)
    val activationSuccess = rememberLocalizedTextRes(TextRes.PromoInline.ACTIVATION_SUCCESS)
    // showSnackbar suspends until the snackbar is dismissed, so each one is launched in the
    // composition's scope. The host shows them one after another.
    OneTimeEventEffect(state.ticketSelectionState.consumedEvent) { scope.launch { snackbarHostState.showSnackbar(limitHint) } }
    OneTimeEventEffect(promotionState.oneTimeEvent) { scope.launch { snackbarHostState.showSnackbar(activationError) } }
    OneTimeEventEffect(promotionState.successEvent) { scope.launch { snackbarHostState.showSnackbar(activationSuccess) } }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text((state.eventSeriesState as? TimeslotsEventSeriesState.Data)?.title.orEmpty(), maxLines = 1) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = LocalColors.current.background.page.main),
                navigationIcon = { IconButton(onClick = onFinish) { Icon(Icons.Default.Close, contentDescription = null) } },
                actions = {
                    IconButton(onClick = viewModel::showBasket) {
                        // A count of zero or less hides the badge entirely.
                        BadgedBox(badge = { if (state.checkoutState.basketCount > 0) Badge { Text("${state.checkoutState.basketCount}") } }) {
                            Icon(
                                painterResource(R.drawable.ic_shopping_cart),
                                contentDescription = rememberLocalizedTextRes(TextRes.ExploreFeed.BASKET),
                            )
                        }
                    }
                },
            )
        },
        bottomBar = { TimeslotsBottomSection(state, viewModel) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = LocalColors.current.background.page.main,
    ) { padding ->
        when (val series = state.eventSeriesState) {
            // Only loaded series data gets the booking content; loading and error are centered
            // inside the scaffold's padding.
            TimeslotsEventSeriesState.Loading -> Centered(padding) { EDSAppLoadingCircleView() }
            is TimeslotsEventSeriesState.Error -> Centered(padding) { Text(rememberLocalizedTextRes(series.error)) }
            is TimeslotsEventSeriesState.Data -> SeriesContent(state, series, viewModel, padding)
        }
    }
    // These are drawn after the Scaffold so they sit above it. The spinner's black at 0.3 alpha
    // dims the whole screen, bars included.
    TimeslotsDialogs(state, viewModel)
    if (state.showScreenBlockingLoadingSpinner) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)), contentAlignment = Alignment.Center) {
            EDSAppLoadingCircleView()
        }
    }
}

@Composable
private fun Centered(padding: PaddingValues, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { content() }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SeriesContent(
    state: TimeslotsState,
    series: TimeslotsEventSeriesState.Data,
    viewModel: TimeslotsViewModel,
    padding: PaddingValues,
) {
    val spacing = LocalSpacing.current
    // Null unless the chosen day's event has loaded; everything about timeslots below needs it.
    val event = state.eventState as? TimeslotEventState.Data
    val currencyFormatter = koinInject<AndroidCurrencyFormatter>()
    val promotionState = state.eventSelectionState.eventPromotionState
    // Which dialog is open is kept here, not in the view model. addTicketToBasket hands back the
    // combo hint to show, or null for none.
    var comboDealHint by remember { mutableStateOf<ComboDealHintParametersItem?>(null) }
    var showSubtractionDenied by remember { mutableStateOf(false) }

    // The whole page scrolls as one column. The scaffold's padding keeps it clear of both bars.
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        series.imageUrl?.let { DravirixAsyncImage(imageUrl = it, modifier = Modifier.fillMaxWidth().height(180.dp)) }
        Column(Modifier.padding(spacing.s16), verticalArrangement = Arrangement.spacedBy(spacing.s16)) {
            Text(series.title, style = LocalTypographies.current.heading.medium)
            series.ticketCategoryLocationTitle?.let { Text(it, style = LocalTypographies.current.paragraph.small) }
            // A null or empty badge list shows no row.
            series.badges?.takeIf { it.isNotEmpty() }?.let { badges ->
                FlowRow(horizontalArrangement = Arrangement.spacedBy(spacing.s8)) {
                    badges.forEach { SuggestionChip(onClick = {}, label = { Text(it.text) }) }
                }
            }
            DravirixTertiaryButton(
                text = rememberLocalizedTextRes(TextRes.DetailB.MAIN_EVENTINFO_LABEL),
                onClick = viewModel::showEventSeriesMoreInfo,
            )
            if (series.containsNonTimeslotEvents) NonTimeslotEventsBanner { viewModel.goToEventSeriesScreen(series.id) }
            TimeslotsDateSelection(
                months = series.monthsWithAvailableTimeslotEvents,
                selectedEventId = state.eventSelectionState.selectedEventDate?.id,
                onEventClick = viewModel::selectEvent,
            )
            // Idle shows nothing, and Data is drawn by the block below.
            when (state.eventState) {
                TimeslotEventState.Loading -> EDSAppLoadingCircleView(Modifier.align(Alignment.CenterHorizontally))
                TimeslotEventState.Error -> Text(rememberLocalizedTextRes(TextRes.Error.NOT_AVAILABLE))
                else -> Unit
            }
            if (event != null) {
                TimeslotsSelection(
                    onTimeslotClick = viewModel::selectTimeslot,
                    timeslots = event.timeslots,
                    flexTicketTimeslots = event.flexTimeslots,
                    selectedTimeslotId = state.timeslotSelectionState.selectedTimeslot?.id,
                )
                // Tickets can be chosen only once a timeslot is.
                if (state.timeslotSelectionState.selectedTimeslot != null) {
                    TimeslotsTicketSelection(
                        priceCategoryState = state.priceCategoryState,
                        formatPrice = { cents -> currencyFormatter.currencyLongOrShort(cents / 100.0, event.currencySymbol.orEmpty()) },
                        onPriceCategoryClick = viewModel::selectPriceCategory,
                        onAddTicket = { categoryId, ticket -> comboDealHint = viewModel.addTicketToBasket(categoryId, ticket) },
                        onSubtractTicket = { categoryId, ticket ->
                            showSubtractionDenied = viewModel.subtractTicketFromBasket(categoryId, ticket) == false
                        },
                    )
                }
                // A null or empty promotion list shows no promotion section.
                event.promotions?.takeIf { it.isNotEmpty() }?.let { promotions ->
                    TimeslotsPromotionSelection(
                        selectedTimeslotEventPromotion = promotionState.selectedEventPromotion,
                        timeslotEventPromotions = promotions,
                        onPromotionSelected = viewModel::selectPromotion,
                        activatedPromotionId = promotionState.activatedPromotion?.first?.id,
                        onActivatePromotion = viewModel::activatePromotionForSelectedEvent,
                        isActivatingPromotion = promotionState.isLoading,
                        hasInvalidPromotionCodeError = promotionState.isInvalidCode,
                    )
                }
                // The fee button appears only for a commission fee hint; no fee info hides it.
                if (series.feeInfo?.feeHint == FeeHint.COMMISSION) {
                    DravirixTertiaryButton(
                        text = rememberLocalizedTextRes(TextRes.Other.FEES_BUTTON_TEXT),
                        onClick = { viewModel.showFeeTable(null) },
                    )
                }
            }
        }
        // Outside the padded inner column, so the info view spans the full width.
        if (event != null) {
            val additionalInfo = state.timeslotAdditionalInfoState
            TimeslotInfoView(
                onShowVenueInfoClicked = viewModel::showVenueInfo,
                onShowTicketSelectionInfoClicked = viewModel::showTicketSelectionInfo,
                onShowDispatchInfoClicked = viewModel::showDispatchInfo,
                onShowEventInfoClicked = viewModel::showEventInfo,
                eventLegalText = event.legalText,
                eventCommissionText = event.commissionText,
                feeHint = series.feeInfo?.feeHint,
                eventPromoterText = event.promoterText,
                venueGroupId = event.venueGroupId,
                ticketInfoUrl = event.ticketInfoUrl,
                importantInfo = event.importantInfo,
                additionalInfo = event.additionalInfo,
                showDispatchInfoButton = additionalInfo.dispatchInfoParams.showDispatchInfoButton,
                showEventInfoButton = additionalInfo.showEventInfoButton,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
    comboDealHint?.let { TimeslotsComboDealHintDialog(onDismissRequest = { comboDealHint = null }, comboDealHintParametersItem = it) }
    if (showSubtractionDenied) {
        // Both the local flag and the view model are reset, so the dialog stays shut on the next
        // recomposition.
        TimeslotsSubtractionDeniedDialog(onDismissRequest = {
            showSubtractionDenied = false
            viewModel.hideSubtractionDeniedDialog()
        })
    }
}

/** The series also has events without timeslots: a banner leads to the series' own screen. */
@Composable
private fun NonTimeslotEventsBanner(onClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalColors.current.background.container.mainDefault, LocalShapes.current.three)
            .padding(LocalSpacing.current.s12),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8),
    ) {
        DravirixText(style = LocalTypographies.current.heading.xxSmall, text = rememberLocalizedTextRes(TextRes.NonTimeslotEvents.BANNER_TITLE))
        Text(rememberLocalizedTextRes(TextRes.NonTimeslotEvents.BANNER_DESCRIPTION), style = LocalTypographies.current.paragraph.small)
        DravirixSecondaryButton(text = rememberLocalizedTextRes(TextRes.NonTimeslotEvents.BANNER_CTA), onClick = onClick)
    }
}

/**
 * The three steps (date, time, tickets) and the button: it names the next step until tickets are
 * chosen, then their count and price, and puts them into the cart.
 */
@Composable
private fun TimeslotsBottomSection(state: TimeslotsState, viewModel: TimeslotsViewModel) {
    val eventDate = state.eventSelectionState.selectedEventDate
    val timeslot = state.timeslotSelectionState.selectedTimeslot
    val category = state.priceCategoryState.selectedPriceCategory
    // With no category chosen the count is zero, which keeps the button disabled.
    val tickets = category?.quantity ?: 0
    val locale = LocalConfiguration.current.locales[0]
    // A short weekday, the day number and a short month, in the device's first locale; empty until
    // a day is chosen.
    val dateLabel = eventDate?.let { DateTimeFormatter.ofPattern("EEE d MMM", locale).format(it.date) }.orEmpty()
    val currencySymbol = (state.eventState as? TimeslotEventState.Data)?.currencySymbol.orEmpty()
    // The chosen category's cents are divided by 100 first, e.g. 2500 becomes 25.0. No category
    // formats as zero.
    val price = koinInject<AndroidCurrencyFormatter>().currencyLongOrShort((category?.priceInCents ?: 0) / 100.0, currencySymbol)
    // The first missing step wins, in the order date, time, tickets. Only with all three is the
    // count and price shown.
    val buttonText = when {
        eventDate == null -> rememberLocalizedTextRes(TextRes.Timeslots.CTA_SELECT_DATE)
        timeslot == null -> rememberLocalizedTextRes(TextRes.Timeslots.CTA_SELECT_TIME)
        tickets == 0 -> rememberLocalizedTextRes(TextRes.Timeslots.CTA_SELECT_TICKETS)
        else -> rememberLocalizedTextRes(TextRes.Timeslots.CTA_CART, tickets, price)
    }
    TimeslotsBottomButton(
        dateSelectedIndicator = TimeslotsProcessIndicator(
            { TextRes.Timeslots.CTA_STEP_LABEL_DATE.asTranslatable() },
            { dateLabel.asTranslatable() },
            eventDate != null,
        ),
        timeSelectedIndicator = TimeslotsProcessIndicator(
            { TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT.asTranslatable() },
            { "${timeslot?.startTime} – ${timeslot?.endTime}".asTranslatable() },
            timeslot != null,
        ),
        ticketSelectedIndicator = TimeslotsProcessIndicator(
            { TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable() },
            { TextRes.Timeslots.TICKET.asTranslatable(tickets) },
            tickets > 0,
        ),
        buttonText = buttonText,
        enabled = category != null && tickets > 0,
        onClick = { category?.let { viewModel.proceedToCheckout(it.priceCategoryId) } },
        isLoading = state.checkoutState.isLoading,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun TimeslotsDialogs(state: TimeslotsState, viewModel: TimeslotsViewModel) {
    // A non-null error keeps the dialog up until the view model clears it on dismissal.
    state.checkoutState.error?.let { error ->
        ErrorDialogView(onDismissRequest = viewModel::hideCheckoutErrorDialog, description = error)
    }
    (state.eventSelectionState.eventPromotionState.promotionUnavailableDialog as? PromotionUnavailableForEventDialogState.Show)?.let {
        TimeslotsPromotionUnavailableForEventDialog(
            onDismissRequest = viewModel::hidePromotionUnavailableForEventDialog,
            unApplicablePromotionName = it.promotionName,
        )
    }
    val dispatchInfo = state.timeslotAdditionalInfoState.dispatchInfoParams
    // The dialog shows only while the view model marks the dispatch info visible.
    if (dispatchInfo.isVisible) TimeslotsDispatchInfoDialog(dispatchInfo.dispatchInfoList, viewModel::hideDispatchInfo)
}
