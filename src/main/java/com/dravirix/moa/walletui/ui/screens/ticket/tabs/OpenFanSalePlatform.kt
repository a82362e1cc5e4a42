package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import androidx.lifecycle.viewModelScope
import com.dravirix.moa.walletui.i18n.castToWalletTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Shows the loading screen while the fan sale info url is fetched, then navigates to it or reports the error
internal class OpenFanSalePlatform(
    private val viewModel: TicketTabScreenViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Set before launching so the loading screen appears even while the fetch is still
        // starting.
        viewModel._uiState.update { it.copy(isLoadingFanSalePlatformInfoLink = true) }
        // Runs in viewModelScope, so this invoke returns at once and the fetch outlives the
        // caller.
        val job = viewModel.viewModelScope.launch {
            val result: Result<String> = viewModel.getFanSaleInfoUrlUseCase.call()
            result.onSuccess { url ->
                viewModel._uiState.update { it.copy(onOpenFanSalePlatform = triggered(url)) }
            }
            // Failures go to the event bus as a translatable error rather than into ui state.
            result.onFailure { error ->
                viewModel.navigationEventBus.emit(
                    WalletDeepLinkEvent.Error(error.castToWalletTranslatable())
                )
            }
        }
        // Runs on success, failure or cancellation, so the loading screen is always cleared.
        job.invokeOnCompletion {
            viewModel._uiState.update { it.copy(isLoadingFanSalePlatformInfoLink = false) }
        }
    }
}
