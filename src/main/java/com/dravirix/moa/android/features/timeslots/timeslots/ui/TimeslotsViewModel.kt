/*
 * Runs a ticket booking screen for one event series. It loads the series, picks a starting event
 * date, loads that event (with or without a promotion) and tracks the chosen timeslot, price
 * category and ticket counts until checkout. Separate MutableStateFlows hold each part of the
 * screen and are merged into one TimeslotsState exposed as uiState, and starting to collect
 * uiState triggers the first series load. Selecting a timeslot gets a TimeslotCartManager from the
 * service: its ticket-category flow feeds the price-category state and its max-tickets flow
 * triggers haptic feedback. Event loads share one eventLoadingJob that is cancelled before each
 * new load, so only the most recent request updates event state.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.dravirix.moa.android.core.api.common.combine
import com.dravirix.moa.android.core.api.common.asErrorTranslatable
import com.dravirix.moa.android.core.api.common.stateInLifecycleAware
import com.dravirix.moa.android.core.api.common.updateWith
import com.dravirix.moa.android.core.api.feedback.DeviceHapticFeedbackService
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.api.l10n.Translator
import com.dravirix.moa.android.core.api.navigation.Coordinator
import com.dravirix.moa.android.core.api.navigation.NavigationEvent
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.explorefeed.domain.GetBasketCountUseCase
import com.dravirix.moa.android.features.timeslots.timeslots.domain.TimeslotsAddToCartRequestUseCase
import com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout.TimeslotsCheckoutState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotsEventAvailabilityUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.PromotionCode
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.PromotionUnavailableForEventDialogState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotEventPromotionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TicketSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotReductionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsPriceCategoryId
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.TimeslotAdditionalInfoState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo.TimeslotsDispatchInfoDialogParams
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotPriceCategorySimpleUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotUiModel
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEventWithPromotionResult
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot

import java.time.ZoneId
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Built for one event series, given by eventSeriesId. initialEventId, if set, asks for a specific
 * date to be preselected, but only if that date is available.
 */
internal class TimeslotsViewModel(
    private val timeslotsService: TimeslotsService,
    private val coordinator: Coordinator,
    val deviceHapticFeedbackService: DeviceHapticFeedbackService,
    private val eventSeriesId: String,
    private val initialEventId: String?,
    private val translator: Translator,
    private val timeslotsAddToCartRequestUseCase: TimeslotsAddToCartRequestUseCase,
    private val getBasketCountUseCase: GetBasketCountUseCase,
) : ViewModel() {

    /**
     * The tag is the runtime simple class name, so every log line from this view model can be
     * filtered together.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())

    /**
     * Starts as Loading so the screen shows progress before the first collection of uiState calls
     * loadEventSeries.
     */
    private val _eventSeriesState =
        MutableStateFlow<TimeslotsEventSeriesState>(TimeslotsEventSeriesState.Loading)

    /**
     * Idle until the first event load. After that, Loading, Data or Error are set by loadEvent,
     * loadEventWithPromotion and updateEventStateWithTimeslotEvent.
     */
    private val _eventState = MutableStateFlow<TimeslotEventState>(TimeslotEventState.Idle)
    /**
     * The only running event load. loadEvent and loadEventWithPromotion cancel it before starting
     * a new one, so a slow earlier response cannot overwrite a newer selection.
     */
    private var eventLoadingJob: Job? = null

    /**
     * Holds the selected event date together with the promotion state (selected promotion,
     * activated promotion with its code, loading and dialog flags).
     */
    private val _eventSelectionStateFlow = MutableStateFlow(TimeslotEventSelectionState())
    /**
     * The selected timeslot. It is reset to empty on every date change and re-matched by id after
     * each event load.
     */
    private val _timeslotSelectionStateFlow = MutableStateFlow(TimeslotSelectionState())
    /**
     * Chosen price category id, the max-tickets one-time event and the subtraction-denied flag. It
     * is also combined into _priceCategoryState, so every write here recomputes the selected
     * category.
     */
    internal val _ticketSelectionState = MutableStateFlow(TicketSelectionState())
    private val _timeslotAdditionalInfoState = MutableStateFlow(TimeslotAdditionalInfoState())
    /**
     * Set only by the delayed job in showLoadingSpinner and cleared by hideLoadingSpinner.
     */
    private val _showScreenBlockingLoadingSpinner = MutableStateFlow(value = false)
    /**
     * The pending delayed spinner job. It is cancelled whenever the spinner is shown again or
     * hidden.
     */
    private var howLoadingSpinnerJob: Job? = null

    /**
     * Checkout progress, error and basket count. proceedToCheckout and updateBasketCount write to
     * it.
     */
    private val _checkoutState = MutableStateFlow(TimeslotsCheckoutState())

    /**
     * Null until a timeslot resolves to a cart manager. It is set back to null whenever there is
     * no event data, no selected timeslot, or the id does not match any timeslot.
     */
    private val _cartItemManager: MutableStateFlow<TimeslotCartManager?> = MutableStateFlow(null)
    /**
     * flatMapLatest moves to the newest manager's category flow and drops the old one. With no
     * manager it emits an empty list, which gives empty categories and no selection.
     */
    private val _priceCategoryState: StateFlow<PriceCategoryState> = _cartItemManager
        .flatMapLatest { itemManager ->
            itemManager?.ticketCategoriesWithTimeslotCartItemFlow ?: flowOf(emptyList())
        }
        .map { ticketCategories ->
            ticketCategories.mapNotNull { priceCategory ->
                if (priceCategory.isSoldOut) return@mapNotNull null

                // Only the fields the screen needs for a category are copied: id, name, price in
                // cents, quantity and quantity reductions.
                TimeslotPriceCategorySimpleUiModel(
                    priceCategory.id,
                    priceCategory.name,
                    priceCategory.priceInCents,
                    priceCategory.quantity,
                    priceCategory.quantityReductions
                )
            }
        }
        .combine(_ticketSelectionState) { priceCategories, ticketSelectionState ->
            val selectedPriceCategory = priceCategories.find { ticketCategory ->
                ticketCategory.priceCategoryId == ticketSelectionState.priceCategoryId
            }

            // Example: with categories A and B and priceCategoryId B, the result is ([A, B], B).
            // If B sells out, the result becomes ([A], null).
            return@combine PriceCategoryState(
                priceCategories,
                selectedPriceCategory
            )
        }.stateInLifecycleAware(
            viewModelScope,
            initialValue = PriceCategoryState()
        )

    /**
     * Merges all nine section flows into one TimeslotsState, so any single change rebuilds the
     * whole UI state. The work runs on Dispatchers.Default because of flowOn.
     */
    val uiState = combine(
        _eventSeriesState.asStateFlow(),
        _eventState.asStateFlow(),
        _eventSelectionStateFlow.asStateFlow(),
        _timeslotSelectionStateFlow.asStateFlow(),
        _ticketSelectionState.asStateFlow(),
        _timeslotAdditionalInfoState.asStateFlow(),
        _showScreenBlockingLoadingSpinner.asStateFlow(),
        _priceCategoryState,
        _checkoutState.asStateFlow()
    ) { eventSeriesState,
        eventState,
        eventSelectionState,
        timeslotSelectionState,
        ticketSelectionState,
        timeslotAdditionalInfoState,
        showScreenBlockingLoadingSpinner,
        priceCategoryState,
        checkoutState ->

        TimeslotsState(
            eventSeriesState,
            eventState,
            eventSelectionState,
            timeslotSelectionState,
            priceCategoryState,
            ticketSelectionState,
            timeslotAdditionalInfoState,
            showScreenBlockingLoadingSpinner,
            checkoutState
        )
    }.onStart {
        // The flag is set only after a successful series load. Each time collection starts again
        // after a failed or unfinished load, the series is requested again; once it has succeeded,
        // it is not reloaded.
        if (!hasEventSeriesDataBeenInitialized) {
            loadEventSeries()
        }
    }
        .flowOn(Dispatchers.Default)
        .stateInLifecycleAware(
            viewModelScope,
            initialValue = TimeslotsState()
        )

    /**
     * collectLatest cancels the collector of the previous manager when a new one arrives, so only
     * the current manager's max-tickets signals take effect.
     */
    init {
        viewModelScope.launch {
            _cartItemManager.filterNotNull()
                .collectLatest { cartItemManager ->
                    cartItemManager.maxAllowedTicketsHitFlow.collect {
                        // Each time the current manager reports the ticket limit was reached, the
                        // device vibrates and a one-time event is published for the screen.
                        deviceHapticFeedbackService.vibrate()
                        _ticketSelectionState.updateWith {
                            // The event carries onMaxAllowedTicketsHitConsumed as its callback,
                            // which sets it back to Consumed once the screen has handled it.
                            copy(consumedEvent = OneTimeEvent.Invoked(Unit, ::onMaxAllowedTicketsHitConsumed))
                        }
                    }
                }
        }
    }

    /**
     * Adds the current manager's tickets for the given category to the cart, then either shows an
     * error or refreshes the basket count and navigates to checkout.
     */
    fun proceedToCheckout(priceCategoryId: TimeslotsPriceCategoryId) {
        viewModelScope.launch {
            // isLoading is set before any early return. The completion handler below clears it on
            // every outcome, including the early return and cancellation.
            _checkoutState.updateWith { copy(isLoading = true) }

            // With no cart manager there is nothing to send, so the coroutine ends with no request
            // and no error shown.
            val cartRequest = _cartItemManager.value?.getTimeslotCartRequest(priceCategoryId.value)
                ?: return@launch

            when (val response = timeslotsAddToCartRequestUseCase.call(cartRequest)) {
                is ServiceResult.Error -> {
                    // The error text is taken from a VisibleSDKException's own errorMessage. Any
                    // other exception type, or a missing message, falls back to
                    // CommonErrorMessage.UNKNOWN.
                    _checkoutState.updateWith {
                        copy(
                            error = (
                                response.sdkException
                                    .let { it as? VisibleSDKException }
                                    ?.errorMessage
                                    ?: CommonErrorMessage.UNKNOWN
                                ).asTranslatable()
                        )
                    }
                }

                is ServiceResult.Success -> {
                    // The basket count is refreshed before navigating, so the stored count
                    // includes the items just added.
                    updateBasketCount()
                    showBasketWithLoginForm()
                }
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs however the coroutine ends, so the checkout loading flag
            // cannot be left stuck at true.
            _checkoutState.updateWith { copy(isLoading = false) }
        }
    }

    /**
     * Synchronous: reads the count from the use case and stores it in the checkout state without
     * launching a coroutine.
     */
    fun updateBasketCount() {
        val basketCount = getBasketCountUseCase.call()
        _checkoutState.updateWith {
            copy(
                basketCount = basketCount
            )
        }
    }

    /**
     * Switches the chosen date. It clears the timeslot selection, then loads the event again,
     * reusing an active promotion if one matches.
     */
    fun selectEvent(timeslotSeriesEventUiModel: TimeslotSeriesEventUiModel) {
        _eventSelectionStateFlow.updateWith {
            copy(selectedEventDate = timeslotSeriesEventUiModel)
        }

        // The old timeslot belongs to the previous date. Clearing it means
        // updateEventStateWithTimeslotEvent sees no previous timeslot and selects the first
        // available one.
        _timeslotSelectionStateFlow.value = TimeslotSelectionState()

        // The promotion state is read after the date update above. That update changed only
        // selectedEventDate, so these values are the ones from before this call.
        val promotionState = _eventSelectionStateFlow.value.eventPromotionState
        val selectedEventPromotion = promotionState.selectedEventPromotion
        val activatedPromotion = promotionState.activatedPromotion

        // Example: promotion P is selected and was activated with code C, so the new date is
        // loaded with P and C. If P is selected but not activated, or the ids differ, the new date
        // is loaded without a promotion.
        if (selectedEventPromotion != null && activatedPromotion?.first?.id == selectedEventPromotion.id) {
            loadEventWithPromotion(
                activatedPromotion.first,
                activatedPromotion.second,
                false,
                timeslotSeriesEventUiModel
            )
        } else {
            // The plain load resets the whole promotion state when it succeeds, so a promotion
            // that was selected but never activated is dropped for the new date.
            loadEvent(false, timeslotSeriesEventUiModel)
        }
    }

    /**
     * Stores the timeslot, preselects its first available price category, and builds a new cart
     * manager for it.
     */
    fun selectTimeslot(timeslot: TimeslotUiModel) {
        _timeslotSelectionStateFlow.updateWith { copy(selectedTimeslot = timeslot) }

        // If no category is available, priceCategoryId becomes null and nothing is preselected.
        val firstAvailablePriceCategoryId = timeslot.ticketCategories.firstOrNull {
            it.isAvailable
        }?.priceCategoryId

        // Any pending max-tickets event is marked Consumed because it belonged to the previous
        // timeslot.
        _ticketSelectionState.updateWith {
            copy(
                priceCategoryId = firstAvailablePriceCategoryId,
                consumedEvent = OneTimeEvent.Consumed
            )
        }

        // Must run after the selection update above, because the manager lookup reads the selected
        // timeslot id from _timeslotSelectionStateFlow.
        updateCartItemManagerWithSelectedTimeslot()
    }

    /**
     * Replaces _cartItemManager based on the current event data and selected timeslot id. The new
     * manager then flows into _priceCategoryState and the max-tickets collector in init.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun updateCartItemManagerWithSelectedTimeslot() {
        // Any state other than Data (Idle, Loading or Error) gives no manager.
        val eventState = _eventState.value as? TimeslotEventState.Data
        val selectedTimeslotId = _timeslotSelectionStateFlow.value.selectedTimeslot?.id

        // Writing the value, even null, restarts both flatMapLatest in _priceCategoryState and
        // collectLatest in init.
        _cartItemManager.value = if (selectedTimeslotId != null && eventState != null) {
            val kmpTimeslotEvent = eventState.kmpTimeslotEvent

            if (kmpTimeslotEvent != null) {
                // The id is searched in both regular and flex-day timeslots, because the UI can
                // select from either list. A null list counts as empty.
                val allTimeslots = buildList {
                    addAll(kmpTimeslotEvent.timeslots ?: emptyList<Timeslot>())
                    addAll(kmpTimeslotEvent.flexDayTimeslots ?: emptyList<Timeslot>())
                }

                // The first timeslot with a matching id wins. If none matches, the result is null
                // and the manager is cleared.
                allTimeslots
                    .find {
                        it.id == selectedTimeslotId
                    }
                    ?.let { selectedTimeslot ->
                        timeslotsService.getManager(
                            selectedTimeslot = selectedTimeslot,
                            timeslotCombos = eventState.kmpTimeslotEvent.comboDeals ?: emptyList(),
                            timeslotEvent = eventState.kmpTimeslotEvent
                        )
                    }
            } else {
                // There is no service event to build from, so there is no manager.
                null
            }
        } else {
            // There is no selected timeslot or no loaded event data, so there is no manager.
            null
        }
    }

    /**
     * The spinner is only scheduled here and appears after CONTENT_LOADING_SPINNER_DELAY_IN_MS,
     * unless hideLoadingSpinner cancels it first. Navigation is then awaited in the caller's
     * coroutine.
     */
    private suspend fun showBasketWithLoginForm() {
        showLoadingSpinner()
        coordinator.navigate(NavigationEvent.GoToDefaultCheckout)
    }

    /**
     * Changes only the id. The matching category object is worked out again by the combine in
     * _priceCategoryState.
     */
    fun selectPriceCategory(priceCategoryId: TimeslotsPriceCategoryId) {
        _ticketSelectionState.updateWith {
            copy(
                priceCategoryId = priceCategoryId
            )
        }
    }

    /**
     * Acts only when the chosen promotion id differs from the one already selected. Passing null
     * deselects the promotion.
     */
    fun selectPromotion(promotion: TimeslotEventPromotionUiModel?) {
        val selectedPromotionId = promotion?.id
        val currentSelectedPromotionId =
            _eventSelectionStateFlow.value.eventPromotionState.selectedEventPromotion?.id

        // Choosing the same promotion again, or null when none is selected, does nothing.
        if (selectedPromotionId != currentSelectedPromotionId) {
            val selectedEventDate =
                _eventSelectionStateFlow.value.selectedEventDate

            // An open promotion is loaded straight away without a code (isReload true), so the
            // event data already shown stays visible while it loads.
            if (selectedEventDate != null && promotion != null && !promotion.closed) {
                loadEventWithPromotion(
                    promotion,
                    null,
                    true,
                    selectedEventDate
                )
            } else if (selectedEventDate != null && promotion != null && promotion.closed) {
                // A closed promotion is only marked as selected. It is activated later with a code
                // through activatePromotionForSelectedEvent.
                _eventSelectionStateFlow.updateWith {
                    copy(
                        eventPromotionState = eventPromotionState.copy(
                            selectedEventPromotion = promotion,
                            isLoading = false,
                            isInvalidCode = false
                        )
                    )
                }
            } else if (selectedEventDate != null && promotion == null &&
                _eventSelectionStateFlow.value.eventPromotionState.activatedPromotion != null
            ) {
                // Deselecting a promotion that was activated reloads the event without it. On
                // success, loadEvent resets the promotion state.
                loadEvent(true, selectedEventDate)
            } else if (selectedEventDate != null && promotion == null &&
                _eventSelectionStateFlow.value.eventPromotionState.activatedPromotion == null
            ) {
                // Deselecting a promotion that was never activated just clears the promotion state
                // locally, with no network call.
                _eventSelectionStateFlow.updateWith {
                    copy(eventPromotionState = TimeslotEventPromotionState())
                }
            }
        }
    }

    /**
     * Needs both a selected date and a selected promotion. If either is missing, it logs a warning
     * and returns without loading.
     */
    fun activatePromotionForSelectedEvent(promotionCode: PromotionCode) {
        val selectedEventDate =
            _eventSelectionStateFlow.value.selectedEventDate

        if (selectedEventDate == null) {
            logger.w { "Tried to activate a promotion while not having a event selected" }
            return
        } else {
            val selectedPromotion =
                _eventSelectionStateFlow.value.eventPromotionState.selectedEventPromotion ?: kotlin.run {
                    logger.w { "Tried to activate a promotion while not having a promotion selected" }
                    return
                }
            // Loads with isReload true: the current event data stays on screen, a success event is
            // shown when the code is accepted, and a failure leaves the data in place instead of
            // switching to Error.
            loadEventWithPromotion(selectedPromotion, promotionCode, true, selectedEventDate)
        }
    }

    /**
     * Navigation is a suspend call, so it is launched in viewModelScope.
     */
    fun showVenueInfo(venueGroupId: String) {
        viewModelScope.launch {
            coordinator.navigate(
                NavigationEvent.GoToVenueScreen(venueGroupId = venueGroupId)
            )
        }
    }

    fun showTicketSelectionInfo(ticketInfoUrl: String) {
        viewModelScope.launch {
            coordinator.navigate(NavigationEvent.GoToWebView(ticketInfoUrl, ""))
        }
    }

    /**
     * Only toggles visibility. The dialog contents were already filled in by
     * updateEventStateWithTimeslotEvent.
     */
    fun showDispatchInfo() {
        _timeslotAdditionalInfoState.updateWith {
            copy(
                dispatchInfoParams = dispatchInfoParams.copy(isVisible = true)
            )
        }
    }

    fun hideDispatchInfo() {
        _timeslotAdditionalInfoState.updateWith {
            copy(
                dispatchInfoParams = dispatchInfoParams.copy(isVisible = false)
            )
        }
    }

    /**
     * The title is translated before navigating. The spinner is scheduled only if the coordinator
     * returns true from navigate.
     */
    fun showEventInfo() {
        viewModelScope.launch {
            val currentScreenTitle =
                translator.convert(TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_TITLE.asTranslatable())
            val showLoadingSpinner = coordinator.navigate(
                NavigationEvent.GoToEventSeriesDetailBInfo(
                    eventSeriesId,
                    currentScreenTitle
                )
            )
            if (showLoadingSpinner) {
                showLoadingSpinner()
            }
        }
    }

    /**
     * Like showEventInfo, but with no title. The spinner again depends on navigate's Boolean
     * result.
     */
    fun showEventSeriesMoreInfo() {
        viewModelScope.launch {
            val showLoadingSpinner =
                coordinator.navigate(NavigationEvent.GoToEventSeriesInfo(eventSeriesId))
            if (showLoadingSpinner) {
                showLoadingSpinner()
            }
        }
    }

    /**
     * Unlike the two methods above, the spinner is always scheduled here, before navigation
     * starts.
     */
    fun showBasket() {
        viewModelScope.launch {
            showLoadingSpinner()
            coordinator.navigate(NavigationEvent.GoToBasketScreen)
        }
    }

    /**
     * Clears the flag that shows the subtraction-denied dialog.
     */
    fun hideSubtractionDeniedDialog() {
        _ticketSelectionState.updateWith {
            copy(
                isMaxAllowedHit = false
            )
        }
    }

    /**
     * Fetches the series, picks and loads a first date, and then publishes the series data.
     */
    private fun loadEventSeries() {
        viewModelScope.launch {
            // Set back to Loading so that a retry after an earlier Error shows progress again.
            _eventSeriesState.value = TimeslotsEventSeriesState.Loading
            try {
                when (val result = timeslotsService.getEventSeries(eventSeriesId)) {
                    is ServiceResult.Success -> {
                        // The cast assumes the success payload is a TimeslotEventSeries. A
                        // different type throws ClassCastException, which the generic catch below
                        // turns into an UNKNOWN error.
                        val timeslotEventSeries = mapTimeslotEventSeries(
                            result.resultObject as TimeslotEventSeries
                        )

                        // Every month's available events are flattened into one list, in month
                        // order, for choosing the first date.
                        val allEvents = timeslotEventSeries.monthsWithAvailableTimeslotEvents
                            .flatMap { it.availableEvents }

                        // Example: initialEventId "e2" points to an event that is not AVAILABLE,
                        // so the first AVAILABLE event of the series is chosen instead. If no
                        // event is AVAILABLE, no date is selected.
                        val initialEvent = if (initialEventId == null) {
                            allEvents
                                .firstOrNull {
                                    it.availability == TimeslotsEventAvailabilityUiModel.AVAILABLE
                                }
                        } else {
                            allEvents
                                .find { it.id == initialEventId && it.availability == TimeslotsEventAvailabilityUiModel.AVAILABLE }
                                ?: allEvents
                                    .firstOrNull {
                                        it.availability == TimeslotsEventAvailabilityUiModel.AVAILABLE
                                    }
                        }

                        if (initialEvent != null) {
                            // selectEvent starts its own event load job. This happens before the
                            // series state below is published.
                            selectEvent(initialEvent)
                        }

                        _eventSeriesState.value = timeslotEventSeries
                        // Set only on success, so the onStart in uiState will request the series
                        // again after a failure.
                        hasEventSeriesDataBeenInitialized = true
                    }

                    is ServiceResult.Error -> {
                        // The service error is converted to a translatable message for the error
                        // state.
                        _eventSeriesState.value =
                            TimeslotsEventSeriesState.Error(result.sdkException.asErrorTranslatable())
                    }
                }
            } catch (cE: CancellationException) {
                // Rethrowing keeps coroutine cancellation working. This catch comes before the
                // generic one, so a cancelled load is never shown as an error.
                logger.d { "loadEventSeries Coroutine was cancelled" }
                throw cE
            } catch (ex: Exception) {
                logger.e(ex) { "loadEventSeries Coroutine failed" }
                _eventSeriesState.value =
                    TimeslotsEventSeriesState.Error(CommonErrorMessage.UNKNOWN.asTranslatable())
            }
        }
    }

    /**
     * Loads an event with a promotion and, optionally, a code. isReload decides whether the
     * current event data stays visible while loading and whether it is kept on failure.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun loadEventWithPromotion(
        selectedPromotion: TimeslotEventPromotionUiModel,
        promotionCode: PromotionCode?,
        isReload: Boolean,
        selectedTimeslotSeriesEvent: TimeslotSeriesEventUiModel,
    ) {
        val eventId = selectedTimeslotSeriesEvent.id
        // Cancels any load still running, so its late result cannot replace this one.
        eventLoadingJob?.cancel()

        eventLoadingJob = viewModelScope.launch {
            // The promotion is marked as selected and loading right away, and any earlier
            // invalid-code flag is cleared.
            _eventSelectionStateFlow.updateWith {
                copy(
                    eventPromotionState = eventPromotionState.copy(
                        selectedEventPromotion = selectedPromotion,
                        isLoading = true,
                        isInvalidCode = false
                    )
                )
            }

            // During a reload the current Data stays visible. Only a first load for a date shows
            // Loading.
            if (!isReload) {
                _eventState.value = TimeslotEventState.Loading
            }

            // ZoneId.of inside updateEventStateWithTimeslotEvent throws on an invalid timezone id.
            // That exception is handled by the generic catch of this block.
            try {
                logger.d {
                    "loadEventWithPromotion eventId: $eventId', promotionId: ${selectedPromotion.id}, promotionCode: $promotionCode, isReload: $isReload"
                }

                // A null promotionCode is sent as a null code, which is how open promotions are
                // requested.
                when (
                    val result = timeslotsService.getEventWithPromotion(
                        eventId = eventId, promotionId = selectedPromotion.id,
                        promotionCode = promotionCode?.value
                    )
                ) {
                    is TimeslotEventWithPromotionResult.Success -> {
                        // The promotion and code are stored as the activated pair that selectEvent
                        // later reuses for other dates. A success event is published only for
                        // reloads.
                        _eventSelectionStateFlow.updateWith {
                            copy(
                                eventPromotionState = eventPromotionState.copy(
                                    activatedPromotion = selectedPromotion to promotionCode,
                                    isLoading = false,
                                    isInvalidCode = false,
                                    successEvent = if (isReload) {
                                        OneTimeEvent.Invoked(Unit, ::onPromotionActivationSuccessConsumed)
                                    } else {
                                        OneTimeEvent.Consumed
                                    }
                                )
                            )
                        }

                        // Shared with loadEvent: builds the Data state and picks a timeslot again
                        // based on isReload.
                        updateEventStateWithTimeslotEvent(
                            selectedTimeslotSeriesEvent,
                            result.timeslotEvent,
                            isReload
                        )
                    }

                    is TimeslotEventWithPromotionResult.PromotionUnavailable -> {
                        // The promotion does not apply to this date. activatedPromotion is cleared
                        // and a dialog names the promotion, but the returned event is still shown.
                        _eventSelectionStateFlow.updateWith {
                            copy(
                                eventPromotionState = eventPromotionState.copy(
                                    activatedPromotion = null,
                                    isLoading = false,
                                    isInvalidCode = false,
                                    promotionUnavailableDialog = PromotionUnavailableForEventDialogState.Show(
                                        promotionName = selectedPromotion.title
                                    )
                                )
                            )
                        }

                        updateEventStateWithTimeslotEvent(
                            selectedTimeslotSeriesEvent,
                            result.timeslotEvent,
                            isReload
                        )
                    }

                    is TimeslotEventWithPromotionResult.InvalidPromotionCode -> {
                        // The invalid-code flag is set. The event becomes Error only if this was a
                        // first load, because a reload keeps the data already shown.
                        _eventSelectionStateFlow.updateWith {
                            copy(eventPromotionState = eventPromotionState.copy(isLoading = false, isInvalidCode = true))
                        }
                        if (!isReload) {
                            _eventState.value = TimeslotEventState.Error
                        }
                    }

                    is TimeslotEventWithPromotionResult.Error -> {
                        // Handled like an invalid code: the same flag is set, and Error is set
                        // only when this is not a reload.
                        _eventSelectionStateFlow.updateWith {
                            copy(eventPromotionState = eventPromotionState.copy(isLoading = false, isInvalidCode = true))
                        }

                        if (!isReload) {
                            _eventState.value = TimeslotEventState.Error
                        }
                    }
                }
            } catch (cE: CancellationException) {
                logger.d { "loadEventWithPromotion Coroutine was cancelled" }
                throw cE
            } catch (ex: Exception) {
                logger.e(ex) { "loadEventWithPromotion failed" }

                // Unexpected failures publish a one-time error event instead of the invalid-code
                // flag. onPromotionActivationErrorConsumed clears it later.
                _eventSelectionStateFlow.updateWith {
                    copy(
                        eventPromotionState = eventPromotionState.copy(
                            isLoading = false,
                            oneTimeEvent = OneTimeEvent.Invoked(Unit, ::onPromotionActivationErrorConsumed)
                        )
                    )
                }

                if (!isReload) {
                    _eventState.value = TimeslotEventState.Error
                }
            }
        }
    }

    /**
     * Callback for the error one-time event: sets it back to Consumed so it is handled once.
     */
    internal fun onPromotionActivationErrorConsumed() {
        _eventSelectionStateFlow.updateWith {
            copy(
                eventPromotionState = eventPromotionState.copy(
                    oneTimeEvent = OneTimeEvent.Consumed
                )
            )
        }
    }

    /**
     * Callback for the success one-time event published by reloads that succeed.
     */
    internal fun onPromotionActivationSuccessConsumed() {
        _eventSelectionStateFlow.updateWith {
            copy(
                eventPromotionState = eventPromotionState.copy(
                    successEvent = OneTimeEvent.Consumed
                )
            )
        }
    }

    /**
     * Opens the fee table in an external browser tab. A null or blank argument falls back to the
     * loaded event's commissionUrl.
     */
    fun showFeeTable(commissionUrl: String?) {
        var url = commissionUrl

        if (url.isNullOrBlank()) {
            url = (_eventState.value as? TimeslotEventState.Data)?.commissionUrl
        }

        // With no usable URL from either source, it only logs a warning.
        if (!url.isNullOrEmpty()) {
            viewModelScope.launch {
                coordinator.navigate(NavigationEvent.GotoExternalChromeTabBrowser(url))
            }
        } else {
            logger.w { "Tried to show fee table while commissionUrl was `null`" }
        }
    }

    fun hideCheckoutErrorDialog() {
        _checkoutState.updateWith {
            copy(
                error = null
            )
        }
    }

    /**
     * Loads an event without a promotion. Unlike loadEventWithPromotion, it shows Loading even for
     * reloads and replaces the data with Error on any failure.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun loadEvent(isReload: Boolean, selectedTimeslotSeriesEvent: TimeslotSeriesEventUiModel) {
        val eventId = selectedTimeslotSeriesEvent.id
        // Cancels any event load still running, whether plain or with a promotion, so only this
        // request updates the state.
        eventLoadingJob?.cancel()

        eventLoadingJob = viewModelScope.launch {
            _eventState.value = TimeslotEventState.Loading

            try {
                logger.d { "loadEventWithPromotion eventId: $eventId', isReload: $isReload" }

                when (val result = timeslotsService.getEvent(eventId)) {
                    is ServiceResult.Success -> {
                        // A plain load resets every promotion field, including an activated
                        // promotion and any open dialog.
                        _eventSelectionStateFlow.updateWith {
                            copy(eventPromotionState = TimeslotEventPromotionState())
                        }

                        // The cast assumes the success payload is a TimeslotEvent. A mismatch is
                        // handled by the generic catch and gives Error.
                        updateEventStateWithTimeslotEvent(
                            selectedTimeslotSeriesEvent,
                            result.resultObject as TimeslotEvent,
                            isReload
                        )
                    }

                    is ServiceResult.Error -> {
                        _eventState.value = TimeslotEventState.Error
                    }
                }
            } catch (cE: CancellationException) {
                // Rethrown so a load cancelled by a newer one never sets Error.
                logger.d { "loadEvent Coroutine was cancelled." }
                throw cE
            } catch (ex: Exception) {
                logger.e(ex) { "loadEvent Coroutine failed" }
                _eventState.value = TimeslotEventState.Error
            }
        }
    }

    /**
     * Turns a service event into the Data state and picks a timeslot again: for reloads it keeps
     * the previous choice if still available, otherwise it uses the first available one.
     */
    private fun updateEventStateWithTimeslotEvent(
        timeslotSeriesEventUiModel: TimeslotSeriesEventUiModel,
        timeslotEvent: TimeslotEvent,
        isReload: Boolean
    ) {
        // Read before any state changes here, because the selection is rewritten below.
        val previousSelectedTimeslot = _timeslotSelectionStateFlow.value.selectedTimeslot
        // A missing timezone gives no zone. A present but invalid id makes ZoneId.of throw, which
        // ends the calling load in its catch block.
        val zoneId = timeslotEvent.timezone?.let { ZoneId.of(it) }

        // The delivery info is mapped to UI models. A null list becomes empty.
        val color = timeslotEvent.deliveryInfo?.map {
            it.toUiModel()
        } ?: emptyList()

        // The additional-info state is replaced entirely for each event, so any dispatch dialog
        // visibility set before is reset by this construction.
        _timeslotAdditionalInfoState.value = TimeslotAdditionalInfoState(
            TimeslotsDispatchInfoDialogParams(
                color.isNotEmpty(),
                false,
                color
            ),
            true
        )

        val promotions = timeslotEvent.promotions?.map {
            it.toUiModel()
        }

        // Timeslots need a zone to be mapped. Without a timezone, both timeslot lists are empty
        // and no timeslot can be chosen.
        val timeslots = if (zoneId != null) {
            timeslotEvent.timeslots?.map {
                it.toUiModel(
                    zoneId = zoneId
                )
            } ?: emptyList()
        } else {
            emptyList()
        }

        val flexDayTimeslots = if (zoneId != null) {
            timeslotEvent.flexDayTimeslots?.map {
                it.toUiModel(
                    zoneId = zoneId
                )
            } ?: emptyList()
        } else {
            emptyList()
        }

        // The date is shown only when timeslot times can be placed in the event's zone.
        val date = if (zoneId != null) {
            timeslotSeriesEventUiModel.date
        } else {
            null
        }

        val timeslotEventState = TimeslotEventState.Data(
            timeslotEvent,
            timeslots,
            flexDayTimeslots,
            promotions,
            timeslotEvent.legalText,
            timeslotEvent.commissionText,
            timeslotEvent.commissionUrl,
            timeslotEvent.promoterText,
            timeslotEvent.venueGroupId,
            timeslotEvent.ticketInfoUrl,
            timeslotEvent.additionalInfo,
            timeslotEvent.importantInfo,
            date,
            timeslotEvent.currencySymbol,
            timeslotEvent.timezone
        )

        // The previous timeslot is matched again by id in the new lists, because the UI models are
        // rebuilt. If it is gone, the selection becomes null.
        _timeslotSelectionStateFlow.updateWith {
            copy(
                selectedTimeslot = if (previousSelectedTimeslot != null) {
                    (timeslotEventState.timeslots + timeslotEventState.flexTimeslots)
                        .find { it.id == previousSelectedTimeslot.id }
                } else {
                    null
                }
            )
        }

        // Must be set before the cart manager update below, because
        // updateCartItemManagerWithSelectedTimeslot reads _eventState.value as Data.
        _eventState.value = timeslotEventState

        // Only reloads try to keep the user's timeslot. A fresh date load always starts from the
        // first available timeslot.
        if (isReload && previousSelectedTimeslot != null) {
            val previouslySelectedTimeslot = timeslotEventState.allTimeslots.find {
                it.id == previousSelectedTimeslot.id
            }?.takeIf { it.isAvailable }

            // The timeslot is still available, so only its manager is rebuilt and the chosen price
            // category stays unchanged.
            if (previouslySelectedTimeslot != null) {
                updateCartItemManagerWithSelectedTimeslot()
            } else {
                // Example: the selected 10:00 slot sold out during a promotion reload, so the
                // first available slot is selected instead. If none is available, the selection
                // and the manager are both cleared.
                timeslotEventState.allTimeslots.find { it.isAvailable }?.let { fallbackTimeslot ->
                    selectTimeslot(fallbackTimeslot)
                } ?: run {
                    _timeslotSelectionStateFlow.updateWith { copy(selectedTimeslot = null) }
                    _cartItemManager.value = null
                }
            }
        } else {
            // When there is no available timeslot, the previous manager is cleared so no stale
            // ticket categories remain.
            timeslotEventState.allTimeslots.find { it.isAvailable }?.let { firstTimeslot ->
                selectTimeslot(firstTimeslot)
            } ?: run {
                _cartItemManager.value = null
            }
        }

        // Any pending max-tickets event is discarded after every event update, whichever branch
        // ran above.
        _ticketSelectionState.updateWith {
            copy(
                consumedEvent = OneTimeEvent.Consumed
            )
        }
    }

    /**
     * Maps the series model to the screen's Data state, deriving the image, location title and
     * month grouping.
     */
    private fun mapTimeslotEventSeries(timeslotEventSeries: TimeslotEventSeries) =
        TimeslotsEventSeriesState.Data(
            id = timeslotEventSeries.id,
            monthsWithAvailableTimeslotEvents = timeslotEventSeries.extractMonthsWithAvailableTimeslotEvents(),
            title = timeslotEventSeries.name,
            imageUrl = timeslotEventSeries.image?.let { imageUrl ->
                if (imageUrl.endsWith("blank.gif")) {
                    null
                } else {
                    imageUrl
                }
            },
            feeInfo = timeslotEventSeries.feeInfo,
            isEventAvailable = true,
            firstEventDate = timeslotEventSeries.firstDate,
            lastEventDate = timeslotEventSeries.lastDate,
            timezone = timeslotEventSeries.timezone,
            ticketCategoryLocationTitle = timeslotEventSeries.venue?.let { listOfNotNull(it.venueCity, it.venueName).joinToString(" | ") },
            badges = timeslotEventSeries.marketingLabels?.map { it.toUiModel() },
            containsNonTimeslotEvents = timeslotEventSeries.containsNonTimeslotEvents
        )

    /**
     * Without a cart manager this does nothing and returns null. Otherwise the manager's result is
     * returned, and its category flow updates _priceCategoryState.
     */
    fun subtractTicketFromBasket(priceCategoryId: TimeslotsPriceCategoryId, ticket: TimeslotReductionUiModel) =
        _cartItemManager.value?.subtractTicket(ticketId = ticket.id, priceCategoryId = priceCategoryId.value)

    /**
     * Same as subtract: it does nothing without a manager, and the max-tickets signal from the
     * manager is handled by the collector in init.
     */
    fun addTicketToBasket(priceCategoryId: TimeslotsPriceCategoryId, ticket: TimeslotReductionUiModel) =
        _cartItemManager.value?.addTicket(ticketId = ticket.id, priceCategoryId = priceCategoryId.value)

    /**
     * Cancelling the pending job first means a spinner that was scheduled but not yet shown never
     * appears after this call.
     */
    fun hideLoadingSpinner() {
        howLoadingSpinnerJob?.cancel()
        _showScreenBlockingLoadingSpinner.value = false
    }

    /**
     * The spinner appears only after the delay. A newer call replaces the pending one, and
     * hideLoadingSpinner cancels it.
     */
    private fun showLoadingSpinner() {
        howLoadingSpinnerJob?.cancel()
        howLoadingSpinnerJob = viewModelScope.launch {
            delay(CONTENT_LOADING_SPINNER_DELAY_IN_MS)
            // Checked after the delay so that a job cancelled during the delay does not show the
            // spinner.
            if (isActive) {
                _showScreenBlockingLoadingSpinner.value = true
            }
        }
    }

    /**
     * Read by the onStart in uiState and set only after a successful series load.
     */
    private var hasEventSeriesDataBeenInitialized = false

    /**
     * Hides the promotion-unavailable dialog and leaves the rest of the promotion state as it is.
     */
    fun hidePromotionUnavailableForEventDialog() {
        _eventSelectionStateFlow.updateWith {
            copy(
                eventPromotionState = eventPromotionState.copy(
                    promotionUnavailableDialog = PromotionUnavailableForEventDialogState.Hide
                )
            )
        }
    }

    /**
     * Callback attached to the max-tickets one-time event created in init.
     */
    internal fun onMaxAllowedTicketsHitConsumed() {
        _ticketSelectionState.updateWith {
            copy(
                consumedEvent = OneTimeEvent.Consumed
            )
        }
    }

    /**
     * Navigates to the eventSeriesId passed in, not the one this view model was created with,
     * together with a fixed flag and suffix.
     */
    fun goToEventSeriesScreen(eventSeriesId: String) {
        viewModelScope.launch {
            coordinator.navigate(
                NavigationEvent.GoToEventSeriesScreen(
                    eventSeriesId,
                    false,
                    "&skipTSCheck=true"
                )
            )
        }
    }

    private companion object {
        /**
         * Navigations that finish and call hideLoadingSpinner within 400 ms never show the
         * blocking spinner.
         */
        private const val CONTENT_LOADING_SPINNER_DELAY_IN_MS = 400L
    }
}
