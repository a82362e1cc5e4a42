/*
 * Holds everything the overview screen shows as one immutable value: future and past event tab
 * data, messages, optional next event info, the selected tab, the locale and the TAN dialog state.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import com.dravirix.moa.wallet.api.liveevent.models.NextEventInfo
import com.dravirix.moa.wallet.api.messagehub.Message
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every property has a default, so a no-argument instance serves as the initial state, and updates
 * produce new instances through the data class copy.
 */
data class OverviewScreenState(
    val overviewJumpToTopState: OverviewJumpToTopState = OverviewJumpToTopState(),
    val futureEventsTabData: OverviewTabData = OverviewTabData(),
    val pastEventsTabData: OverviewTabData = OverviewTabData(),
    val messages: ImmutableList<Message> = persistentListOf(),
    val nextEventInfo: NextEventInfo? = null,
    val overviewTabIndex: Int = 0,
    val appLocale: Locale = Locale("de", "GB"),
    val showTanValidationDialog: Boolean = false,
    val tanPhoneNumber: String = "",
)
