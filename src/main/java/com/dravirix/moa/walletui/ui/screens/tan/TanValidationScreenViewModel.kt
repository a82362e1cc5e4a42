package com.dravirix.moa.walletui.ui.screens.tan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.pass.TANService
import com.dravirix.moa.walletui.i18n.WalletTextRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The TAN typed in, the validation under way, its error; [isValidated] once the TAN went through. */
data class TanValidationScreenState(
    val tan: String = "",
    val isLoading: Boolean = false,
    val errorTextRes: WalletTextRes? = null,
    val isValidated: Boolean = false,
)

/** Validates the TAN that unblocks the customer's blocked passes. */
class TanValidationScreenViewModel(private val tanService: TANService) : ViewModel() {
    private val _uiState = MutableStateFlow(TanValidationScreenState())
    val uiState: StateFlow<TanValidationScreenState> = _uiState.asStateFlow()

    /**
     * Typing clears the last error but keeps isLoading and isValidated as they are.
     */
    fun onTanChanged(tan: String) = _uiState.update { it.copy(tan = tan, errorTextRes = null) }

    fun validate() {
        // A blank TAN sends nothing. The TAN is sent untrimmed, exactly as typed.
        val tan = _uiState.value.tan.takeIf { it.isNotBlank() } ?: return
        _uiState.update { it.copy(isLoading = true, errorTextRes = null) }
        viewModelScope.launch {
            val result = tanService.validateTan(tan)
            _uiState.update {
                when {
                    // Success with true means validated. Success with false means the TAN was
                    // refused. Any other result shows the network error.
                    result is OptionalServiceResult.Success && result.resultObject -> it.copy(isLoading = false, isValidated = true)
                    result is OptionalServiceResult.Success -> it.copy(isLoading = false, errorTextRes = WalletTextRes.tan_validation_error)
                    else -> it.copy(isLoading = false, errorTextRes = WalletTextRes.error_network_request_body)
                }
            }
        }
    }
}
