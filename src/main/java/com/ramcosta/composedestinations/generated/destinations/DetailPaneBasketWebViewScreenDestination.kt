package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.PendingWalletScreen
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The basket's web page.
 */
public object DetailPaneBasketWebViewScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "detail_pane/basket_web_view_screen"

    override val route: String = baseRoute

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PendingWalletScreen(this@DetailPaneBasketWebViewScreenDestination)
    }

    override fun toString(): String = "DetailPaneBasketWebViewScreenDestination"
}
