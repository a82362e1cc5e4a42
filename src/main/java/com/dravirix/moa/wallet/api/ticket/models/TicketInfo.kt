package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum

/** The status line of a ticket: state text, hint and the name the ticket is personalized for. */
data class TicketStatusInfo(
    val status: TextResourceEnum?,
    val hint: TextResourceEnum?,
    val personalizationsInfo: String?,
)

/** The event detail's ticket row: status and at most one transfer action. */
data class TicketInfoBasic(
    val statusInfo: TicketStatusInfo?,
    val actionInfo: ActionInfo?,
)

/** The ticket tab's header: status and the short actions in their order. */
data class TicketInfoMedium(
    val statusInfo: TicketStatusInfo?,
    val actions: List<ActionInfo>?,
)

/** The ticket tab's bottom: status, the pass actions and the simple (share, show, print) actions. */
data class TicketInfoExtended(
    val statusInfo: TicketStatusInfo?,
    val primaryActions: List<ActionInfo>?,
    val secondaryActions: List<ActionInfo>?,
)

/** A titled list of label and value lines. */
data class TicketInfoWrapper(
    val title: TextResourceEnum,
    val elements: List<TicketInfoElement>,
)

/**
 * One line of a TicketInfoWrapper: a translated label and a value already formatted as text.
 */
data class TicketInfoElement(
    val label: TextResourceEnum,
    val value: String,
)

/** The bubble on top of a ticket card. */
data class BubbleDefinition(
    val text: TextResourceEnum,
    val highlight: InfoHighlightEnum,
)

/**
 * The colour a bubble is highlighted with.
 */
enum class InfoHighlightEnum {
    PINK,
    GREEN,
}

/** The header of a ticket group: its title, the count text of its [noOfItems] tickets and the subtitle. */
data class DetailSubHeader(
    val title: TextResourceEnum,
    val subHeader: PluralResourceEnum?,
    val noOfItems: Int,
    val subHeaderText: TextResourceEnum,
)

/**
 * The entries are lower case on purpose, as the suppression shows; renaming one changes what name
 * and valueOf give.
 */
@Suppress("EnumEntryName")
enum class TicketGroupingType {
    active,
    sold,
    transfered,
    cancelled,
}
