package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.login.LoginScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The login, which the app's sign-in performs.
 */
public object RootLoginScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "root/login_screen"

    override val route: String = baseRoute

    /**
     * Shown as an edge-to-edge dialog over the current content.
     */
    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    /**
     * No arguments, so the route equals the base route and the object is its own Direction.
     */
    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LoginScreen(navigator = destinationsNavigator)
    }

    override fun toString(): String = "RootLoginScreenDestination"
}
