package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialogNavArgs
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialogScreen
import com.ramcosta.composedestinations.generated.navtype.walletTranslatableNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * An error to show, as a dialog.
 */
public object RootErrorDialogScreenDestination : BaseRoute(), TypedDestinationSpec<ErrorDialogNavArgs> {

    override val baseRoute: String = "root/error_dialog_screen"

    /**
     * The translatable is a path segment with no default. A route without it does not match this
     * destination.
     */
    override val route: String = "$baseRoute/{errorWalletTranslatable}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("errorWalletTranslatable") {
                // No defaultValue, so the argument is required. Both argsFrom overloads throw when
                // it is missing.
                type = walletTranslatableNavType
            },
        )

    public operator fun invoke(
        errorWalletTranslatable: WalletTranslatable,
    ): Direction = Direction(
        baseRoute +
            "/${walletTranslatableNavType.serializeValue(errorWalletTranslatable)}",
    )

    override fun invoke(navArgs: ErrorDialogNavArgs): Direction = invoke(
        errorWalletTranslatable = navArgs.errorWalletTranslatable,
    )

    /**
     * A missing error fails loudly. There is no fallback text for the dialog.
     */
    override fun argsFrom(bundle: Bundle?): ErrorDialogNavArgs =
        ErrorDialogNavArgs(
            errorWalletTranslatable = walletTranslatableNavType.safeGet(bundle, "errorWalletTranslatable")
                ?: throw RuntimeException("'errorWalletTranslatable' argument is mandatory, but was not present!"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ErrorDialogNavArgs =
        ErrorDialogNavArgs(
            errorWalletTranslatable = walletTranslatableNavType.get(savedStateHandle, "errorWalletTranslatable")
                ?: throw RuntimeException("'errorWalletTranslatable' argument is mandatory, but was not present!"),
        )

    @Composable
    override fun DestinationScope<ErrorDialogNavArgs>.Content() {
        ErrorDialogScreen(navigator = destinationsNavigator, navArgs = navArgs)
    }

    override fun toString(): String = "RootErrorDialogScreenDestination"
}
