/*
 * Declares an argument-free destination that shows FakeSplashScreen in an edge-to-edge dialog
 * style; since the object is itself a Direction, callers navigate to it directly.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.screens.startup.fakesplash.FakeSplashScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public object FakeSplashScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val style: DestinationStyle = com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle

    override val baseRoute: String = "fake_splash_screen"

    /**
     * This equals baseRoute because there are no placeholders to append.
     */
    override val route: String = "fake_splash_screen"

    /**
     * Returns the object itself, since there are no arguments to serialize.
     */
    public operator fun invoke(): com.ramcosta.composedestinations.spec.Direction = this

    @Composable
    @Suppress(
        "ComposableNaming",
        "unused"
    )
    override fun DestinationScope<Unit>.Content(): Unit =
        FakeSplashScreen(
            navigator = destinationsNavigator,
        )

    override fun toString(): String = "FakeSplashScreenDestination"
}
