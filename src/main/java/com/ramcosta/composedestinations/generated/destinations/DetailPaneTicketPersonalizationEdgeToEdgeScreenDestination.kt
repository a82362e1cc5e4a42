/*
 * Declares an edge-to-edge dialog destination for the ticket personalization screen that needs two
 * string ids, a ticket id and an event id. Navigating goes through invoke, which serializes both
 * ids into path segments after the base route. When the destination opens, argsFrom rebuilds the
 * typed nav args from either the SavedStateHandle or the Bundle. The keys must match across the
 * route placeholders, the arguments list and both argsFrom methods; otherwise an id cannot be read
 * back and argsFrom throws.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination : BaseRoute(),
    TypedDestinationSpec<TicketPersonalizationScreenNavArgs> {
  override val baseRoute: String = "DetailPaneTicketPersonalizationEdgeToEdgeScreen"

  /**
   * The segment order must match invoke: ids T1 and E9, if serialized unchanged, give
   * "DetailPaneTicketPersonalizationEdgeToEdgeScreen/T1/E9".
   */
  override val route: String =
      "$baseRoute/{tdlTicketId}/{tdlEventId}"

  override val style: DestinationStyle = EdgeToEdgeDialogStyle

  @Composable
  override fun DestinationScope<TicketPersonalizationScreenNavArgs>.Content() {
    // Only the navigator is passed; the typed args are not handed to the screen here.
    TicketPersonalizationScreen(
      navigator = destinationsNavigator,
    )
  }

  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("tdlTicketId") {
        type = stringNavType
      },
      navArgument("tdlEventId") {
        type = stringNavType
      }
    )

  /**
   * Reads each id by its key; if one is missing, this throws a RuntimeException naming that key
   * instead of building args with an absent id.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): TicketPersonalizationScreenNavArgs =
      TicketPersonalizationScreenNavArgs(
      tdlTicketId = stringNavType[savedStateHandle, "tdlTicketId"]
      	?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
      tdlEventId = stringNavType[savedStateHandle, "tdlEventId"]
      	?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
    )

  /**
   * The bundle may be null by its type; any id that reads back as null throws the same way.
   */
  override fun argsFrom(bundle: Bundle?): TicketPersonalizationScreenNavArgs =
      TicketPersonalizationScreenNavArgs(
      tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId")
      	?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
      tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
      	?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
    )

  /**
   * Returns the fixed object name rather than the route, so the string form never contains the
   * ids.
   */
  override fun toString(): String = "DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination"


  /**
   * @param tdlTicketId described in [TicketPersonalizationScreenNavArgs.tdlTicketId]
   * @param tdlEventId described in [TicketPersonalizationScreenNavArgs.tdlEventId]
   */
  operator fun invoke(tdlTicketId: String, tdlEventId: String): Direction =
      Direction("$baseRoute/${stringNavType.serializeValue("tdlTicketId",
      tdlTicketId)}/${stringNavType.serializeValue("tdlEventId", tdlEventId)}")

  /**
   * @param navArgs whose ticket and event ids are placed into the route
   */
  override operator fun invoke(navArgs: TicketPersonalizationScreenNavArgs): Direction =
      invoke(navArgs.tdlTicketId, navArgs.tdlEventId)
}
