package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.fansale.models.FanSaleOffer
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isLoading starts true, so publishOffer is ignored until the first getOffer call has answered.
 * onPublished is a one-shot event that the screen consumes after navigating.
 */
data class FanSaleSummaryState(
    val offer: FanSaleOffer? = null,
    val isLoading: Boolean = true,
    val sdkError: SDKException? = null,
    val onPublished: StateEventWithContent<FanSalePublishNavArgs> = consumed(),
)

/** The offer of [navArgs] as the fan sale keeps it; publishing puts it on sale. */
class FanSaleSummaryViewModel(private val navArgs: FanSaleSummaryNavArgs, private val fanSaleService: FanSaleService) : ViewModel() {
    private val _uiState = MutableStateFlow(FanSaleSummaryState())
    val uiState: StateFlow<FanSaleSummaryState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // On error the offer stays null, which keeps the publish button disabled.
            when (val result = fanSaleService.getOffer(navArgs.uuid)) {
                is OptionalServiceResult.Success -> _uiState.update { it.copy(isLoading = false, offer = result.resultObject) }
                is OptionalServiceResult.Error -> _uiState.update { it.copy(isLoading = false, sdkError = result.walletSDKError) }
            }
        }
    }

    fun publishOffer() {
        // Blocks a second publish while one is running, and any publish before the offer has
        // loaded.
        if (_uiState.value.isLoading) return
        // Clears the previous error so a retry does not show a stale one.
        _uiState.update { it.copy(isLoading = true, sdkError = null) }
        viewModelScope.launch {
            when (val result = fanSaleService.publishOffer(navArgs.uuid)) {
                is OptionalServiceResult.Success -> _uiState.update { it.copy(isLoading = false, onPublished = triggered(FanSalePublishNavArgs(navArgs.uuid))) }
                is OptionalServiceResult.Error -> _uiState.update { it.copy(isLoading = false, sdkError = result.walletSDKError) }
            }
        }
    }

    /**
     * Resets the event so a recomposition or configuration change does not navigate a second time.
     */
    fun onPublishedConsumed() = _uiState.update { it.copy(onPublished = consumed()) }
}

/** The offer's tickets and its publish button; once published, the success screen takes its place. */
@Composable
fun FanSaleSummaryScreen(navigator: DestinationsNavigator, viewModel: FanSaleSummaryViewModel) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val style = LocalAppDisplayInformation.current.deviceDependentDialogStyle
    // Navigates once per triggered event, then calls onPublishedConsumed.
    NavigationEventEffect(uiState.onPublished, viewModel::onPublishedConsumed) {
        DialogDestinationNavigator.navigateToPublishOfferSuccessScreen(style, navigator, it)
    }
    Column(Modifier.fillMaxSize().background(LocalAppColorScheme.current.background).applyStatusBarsPaddingIfNeeded()) {
        TopActionBar(rememberLocalizedTextRes(WalletTextRes.fansale_summary_title), { navigator.navigateUp() })
        // Shows load and publish errors alike, since both write sdkError.
        uiState.sdkError?.let { ErrorBox(it, Modifier.fillMaxWidth().padding(vertical = LocalAppSizes.current.default)) }
        Column(Modifier.weight(1f).padding(LocalAppSizes.current.default)) {
            uiState.offer?.tickets?.forEach { ticket ->
                WalletText(SeatingInfo(ticket.sector.ifBlank { null }, null, ticket.row.ifBlank { null }, ticket.seat.ifBlank { null }).description)
            }
        }
        WalletPrimaryButton(
            rememberLocalizedTextRes(WalletTextRes.fansale_summary_publish_button),
            viewModel::publishOffer,
            Modifier.fillMaxWidth().padding(LocalAppSizes.current.default),
            isEnabled = uiState.offer?.published == false,
            isLoading = uiState.isLoading,
        )
    }
}

/** The offer is on the fan sale; closing goes back to the event. */
@Composable
fun FanSalePublishSuccessScreen(navigator: DestinationsNavigator) {
    Column(Modifier.fillMaxSize().background(LocalAppColorScheme.current.background).applyStatusBarsPaddingIfNeeded()) {
        TopActionBar(rememberLocalizedTextRes(WalletTextRes.fansale_publish_success_title), { closeFanSale(navigator) })
        WalletText(rememberLocalizedTextRes(WalletTextRes.fansale_publish_success_text), Modifier.padding(LocalAppSizes.current.default))
    }
}

/** Back to the event detail, past the fan sale's selection. */
private fun closeFanSale(navigator: DestinationsNavigator) {
    // inclusive = false keeps the event detail and drops every fan sale screen above it.
    // popBackStack returns false when that destination is not on the back stack, and navigateUp
    // then closes just this screen.
    if (!navigator.popBackStack(DetailPaneEventDetailScreenDestination, inclusive = false)) navigator.navigateUp()
}
