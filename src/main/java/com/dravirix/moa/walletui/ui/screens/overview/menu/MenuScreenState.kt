/*
 * Holds the menu screen's UI state as one immutable data class value.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState

import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

/**
 * With every default, the link event is already consumed, nothing is loading or visible, and there
 * is no customer info.
 */
internal data class MenuScreenState(
    val externalAccountLinkEvent: StateEventWithContent<String> = consumed(),
    val isAccountAdministrationLoading: Boolean = false,
    val isDebugDialogVisible: Boolean = false,
    val loginState: LoginState = LoginState(),
    val customerInfo: CustomerInfo? = null
)
