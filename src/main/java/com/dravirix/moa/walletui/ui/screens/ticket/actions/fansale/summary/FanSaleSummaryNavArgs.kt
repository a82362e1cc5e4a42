package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import kotlinx.serialization.Serializable

/** The passes of a fan sale offer. */
@Serializable
data class PassIdsNavArgs(val passIds: List<String>)

/** The offer to sum up: its passes and the offer's id. */
data class FanSaleSummaryNavArgs(val passIdsNavArgs: PassIdsNavArgs, val uuid: String)

/** The offer that was published. */
data class FanSalePublishNavArgs(val uuid: String)
