/*
 * Defines the detail-pane destination for picking tickets to personalize. It takes three required
 * path arguments: a ticket id, an event id and a maximum item count. Callers build a Direction
 * with invoke, which writes the three values as path segments in a fixed order. On arrival,
 * argsFrom reads them back from a Bundle or SavedStateHandle into
 * TicketPersonalizationTicketSelectionNavArgs. Each reader throws a RuntimeException naming the
 * first missing argument, so the route, the argument list and both readers must keep the same
 * keys.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.PersonalizationTicketSelectionScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionNavArgs
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public data object DetailPanePersonalizationTicketSelectionScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<TicketPersonalizationTicketSelectionNavArgs> {
  public override val baseRoute: String =
      "detail_pane/personalization_ticket_selection_screen"

  /**
   * Path segments make all three values required, and their position carries meaning. The invoke
   * below must write the ticket id, event id and maxItems in exactly this order.
   */
  public override val route: String = "${baseRoute}/{tdlTicketId}/{tdlEventId}/{maxItems}"

  /**
   * No nullable flag or default is set, so each argument has to be present in the route.
   */
  public override val arguments: List<NamedNavArgument>
      get() = listOf(
      navArgument("tdlTicketId") {
        type = stringNavType
      },
  navArgument("tdlEventId") {
        type = stringNavType
      },
  navArgument("maxItems") {
        type = intNavType
      })

  /**
   * The keys are checked in order: ticket id, then event id, then maxItems. If both ids are
   * missing, only the message about 'tdlTicketId' is thrown.
   */
  public override fun argsFrom(bundle: Bundle?): TicketPersonalizationTicketSelectionNavArgs =
      TicketPersonalizationTicketSelectionNavArgs(
    tdlTicketId = stringNavType.safeGet(bundle,
        "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
    tdlEventId = stringNavType.safeGet(bundle,
        "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
    maxItems = intNavType.safeGet(bundle,
        "maxItems") ?: throw RuntimeException("'maxItems' argument is mandatory, but was not present!"))

  /**
   * Applies the same mandatory rules as the Bundle reader, so both sources fail the same way on a
   * missing value.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle):
      TicketPersonalizationTicketSelectionNavArgs =
      TicketPersonalizationTicketSelectionNavArgs(
    tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId")
        ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
    tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
        ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
    maxItems = intNavType.get(savedStateHandle,
        "maxItems") ?: throw RuntimeException("'maxItems' argument is mandatory, but was not present!"))

  /**
   * The string values are serialized with their key names, but maxItems goes through intNavType
   * without one. For example, (t, e, 3) gives baseRoute plus three slash-prefixed segments in that
   * order.
   */
  public operator fun invoke(
    tdlTicketId: String,
    tdlEventId: String,
    maxItems: Int,
  ): Direction = Direction(baseRoute +
      "/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}" +
      "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}" +
      "/${intNavType.serializeValue(maxItems)}")

  public override operator fun invoke(navArgs: TicketPersonalizationTicketSelectionNavArgs): Direction =
      invoke(
    tdlTicketId = navArgs.tdlTicketId,
    tdlEventId = navArgs.tdlEventId,
    maxItems = navArgs.maxItems)

  @Composable
  public override fun DestinationScope<TicketPersonalizationTicketSelectionNavArgs>.Content() {
    // The screen is called with no parameters.
    PersonalizationTicketSelectionScreen()
  }
}
