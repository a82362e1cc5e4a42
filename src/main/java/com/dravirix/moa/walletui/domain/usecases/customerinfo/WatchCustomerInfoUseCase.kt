package com.dravirix.moa.walletui.domain.usecases.customerinfo

import com.dravirix.moa.walletui.callback.WalletLoginService
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import kotlinx.coroutines.flow.Flow

/**
 * Passes through the app's customer flow, which is null without a login.
 */
class WatchCustomerInfoUseCase(private val walletLoginService: WalletLoginService) {
    fun call(): Flow<CustomerInfo?> = walletLoginService.customerInfo
}
