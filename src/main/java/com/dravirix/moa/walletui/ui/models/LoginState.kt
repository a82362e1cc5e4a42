package com.dravirix.moa.walletui.ui.models

/** Whether a user is logged in, and whether that login broke (its token no longer accepted). */
data class LoginState(
    private val loggedIn: Boolean = false,
    private val loginBroken: Boolean = false,
) {
    fun isLoggedIn(): Boolean = loggedIn

    fun isLoginBroken(): Boolean = loginBroken

    companion object {
        /**
         * Logged in, with the login not broken.
         */
        val LoggedIn = LoginState(loggedIn = true)
    }
}
