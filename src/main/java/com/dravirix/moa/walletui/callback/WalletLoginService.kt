package com.dravirix.moa.walletui.callback

import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import kotlinx.coroutines.flow.Flow

/** The app's login, which the wallet shows and starts. */
interface WalletLoginService {
    /** Whether a user is logged in, anew on each change. */
    val loginState: Flow<LoginState>

    /** The logged-in customer, null without one. */
    val customerInfo: Flow<CustomerInfo?>

    /** Starts the app's sign-in. */
    fun login()

    /** Logs the user out. */
    suspend fun logout()
}
