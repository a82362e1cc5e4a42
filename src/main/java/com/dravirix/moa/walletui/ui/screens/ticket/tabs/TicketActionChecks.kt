package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

/** The first guard of every ticket action: it goes ahead only while the device is connected. */
internal open class TicketTabScreenViewModelConnectionCheck(private val viewModel: TicketTabScreenViewModel) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = viewModel.connectionGuard.isConnected()
}

/** The second guard of the pass actions: the user is logged in and the ticket's pass still allows the action. */
internal open class TicketTabScreenViewModelActionAllowedCheck(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = viewModel.actionAllowedUseCase.call(
        viewModel.navArgs.tdlEventId,
        ticketActionData.tdlTicketId,
        ticketActionData.ticketAction,
    )
}

internal class FanSaleConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class FanSalePendingConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class TicketPersonalizationConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class ForwardTicketConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class HandBackTicketConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class CancelForwardTicketConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class ETicketConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class CalendarShareConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class EventShareConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class PrintTicketDirectConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)
internal class CancelTicketConnectionCheck(viewModel: TicketTabScreenViewModel) : TicketTabScreenViewModelConnectionCheck(viewModel)

internal class TicketPersonalizationAllowedCheck(viewModel: TicketTabScreenViewModel, ticketActionData: TicketActionData) :
    TicketTabScreenViewModelActionAllowedCheck(viewModel, ticketActionData)
internal class ForwardTicketAllowedCheck(viewModel: TicketTabScreenViewModel, ticketActionData: TicketActionData) :
    TicketTabScreenViewModelActionAllowedCheck(viewModel, ticketActionData)
internal class HandBackTicketAllowedCheck(viewModel: TicketTabScreenViewModel, ticketActionData: TicketActionData) :
    TicketTabScreenViewModelActionAllowedCheck(viewModel, ticketActionData)
