/*
 * Defines the navigation host graph for the detail pane: one string route, a fixed set of screen
 * destinations, and the event detail screen as the place the graph starts. The graph's argument
 * type is EventDetailScreenNavArgs, and each argument member forwards to the start destination, so
 * the graph parses bundles, saved state and declared arguments the same way that screen does. The
 * start direction is computed once when the object initializes, and the default transition style
 * is set to no animation.
 */
package com.ramcosta.composedestinations.generated.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.NoTransitions
import com.ramcosta.composedestinations.generated.destinations.DetailPaneBasketWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneErrorDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSalePublishSuccessEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSalePublishSuccessFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSalePublishSuccessScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketSelectionScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneHandBackTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneHandBackTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneHandBackTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMenuScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoFullWidthDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneOverlayDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPanePersonalizationTicketSelectionScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketTabScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTrackingConsentScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneVenueInfoScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.NoEventSelectedScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.ramcosta.composedestinations.spec.defaultStartDirection

/**
 * A singleton, so every reference to the graph shares one route, one start destination and one
 * transitions value; the type parameter ties the graph's arguments to those of its start route.
 */
public object DetailPaneGraph : BaseRoute(), TypedNavHostGraphSpec<EventDetailScreenNavArgs> {

  /**
   * Route string that identifies this graph; it must stay unique among the graphs and destinations
   * registered in the same host, since two entries with the same route could not be told apart.
   */
  public final override val route: String = "detail_pane"

  /**
   * Declared as a TypedRoute of EventDetailScreenNavArgs, so only a destination taking those same
   * arguments can be assigned here. Kotlin runs object property initializers in declaration order,
   * so this value is already set when defaultStartDirection is computed further down.
   */
  public final override val startRoute: TypedRoute<EventDetailScreenNavArgs> =
      DetailPaneEventDetailScreenDestination

  /**
   * A custom getter, so each read builds a new list rather than returning one stored instance. The
   * entries are ordered by name, not by navigation flow, and the start destination is one of them.
   * Many screens appear as a plain, an EdgeToEdge and a FullWidth variant, and each variant must
   * be listed separately to be reachable. NoEventSelectedScreenDestination is the only entry
   * without the DetailPane prefix.
   */
  public final override val destinations: List<TypedDestinationSpec<*>>
    get() = listOf(
      DetailPaneBasketWebViewScreenDestination,
      DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination,
      DetailPaneCancelForwardTicketFullWidthScreenDestination,
      DetailPaneCancelForwardTicketScreenDestination,
      DetailPaneCancelTicketEdgeToEdgeScreenDestination,
      DetailPaneCancelTicketFullWidthScreenDestination,
      DetailPaneCancelTicketScreenDestination,
      DetailPaneErrorDialogScreenDestination,
      DetailPaneEventDetailScreenDestination,
      DetailPaneFanSalePublishSuccessEdgeToEdgeScreenDestination,
      DetailPaneFanSalePublishSuccessFullWidthScreenDestination,
      DetailPaneFanSalePublishSuccessScreenDestination,
      DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination,
      DetailPaneFanSaleSummaryFullWidthScreenDestination,
      DetailPaneFanSaleSummaryScreenDestination,
      DetailPaneFanSaleTicketEdgeToEdgeScreenDestination,
      DetailPaneFanSaleTicketFullWidthScreenDestination,
      DetailPaneFanSaleTicketSelectionScreenDestination,
      DetailPaneForwardTicketEdgeToEdgeScreenDestination,
      DetailPaneForwardTicketFullWidthScreenDestination,
      DetailPaneForwardTicketScreenDestination,
      DetailPaneHandBackTicketEdgeToEdgeScreenDestination,
      DetailPaneHandBackTicketFullWidthScreenDestination,
      DetailPaneHandBackTicketScreenDestination,
      DetailPaneLoginScreenDestination,
      DetailPaneMenuScreenDestination,
      DetailPaneMessageHubInfoDialogScreenDestination,
      DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination,
      DetailPaneMessageHubInfoFullWidthDialogScreenDestination,
      DetailPaneOverlayDialogScreenDestination,
      DetailPanePersonalizationTicketSelectionScreenDestination,
      DetailPaneTanValidationEdgeToEdgeScreenDestination,
      DetailPaneTanValidationFullWidthScreenDestination,
      DetailPaneTanValidationScreenDestination,
      DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination,
      DetailPaneTicketPersonalizationFullWidthScreenDestination,
      DetailPaneTicketPersonalizationScreenDestination,
      DetailPaneTicketTabScreenDestination,
      DetailPaneTrackingConsentScreenDestination,
      DetailPaneVenueInfoScreenDestination,
      DetailPaneWebViewEdgeToEdgeScreenDestination,
      DetailPaneWebViewFullWidthScreenDestination,
      DetailPaneWebViewScreenDestination,
      NoEventSelectedScreenDestination,
    )

  /**
   * Evaluated once, during object initialization, by the library's defaultStartDirection() helper.
   * It must stay after startRoute: if it moved above, it would run while startRoute was still
   * unassigned.
   */
  public final override val defaultStartDirection: Direction = defaultStartDirection()

  /**
   * Forwards to the start destination so that navigating to the graph and navigating to its first
   * screen decode arguments identically. The nullable bundle is passed through unchanged, so how a
   * missing bundle is handled is decided by the start destination rather than here.
   */
  public final override fun argsFrom(bundle: Bundle?): EventDetailScreenNavArgs =
      startRoute.argsFrom(bundle)

  /**
   * Same delegation as the Bundle overload, but reading from a SavedStateHandle, so a ViewModel
   * scoped to this graph receives the event detail screen's arguments without a separate parser.
   */
  public final override fun argsFrom(savedStateHandle: SavedStateHandle): EventDetailScreenNavArgs =
      startRoute.argsFrom(savedStateHandle)

  /**
   * Also a getter, so it re-reads the start destination's argument list on every access. The graph
   * therefore declares exactly the arguments of its start screen; adding an argument to that
   * screen adds it here with no change to this file.
   */
  public final override val arguments: List<NamedNavArgument>
    get() = startRoute.arguments

  /**
   * Returns a fixed name instead of Kotlin's default object text, which includes a hash that
   * varies between runs, keeping logs and debug output stable.
   */
  public override fun toString(): String = "DetailPaneGraph"

  /**
   * NoTransitions is used as the graph's default transition style, so unless a destination sets
   * its own style, moving between destinations inside this host does not animate.
   */
  public override val defaultTransitions: NavHostAnimatedDestinationStyle = NoTransitions
}
