package com.dravirix.moa.walletui.ui.screens.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.NextEventInfo
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Clock

/**
 * The overview of the customer's events (scoped to the activity, so deep links reach the one on
 * screen): the upcoming events, soonest first, and the past ones, latest first; an event is past once
 * it has ended (or started, without an end). Also the messages about them.
 */
class OverviewScreenViewModel(
    private val liveEventService: LiveEventService,
    private val liveEventLoadService: LiveEventLoadService,
    private val messageHubService: MessageHubService,
    private val trackingService: TrackingService,
    localeProvider: LocaleProvider,
    private val clock: Clock = Clock.System,
) : ViewModel() {

    /**
     * Starts with the provider's current locale; the watch started in init keeps it current
     * afterwards.
     */
    private val _uiState = MutableStateFlow(OverviewScreenState(appLocale = localeProvider.uiLocale))
    val uiState: StateFlow<OverviewScreenState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission rebuilds both tabs and the next event from scratch, judged against the
            // clock at that moment; time passing alone never moves an event between tabs.
            liveEventService.watchAllLiveEvents().collect { events -> _uiState.update { it.withEvents(events) } }
        }
        viewModelScope.launch {
            localeProvider.watchUiLocale().collect { locale -> _uiState.update { it.copy(appLocale = locale) } }
        }
        loadMessages()
    }

    private fun OverviewScreenState.withEvents(events: List<LiveEvent>): OverviewScreenState {
        val now = clock.now()
        // An event with neither end nor start date counts as upcoming. With no end, a started
        // event is past. Ending tomorrow but started yesterday means upcoming.
        val (past, future) = events.partition { event -> (event.endDate ?: event.startDate)?.let { it < now } == true }
        // Events without a start date sort first here, so one of them becomes the next event.
        val upcoming = future.sortedBy { it.startDate }
        return copy(
            futureEventsTabData = OverviewTabData(listOf(LiveEventGroup(upcoming))),
            pastEventsTabData = OverviewTabData(listOf(LiveEventGroup(past.sortedByDescending { it.startDate }))),
            nextEventInfo = upcoming.firstOrNull()?.let(::NextEventInfo),
        )
    }

    private fun loadMessages() {
        viewModelScope.launch {
            // No event id is passed, so this loads the messages of no single event; the hub dialog
            // passes its event's id.
            val result = messageHubService.getMessages(null)
            // On failure the previous messages stay and nothing is shown.
            if (result is OptionalServiceResult.Success) {
                _uiState.update { it.copy(messages = result.resultObject.toPersistentList()) }
            }
        }
    }

    /** Loads the customer's events anew from the backend, and the messages. */
    fun refresh() {
        // The result is not used here; new events reach the state only through the watch started
        // in init.
        viewModelScope.launch { liveEventLoadService.loadLiveEvents() }
        loadMessages()
    }

    /** Shows the upcoming (0) or the past (1) events; the shown tab is tracked as a screen. */
    fun setTabIndex(index: Int) {
        _uiState.update { it.copy(overviewTabIndex = index) }
        // Any index other than 0 is tracked as the past tab; the index itself is not
        // range-checked.
        trackingService.logScreen((if (index == 0) TrackingScreenKey.OVERVIEW_UPCOMING else TrackingScreenKey.OVERVIEW_PAST).screenName)
    }
}
