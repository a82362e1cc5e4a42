/*
 * Drives the wallet menu screen by merging a local flow of screen flags with the login-state and
 * customer-info streams into one uiState, and by handling the menu actions. Opening account
 * administration sets a loading flag and fetches the admin URL in viewModelScope. On success it
 * publishes a one-shot link event for the UI to open; on failure it sends an error event on the
 * navigation bus. The loading flag is cleared when that job ends, and the UI must report the link
 * event as consumed afterwards. Debug actions toggle a dialog flag or delegate to DebugService.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.api.common.combine
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.wallet.api.debug.DebugService
import com.dravirix.moa.walletui.domain.usecases.account.GetAccountAdminURLUseCase
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.customerinfo.WatchCustomerInfoUseCase
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.castToWalletTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.android.core.api.common.stateInLifecycleAware
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MenuScreenViewModel(
    private val getAccountAdminURLUseCase: GetAccountAdminURLUseCase,
    private val emitNoBrowserErrorUseCase: EmitNoBrowserErrorUseCase,
    watchLoginStateUseCase: WatchLoginStateUseCase,
    watchCustomerInfoUseCase: WatchCustomerInfoUseCase,
    private val trackingService: TrackingService,
    private val debugService: DebugService,
    private val navigationEventBus: NavigationEventBus
) : ViewModel() {

    private val logger = Logger.withTag(MenuScreenViewModel::class.simpleName.toString())

    /**
     * Holds only the locally changed fields; its loginState and customerInfo are always replaced
     * by the combine below.
     */
    private val _uiState = MutableStateFlow(MenuScreenState())

    // Local screen state enriched with the current login state and customer info
    internal val uiState =
        combine(
            _uiState.asStateFlow(),
            watchLoginStateUseCase.call(),
            watchCustomerInfoUseCase.call()
        ) { state, loginState, customerInfo ->
            state.copy(
                loginState = loginState,
                customerInfo = customerInfo
            )
        }.flowOn(Dispatchers.Default)
            .stateInLifecycleAware(viewModelScope, MenuScreenState())

    fun init() {
        // Logs the screen view on every call, so calling it more than once records more than one
        // view.
        trackingService.logScreen(TrackingScreenKey.MENU.screenName)
    }

    fun onOpenAccountAdministrationOverviewInvoked() {
        // Set before launching so the UI can show progress at once, before the URL request
        // returns.
        _uiState.update {
            it.copy(
                isAccountAdministrationLoading = true
            )
        }
        viewModelScope.launch {
            getAccountAdminURLUseCase.call()
                .onSuccess { url ->
                    _uiState.update {
                        // Wraps the URL in a one-shot event that stays triggered until
                        // onOpenExternalAccountLinkConsumed resets it.
                        it.copy(
                            externalAccountLinkEvent = triggered(url)
                        )
                    }
                }
                .onFailure { error ->
                    logger.e("Failed to get account administration URL")

                    // Failures are not stored in the screen state; they go to the navigation bus
                    // as an error deep-link event.
                    navigationEventBus.emit(WalletDeepLinkEvent.Error(error.castToWalletTranslatable()))
                }
        }.invokeOnCompletion {
            // invokeOnCompletion runs after success, failure or cancellation, so the loading flag
            // is reset in every case.
            _uiState.update {
                it.copy(
                    isAccountAdministrationLoading = false
                )
            }
        }
    }

    fun onOpenExternalAccountLinkConsumed() {
        _uiState.update {
            it.copy(
                externalAccountLinkEvent = consumed()
            )
        }
    }

    /**
     * Launched in viewModelScope because the use case is suspending; no state is changed here.
     */
    fun onNoBrowserAvailable() {
        viewModelScope.launch {
            emitNoBrowserErrorUseCase.call()
        }
    }

    fun showDebugDialog() {
        // Changes only the local flag; the combined uiState picks it up on the next emission.
        _uiState.update {
            it.copy(
                isDebugDialogVisible = true
            )
        }
    }

    fun hideDebugDialog() {
        _uiState.update {
            it.copy(
                isDebugDialogVisible = false
            )
        }
    }

    fun deleteLocalPasses() {
        // Fire-and-forget work: it is cancelled if viewModelScope is cleared, and no result or
        // error reaches the UI state.
        viewModelScope.launch {
            debugService.deleteLocalPassList()
        }
    }

    fun forceTicketRefresh() {
        viewModelScope.launch {
            debugService.forceTicketRefresh()
        }
    }
}
