package com.ramcosta.composedestinations.generated.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenNavArgs
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.NoTransitions
import com.ramcosta.composedestinations.generated.destinations.FakeSplashScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootBasketWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootErrorDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMenuScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootOverlayDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootPersonalizationTicketSelectionScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTanValidationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketPersonalizationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTrackingConsentScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.ramcosta.composedestinations.spec.defaultStartDirection

/**
 * The wallet's root graph: the overview as its start, the event detail of a single pane and the
 * screens and dialogs shown over the whole wallet. Its arguments are the overview's.
 */
public object RootGraph : BaseRoute(), TypedNavHostGraphSpec<OverviewScreenNavArgs> {

  /**
   * This is the prefix of the destinations' base routes, as in "root/web_view_screen".
   */
  public final override val route: String = "root"

  /**
   * The overview starts this graph, so the graph's arguments and argsFrom below are the overview's
   * own.
   */
  public final override val startRoute: TypedRoute<OverviewScreenNavArgs> = OverviewScreenDestination

  /**
   * Only destinations in this list can be reached inside the graph. The getter builds a new list
   * on each read.
   */
  public final override val destinations: List<TypedDestinationSpec<*>>
    get() = listOf(
      FakeSplashScreenDestination,
      OverviewScreenDestination,
      RootBasketWebViewScreenDestination,
      RootErrorDialogScreenDestination,
      RootEventDetailScreenDestination,
      RootLoginScreenDestination,
      RootMenuScreenDestination,
      RootMessageHubInfoDialogScreenDestination,
      RootOverlayDialogScreenDestination,
      RootPersonalizationTicketSelectionScreenDestination,
      RootTanValidationScreenDestination,
      RootTicketPersonalizationScreenDestination,
      RootTicketReceiveEdgeToEdgeScreenDestination,
      RootTicketReceiveFullWidthScreenDestination,
      RootTicketReceiveScreenDestination,
      RootTrackingConsentScreenDestination,
      RootWebViewEdgeToEdgeScreenDestination,
      RootWebViewFullWidthScreenDestination,
      RootWebViewScreenDestination,
    )

  /**
   * A val, so it is computed once, when RootGraph is first used.
   */
  public final override val defaultStartDirection: Direction = defaultStartDirection()

  /**
   * Delegates to the start route, so the graph parses exactly what the overview parses.
   */
  public final override fun argsFrom(bundle: Bundle?): OverviewScreenNavArgs = startRoute.argsFrom(bundle)

  public final override fun argsFrom(savedStateHandle: SavedStateHandle): OverviewScreenNavArgs =
      startRoute.argsFrom(savedStateHandle)

  /**
   * Read through the getter each time, so it always matches the start route's current arguments.
   */
  public final override val arguments: List<NamedNavArgument>
    get() = startRoute.arguments

  public override fun toString(): String = "RootGraph"

  /**
   * Destinations in this graph switch without animation.
   */
  public override val defaultTransitions: NavHostAnimatedDestinationStyle = NoTransitions
}
