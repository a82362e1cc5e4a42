/*
 * Holds fixed composable lambdas that draw the menu screen content with sample customer data and
 * empty callbacks, so no view model or navigation is needed to render it. The two content lambdas
 * differ only in the email value and in whether account administration shows as loading. Each
 * content lambda has a wrapper that places it inside a Material 3 Surface, reading it back from
 * this same object. The remaining lambda draws a small progress indicator with an
 * AnimatedVisibilityScope receiver.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.ui.common.loading.CircularProgressAnimated
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

internal object ComposableSingletons {
    /**
     * Draws a 20 dp spinner whose stroke width comes from the theme's tiny size, so it must run
     * where LocalAppSizes is provided.
     */
    internal val lambda2055835372: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            CircularProgressAnimated(
                modifier = Modifier.size(size = 20.dp),
                strokeWidth = LocalAppSizes.current.tiny,
            )
        }

    /**
     * Uses LoginState(true, false) and a complete customer record. All seven callbacks do nothing,
     * and the config provider is an anonymous object that overrides no member.
     */
    internal val lambda872221425: @Composable () -> Unit =
        {
            MenuScreenContent(
                loginState = LoginState(true, false),
                customerInfo = CustomerInfo(
                    firstName = "Erika",
                    lastName = "Muster",
                    email = "erika.muster@mail.example"
                ),
                onShowTrackingConsent = {},
                onShowInfoDialog = {},
                onPerformLogin = {},
                onPerformLogout = {},
                onOpenSystemPushSettings = {},
                onOpenAccountAdministration = {},
                onNoBrowserAvailable = {},
                modifier = Modifier.fillMaxSize(),
                walletUIConfigProvider = object : WalletUIConfigProvider {},
                isInLogoutFlow = false,
                isLoadingAccountAdministration = false,
            )
        }

    /**
     * Wraps the lambda above in a Surface so it draws on the theme's surface colour.
     */
    internal val lambda226138156: @Composable () -> Unit =
        {
            Surface(content = ComposableSingletons.lambda872221425)
        }

    /**
     * Matches the lambda above, but with an empty email and isLoadingAccountAdministration set to
     * true.
     */
    internal val lambda1960009260: @Composable () -> Unit =
        {
            MenuScreenContent(
                loginState = LoginState(true, false),
                customerInfo = CustomerInfo(
                    firstName = "Erika",
                    lastName = "Muster",
                    email = ""
                ),
                onShowTrackingConsent = {},
                onShowInfoDialog = {},
                onPerformLogin = {},
                onPerformLogout = {},
                onOpenSystemPushSettings = {},
                onOpenAccountAdministration = {},
                onNoBrowserAvailable = {},
                modifier = Modifier.fillMaxSize(),
                walletUIConfigProvider = object : WalletUIConfigProvider {},
                isInLogoutFlow = false,
                isLoadingAccountAdministration = true,
            )
        }

    /**
     * Surface wrapper for the loading variant above.
     */
    internal val lambda241795857: @Composable () -> Unit =
        {
            Surface(content = ComposableSingletons.lambda1960009260)
        }
}
