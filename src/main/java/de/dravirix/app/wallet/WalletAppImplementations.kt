package de.dravirix.app.wallet

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.dravirix.moa.walletui.callback.WalletLoginService
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import de.dravirix.app.utils.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The wallet's login over the app's OAuthService: a user is logged in while an access token stands
 * in the "OAuthService" preferences, where the sign-in also leaves the customer's name, e-mail and
 * number. The sign-in runs on the product's identity server, which is not rebuilt, so login() only
 * logs that it cannot start it; logout() removes the token and the customer.
 */
class WalletLoginServiceImpl(context: Context) : WalletLoginService {

    /**
     * Every flow below reads and watches this single preferences file.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Any change in the file re-reads the state; distinctUntilChanged lets only real changes
     * through.
     */
    override val loginState: Flow<LoginState> = watch { LoginState(loggedIn = it.getString(KEY_ACCESS_TOKEN, null) != null) }

    override val customerInfo: Flow<CustomerInfo?> = watch { prefs ->
        if (prefs.getString(KEY_ACCESS_TOKEN, null) == null) {
            // No token means no customer, whatever names remain stored.
            null
        } else {
            CustomerInfo(
                prefs.getString(KEY_FIRST_NAME, null),
                prefs.getString(KEY_LAST_NAME, null),
                prefs.getString(KEY_EMAIL, null),
                prefs.getString(KEY_CUSTOMER_ID, null),
            )
        }
    }

    override fun login() {
        Log.i(TAG, "the sign-in runs on the identity server, which this build does not reach")
    }

    override suspend fun logout() {
        // apply() changes the in-memory values at once. The listeners then make both flows emit
        // the logged-out state.
        preferences.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_FIRST_NAME).remove(KEY_LAST_NAME).remove(KEY_EMAIL)
            .remove(KEY_CUSTOMER_ID).apply()
    }

    /**
     * Cold flow: each collector registers its own listener and receives the current value first.
     */
    private fun <T> watch(read: (SharedPreferences) -> T): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ -> trySend(read(prefs)) }
        // Registered before the first read, so a change made in between is not lost.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(read(preferences))
        // SharedPreferences holds its listeners only weakly. This block keeps the listener
        // reachable while the flow is collected.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    companion object {
        private const val TAG = "WalletLoginService"
        const val PREFERENCES = "OAuthService"
        const val KEY_ACCESS_TOKEN = "accessToken"
        const val KEY_FIRST_NAME = "firstName"
        const val KEY_LAST_NAME = "lastName"
        const val KEY_EMAIL = "email"
        const val KEY_CUSTOMER_ID = "customerId"
    }
}

/** The app's version as the wallet's menu shows it. */
class WalletUIConfigProviderImpl(context: Context) : WalletUIConfigProvider {
    private val packageInfo = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        // Without package info, the menu shows an empty version name and code 0.
        null
    }

    /**
     * versionName may be null in the manifest, hence orEmpty().
     */
    override val versionName: String = packageInfo?.versionName.orEmpty()

    override val versionCode: Long = packageInfo?.longVersionCode ?: 0
}
