package com.dravirix.moa.walletui.domain.usecases.auth

import com.dravirix.moa.walletui.callback.WalletLoginService
import com.dravirix.moa.walletui.ui.models.LoginState
import kotlinx.coroutines.flow.Flow

/**
 * Passes the app's login state through unchanged.
 */
class WatchLoginStateUseCase(private val walletLoginService: WalletLoginService) {
    fun call(): Flow<LoginState> = walletLoginService.loginState
}
