package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

/** The first guard of every ticket action: it goes ahead only while the device is connected. */
internal open class TicketTabScreenViewModelConnectionCheck(private val viewModel: TicketTabScreenViewModel) : suspend () -> Boolean {
    /**
     * Only connectionGuard is asked. No ticket data is involved, so the same check fits every
     * action.
     */
    override suspend fun invoke(): Boolean = viewModel.connectionGuard.isConnected()
}

/** The second guard of the pass actions: the user is logged in and the ticket's pass still allows the action. */
internal open class TicketTabScreenViewModelActionAllowedCheck(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Boolean {
    /**
     * The event id comes from navArgs, while the ticket id and the action come from the click. All
     * three go to actionAllowedUseCase.
     */
    override suspend fun invoke(): Boolean = viewModel.actionAllowedUseCase.call(
        viewModel.navArgs.tdlEventId,
        ticketActionData.tdlTicketId,
        ticketActionData.ticketAction,
    )
}

/**
 * Closures 1x1 to 11x1 add nothing to the connection check; each is the first guard of one action.
 */
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure1x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure2x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure3x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure4x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure5x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure6x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure7x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure8x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure9x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure10x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure11x1(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)

/**
 * These three add nothing to the pass check; they share it with its event, ticket and action
 * arguments.
 */
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure3x2(viewModel: TicketTabScreenViewModel, ticketActionData: TicketActionData) :
    TicketTabScreenViewModelActionAllowedCheck(viewModel, ticketActionData)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure4x2(viewModel: TicketTabScreenViewModel, ticketActionData: TicketActionData) :
    TicketTabScreenViewModelActionAllowedCheck(viewModel, ticketActionData)
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure5x2(viewModel: TicketTabScreenViewModel, ticketActionData: TicketActionData) :
    TicketTabScreenViewModelActionAllowedCheck(viewModel, ticketActionData)
