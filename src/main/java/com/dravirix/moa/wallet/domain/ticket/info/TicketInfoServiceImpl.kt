/*
 * Builds the localized labels, highlight bubbles and action lists shown for a wallet ticket from
 * its pass, its order ticket, the live event and SDK feature flags. Each public method returns its
 * wrapper only when there is something to show, and null otherwise. The basic, medium and extended
 * info levels all share collectTicketStatusInfo for state and hint texts. Action labels come from
 * collectActionInfoBasic for short labels or collectActionInfoExtended for long ones. Fixed index
 * lists decide the order of actions, and re-personalization is dropped whenever the SDK lacks that
 * feature. The class keeps no state of its own beyond the injected repositories and clock.
 */
package com.dravirix.moa.wallet.domain.ticket.info

import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainAndSubTypeMapping
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.BubbleDefinition
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import com.dravirix.moa.wallet.api.ticket.models.isResold
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import kotlin.time.Clock

/**
 * The live event repository maps an event's main and sub type to a mapping category. The SDK
 * config repository answers feature-flag checks. The clock is read only to decide whether an event
 * still lies in the future for calendar sharing.
 */
internal class TicketInfoServiceImpl(private val liveEventRepository: LiveEventRepository, private val sdkConfigRepository: SDKConfigRepository, private val clock: Clock) : TicketInfoService {
    /**
     * Selects how much status detail collectTicketStatusInfo produces. BASIC is the only level
     * that adds the holder name, and the only level where an order ticket without a pass yields
     * status. EXTENDED is the only level that can add the cancellable hint for an ASSIGNED pass.
     */
    private enum class TicketStatusType { BASIC, TOP, EXTENDED }

    override fun getDetailTicketGroupHeader(
        groupType: TicketGroupingType,
        noOfTickets: Int,
        eventMainType: LiveEventMainType?,
        eventSubType: LiveEventSubType?
    ): DetailSubHeader {
        // The one mapping value drives both the plural count text and the header text below.
        val mappingType = liveEventRepository.getLiveEventTypeMapping(eventMainType, eventSubType)

        // The count text exists only for a positive count; for zero or a negative count subHeader
        // is null, but noOfItems still carries the raw number. This when has no else branch, so a
        // new mapping value fails to compile until it gets a branch here.
        val noOfTicketText = if (noOfTickets > 0) when (mappingType) {
            LiveEventMainAndSubTypeMapping.TICKET -> PluralResourceEnum.no_of_ticket
            LiveEventMainAndSubTypeMapping.EXTRA -> PluralResourceEnum.no_of_extra
            LiveEventMainAndSubTypeMapping.ITEM -> PluralResourceEnum.no_of_item
            LiveEventMainAndSubTypeMapping.RESERVATION -> PluralResourceEnum.no_of_reservation
            LiveEventMainAndSubTypeMapping.VOUCHER -> PluralResourceEnum.no_of_voucher
        } else null

        // For EXTRA, ITEM, RESERVATION and VOUCHER only active and sold have their own header, so
        // any other grouping, transfered included, gets the cancelled header. For example, VOUCHER
        // with transfered yields detail_ticketgroup_vouchers_cancelled. Only the fallback branch
        // has a transfered header.
        val headerTypeDetails = when(mappingType) {
            LiveEventMainAndSubTypeMapping.EXTRA ->  when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_extras_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_extras_sold
                else -> TextResourceEnum.detail_ticketgroup_extras_cancelled
            }
            LiveEventMainAndSubTypeMapping.ITEM ->  when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_items_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_items_sold
                else -> TextResourceEnum.detail_ticketgroup_items_cancelled
            }
            LiveEventMainAndSubTypeMapping.RESERVATION -> when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_reservations_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_reservations_sold
                else -> TextResourceEnum.detail_ticketgroup_reservations_cancelled
            }
            LiveEventMainAndSubTypeMapping.VOUCHER -> when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_vouchers_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_vouchers_sold
                else -> TextResourceEnum.detail_ticketgroup_vouchers_cancelled
            }
            else -> when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_sold
                TicketGroupingType.transfered -> TextResourceEnum.detail_ticketgroup_transfered
                else -> TextResourceEnum.detail_ticketgroup_cancelled
            }
        }

        return DetailSubHeader(title = headerTypeDetails, subHeader = noOfTicketText, noOfItems = noOfTickets, subHeaderText = TextResourceEnum.detail_ticketgroup_subtitle)
    }

    /**
     * A pass the current user holds decides the bubble by its state. Every other case, including a
     * pass held by someone else, falls back to the order ticket, and the result is null when there
     * is no order ticket.
     */
    override fun getTicketTopBubble(ticket: Ticket): BubbleDefinition? {
        val cancelledBubble = BubbleDefinition(TextResourceEnum.bubble_cancelled, InfoHighlightEnum.PINK)
        val soldBubble = BubbleDefinition(TextResourceEnum.bubble_sold, InfoHighlightEnum.GREEN)
        val pass = ticket.pass
        return if (pass != null && pass.isCurrentUserPassHolder) {
            when (pass.state) {
                PassState.ISSUING -> BubbleDefinition(TextResourceEnum.bubble_pass_issuing, InfoHighlightEnum.PINK)
                // A cancelled pass that was resold shows the green sold bubble instead of the pink
                // cancelled one.
                PassState.CANCELLED -> if (ticket.isResold) soldBubble else cancelledBubble
                PassState.CANCELLATION -> BubbleDefinition(TextResourceEnum.bubble_refund_requested, InfoHighlightEnum.PINK)
                PassState.BLOCKED -> BubbleDefinition(TextResourceEnum.bubble_pending_reconciliation, InfoHighlightEnum.PINK)
                else -> null
            }
        } else ticket.orderTicket?.let { orderTicket ->
            if (ticket.isResold)
                soldBubble
            else if (orderTicket.ticketState == OrderTicketState.STANDARD &&
                (orderTicket.ticketType == OrderTicketType.STANDARD ||
                    orderTicket.ticketType == OrderTicketType.TICKET_DIRECT)
            )
                BubbleDefinition(TextResourceEnum.bubble_no_entry_ticket, InfoHighlightEnum.PINK)
            else if (orderTicket.ticketState == OrderTicketState.CANCELLED)
                cancelledBubble
            else
                null
        }
    }

    /**
     * The holder row depends on ticket.pass, while the holder id and every other value come from
     * the pass argument. The holder row is skipped when holderId is null.
     */
    override suspend fun getPassTicketInfo(ticket: Ticket, pass: TicketPass, showBarcode: Boolean, event: LiveEvent?): TicketInfoWrapper? {
        val infoElements = mutableListOf<TicketInfoElement>()
        if (ticket.pass?.isCurrentUserPassHolder == true) {
            pass.holderId?.let {
                infoElements.add(TicketInfoElement(TextResourceEnum.ticket_ticketinfo_holder, it))
            }
        }
        // The pass id is always added, whatever the pass state.
        infoElements += TicketInfoElement(TextResourceEnum.ticket_ticketinfo_passid, pass.id)

        // The barcode stays hidden while the pass is ISSUING, even when showBarcode is true, and
        // also when the pass has no barcode.
        if (pass.state != PassState.ISSUING) {
            pass.barcode?.let {
                if (showBarcode) {
                    infoElements += TicketInfoElement(TextResourceEnum.ticket_ticketinfo_barcode, it)
                }
            }
        }
        return if (infoElements.isNotEmpty())
            TicketInfoWrapper(TextResourceEnum.ticket_ticketinfo_headline, infoElements)
        else
            null
    }

    /**
     * Only the transfer actions can appear at this level, and the first TRANSFER_START or
     * TRANSFER_RESET in the pass's own order wins. For example, allowedActions [FAN_SALE,
     * TRANSFER_RESET] gives one action labelled info_pass_pendingclaim_action. Without a pass,
     * only order-ticket personalization can produce a result.
     */
    override fun getTicketInfoBasic(ticket: Ticket): TicketInfoBasic? {
        val pass = ticket.pass
        val statusInfo = collectTicketStatusInfo(ticket = ticket, type = TicketStatusType.BASIC)
        return if (pass != null) {
            val transferCTA = pass.allowedActions.firstOrNull { listOf(TicketCTA.TRANSFER_START, TicketCTA.TRANSFER_RESET).contains(it) }
            val actionInfo = collectActionInfoBasic(action = transferCTA)

            // Reaching the else branch means statusInfo is null as well, so it yields null.
            if (listOfNotNull(actionInfo, statusInfo).isNotEmpty())
                TicketInfoBasic(statusInfo = statusInfo, actionInfo = actionInfo)
            else
                statusInfo?.let { TicketInfoBasic(statusInfo = it, actionInfo = null) }
        } else
            statusInfo?.let { TicketInfoBasic(statusInfo = it, actionInfo = null) }
    }

    /**
     * Returns a result only when a pass exists. The pass's actions are kept only if they are in
     * the allowed set and are then sorted by that set's index, not by the pass's order. For
     * example, [FAN_SALE, TRANSFER_START, REQUEST_CANCELLATION] becomes [TRANSFER_START,
     * FAN_SALE].
     */
    override fun getTicketInfoMedium(ticket: Ticket): TicketInfoMedium? {
        val pass = ticket.pass
        val statusInfo = collectTicketStatusInfo(ticket = ticket, type = TicketStatusType.TOP)
        return if (pass != null) {
            val ticketActions = pass.allowedActions
            val mediumActionInfosOrderd = mutableListOf(
                TicketCTA.TRANSFER_START,
                TicketCTA.TRANSFER_RESET,
                TicketCTA.FAN_SALE,
                TicketCTA.RE_PERSONALIZATION
            ).apply {
                if (!sdkConfigRepository.hasFeature(SDKFeature.TICKET_ACTION_REPERSONALIZATION)) remove(TicketCTA.RE_PERSONALIZATION)
            }.let { availableActions ->
                val criteriaMap = availableActions.withIndex().associate { (index, item) -> item to index }
                val actionComparator = compareBy<TicketCTA> { criteriaMap[it] }
                ticketActions.filter { availableActions.contains(it) }.sortedWith(actionComparator)
            }.mapNotNull { collectActionInfoBasic(it) }.toListOrNull()

            // Non-null when there is at least one action or some status text.
            if (listOfNotNull(mediumActionInfosOrderd, statusInfo).isNotEmpty())
                TicketInfoMedium(statusInfo = statusInfo, actions = mediumActionInfosOrderd)
            else
                null
        } else
            null
    }

    /**
     * Primary actions are pass transactions; secondary actions are UI interactions. Both come from
     * one combined list that is later split by the two order lists below.
     */
    override fun getTicketInfoExtended(ticket: Ticket, liveEvent: LiveEvent?): TicketInfoExtended? {
        val pass = ticket.pass
        val statusInfo = collectTicketStatusInfo(ticket = ticket, type = TicketStatusType.EXTENDED)
        val extendedActionInfoOrder = listOf(
            TicketCTA.REQUEST_CANCELLATION,
            TicketCTA.TRANSFER_START,
            TicketCTA.TRANSFER_RESET,
            TicketCTA.FAN_SALE,
            TicketCTA.RE_PERSONALIZATION,
            TicketCTA.HAND_BACK_HOLDER,
            TicketCTA.FAN_SALE_PENDING
        )
        // actions that are ui interactions rather than pass transactions
        val simpleActionInfoOrder = listOf(
            TicketCTA.CALENDAR_SHARE,
            TicketCTA.EVENT_SHARE,
            TicketCTA.SHOW_E_TICKET,
            TicketCTA.PRINT_TICKET_DIRECT
        )
        // Actions that are not in extendedActionInfoOrder get a null key. compareBy sorts null
        // before any value and the sort is stable, so simple actions move to the front in their
        // original order, and the split below removes them from the primary list anyway.
        val criteriaMap = extendedActionInfoOrder.withIndex().associate { (index, item) -> item to index }
        val actionComparator = compareBy<TicketCTA> { criteriaMap[it] }

        // Pass actions take precedence; a pass with an empty action list still blocks the order
        // ticket's actions.
        val extendedSimpleActions = pass?.allowedActions ?: ticket.orderTicket?.allowedActions
        var actions: MutableList<TicketCTA>? = extendedSimpleActions
            ?.sortedWith(actionComparator)?.toMutableList()

        // Applied after sorting, so removing the action does not disturb the order of the rest.
        if (!sdkConfigRepository.hasFeature(SDKFeature.TICKET_ACTION_REPERSONALIZATION) && actions != null) actions.remove(TicketCTA.RE_PERSONALIZATION)
        // Share actions are appended only when this feature is on and the event has both a web
        // event id and a name. When the ticket had no actions at all, a new list is created, so
        // share actions can still appear on their own.
        if (sdkConfigRepository.hasFeature(SDKFeature.PROVIDE_ADDITIONAL_TICKET_ACTION))
            if (liveEvent?.webEventId != null && liveEvent.name != null) {
                val shareActions = actions ?: mutableListOf<TicketCTA>()
                actions = shareActions
                // Calendar sharing needs a start date, both the date and the time shown, and a
                // start strictly later than now. When it applies, it is added before EVENT_SHARE,
                // so the two keep that order.
                liveEvent.startDate?.let { startDate ->
                    if (liveEvent.showEventDate && liveEvent.showEventTime && startDate > clock.now()) {
                        shareActions += TicketCTA.CALENDAR_SHARE
                    }
                }
                shareActions += TicketCTA.EVENT_SHARE
            }
        // Every action value appears in exactly one of the two order lists, so each action lands
        // in either the primary or the secondary list.
        val extendedActions = actions?.filter { extendedActionInfoOrder.contains(it) }
        val simpleActions = actions?.filter { simpleActionInfoOrder.contains(it) }

        // An empty list becomes null so that it counts as absent in the final check.
        val extendedActionInfos = extendedActions?.map { collectActionInfoExtended(it) }?.toListOrNull()

        val extendedSimpleActionInfo = simpleActions?.map { collectActionInfoExtended(it) }?.toListOrNull()

        // Returns null only when there are no primary actions, no secondary actions and no status.
        return if (listOfNotNull(extendedActionInfos, extendedSimpleActionInfo, statusInfo).isNotEmpty())
            TicketInfoExtended(statusInfo = statusInfo, primaryActions = extendedActionInfos, secondaryActions = extendedSimpleActionInfo)
        else
            null
    }

    /**
     * Applies only to order tickets that are not of PASS type, are in STANDARD state and carry
     * personalization data. Pass-backed names come from collectTicketStatusInfo instead.
     */
    override fun getPersonalisationInfo(ticket: Ticket): TicketInfoWrapper? {
        val orderTicket = ticket.orderTicket ?: return null
        if (orderTicket.ticketType != OrderTicketType.PASS &&
            orderTicket.ticketState == OrderTicketState.STANDARD &&
            orderTicket.personalizationData != null
        ) {
            val infoElements = mutableListOf<TicketInfoElement>()
            // The first name and the last name each get their own row, and a null part is skipped
            // rather than shown empty.
            orderTicket.personalizationData?.let { personalizationData ->
                val firstName = personalizationData.firstName
                if (firstName != null) {
                    infoElements += TicketInfoElement(TextResourceEnum.ticket_personalisationinfo_firstname, firstName)
                }
                val lastName = personalizationData.lastName
                if (lastName != null) {
                    infoElements += TicketInfoElement(TextResourceEnum.ticket_personalisationinfo_lastname, lastName)
                }
            }
            // This acts only as a non-empty test. When both names are null, the method returns
            // null.
            if (infoElements.takeIf { it.isNotEmpty() }?.toList() != null)
                return TicketInfoWrapper(TextResourceEnum.ticket_personalisationinfo_title, infoElements)
        }
        return null
    }

    /**
     * Turns both a null list and an empty list into null, so listOfNotNull checks treat a missing
     * action list and an empty one the same way.
     */
    private fun <T> List<T>?.toListOrNull(): List<T>? = if (this.isNullOrEmpty()) null else this

    /**
     * The when has no else branch, so every action value needs a long label here, and adding a new
     * action without one fails to compile.
     */
    private fun collectActionInfoExtended(action: TicketCTA): ActionInfo {
        val text = when (action) {
            TicketCTA.CALENDAR_SHARE -> TextResourceEnum.cta_calendarshare_long
            TicketCTA.EVENT_SHARE -> TextResourceEnum.cta_eventshare_long
            TicketCTA.FAN_SALE -> TextResourceEnum.cta_fansale_long
            TicketCTA.TRANSFER_START -> TextResourceEnum.info_pass_assigned_transfer_action_long
            TicketCTA.TRANSFER_RESET -> TextResourceEnum.info_pass_pendingclaim_action_long
            TicketCTA.HAND_BACK_HOLDER -> TextResourceEnum.info_pass_handback_action_long
            TicketCTA.REQUEST_CANCELLATION -> TextResourceEnum.info_pass_cancellable_action_long
            TicketCTA.RE_PERSONALIZATION -> TextResourceEnum.info_pass_reperso_action_long
            TicketCTA.SHOW_E_TICKET -> TextResourceEnum.cta_show_eticket_long
            TicketCTA.PRINT_TICKET_DIRECT -> TextResourceEnum.cta_print_ticket_direct_long
            TicketCTA.FAN_SALE_PENDING -> TextResourceEnum.info_ticket_on_resale_action_long
        }
        return ActionInfo(action = action, label = text)
    }

    /**
     * Only four actions have short labels. Any other action, or a null action, yields null, which
     * callers either drop or treat as having no action.
     */
    private fun collectActionInfoBasic(action: TicketCTA?): ActionInfo? =
        action?.let {
            when (it) {
                TicketCTA.FAN_SALE -> ActionInfo(action = it, label = TextResourceEnum.cta_fansale_short)
                TicketCTA.TRANSFER_START -> ActionInfo(action = it, label = TextResourceEnum.info_pass_assigned_transfer_action)
                TicketCTA.TRANSFER_RESET -> ActionInfo(action = it, label = TextResourceEnum.info_pass_pendingclaim_action)
                TicketCTA.RE_PERSONALIZATION -> ActionInfo(action = it, label = TextResourceEnum.info_pass_reperso_action)
                else -> null
            }
        }

    private fun collectTicketStatusInfo(ticket: Ticket, type: TicketStatusType): TicketStatusInfo? {
        val pass = ticket.pass
        return if (pass != null) {
            // The holder's name is shown only at BASIC level. A personalization string from print
            // data is preferred, and the pass's first and last name are used only when print data
            // gives none.
            val personalizationInfo =
                if (pass.isCurrentUserPassHolder && type == TicketStatusType.BASIC)
                    pass.printData?.personalizationData ?:
                        collectPersonalizationInfo(pass.personalizationData)
                else
                    null

            // The holder gets texts based on the pass state. A purchaser whose pass was forwarded
            // gets the fixed transferred texts. Anyone else gets no state and no hint.
            val (stateText, hintText) = if (pass.isCurrentUserPassHolder)
                collectPassStateAndHintForHolder(pass, type, ticket.isResold)
            else if (pass.wasForwardedToCustomerAsPurchaser)
                Pair(TextResourceEnum.info_pass_transfered_state, TextResourceEnum.info_pass_transfered_hint)
            else
                Pair(null, null)

            // Returns null when the state, the hint and the name are all absent.
            if (listOfNotNull(stateText, hintText, personalizationInfo).isNotEmpty())
                TicketStatusInfo(status = stateText, hint = hintText, personalizationsInfo = personalizationInfo)
            else
                null
        } else if (ticket.orderTicket != null && type == TicketStatusType.BASIC) { // check order ticket if no pass was found; status info only for basic
            // Without a pass, status comes only from the order ticket's name, and only at BASIC
            // level.
            collectPersonalizationInfo(ticket.orderTicket?.personalizationData)?.let { printPerson ->
                TicketStatusInfo(status = null, hint = null, personalizationsInfo = printPerson)
            }
        } else
            null
    }

    /**
     * Joins whichever name parts exist with one space. For example, first "A" and last "B" give "A
     * B", first "A" alone gives "A", and no parts at all give null.
     */
    private fun collectPersonalizationInfo(personalizationData: PersonalizationData?): String? =
        listOfNotNull(personalizationData?.firstName, personalizationData?.lastName).let {
            if (it.isNotEmpty()) it.joinToString(" ") else null
        }

    /**
     * The type argument matters only for ASSIGNED, which gets a hint only at EXTENDED level and
     * only when cancellation is allowed. A cancelled pass that was resold returns no texts,
     * leaving the sold state to the top bubble. Unlisted states give a pair of nulls.
     */
    private fun collectPassStateAndHintForHolder(pass: TicketPass, type: TicketStatusType, isResold: Boolean): Pair<TextResourceEnum?, TextResourceEnum?> {
        var state: TextResourceEnum? = null
        var hint: TextResourceEnum? = null
        when (pass.state) {
            PassState.CANCELLATION -> state = TextResourceEnum.info_pass_cancellation_state
            PassState.CANCELLED -> if (isResold) {
                return Pair(null, null)
                } else {
                    state = TextResourceEnum.info_ticket_cancelled_state
                }
            PassState.RESALE -> {
                state = TextResourceEnum.info_ticket_resale_state; hint = TextResourceEnum.info_ticket_resale_hint
            }

            PassState.PENDING_CLAIM -> {
                state = TextResourceEnum.info_pass_pendingclaim_state; hint = TextResourceEnum.info_pass_pendingclaim_hint
            }

            PassState.ASSIGNED -> hint =
                if (type == TicketStatusType.EXTENDED && pass.allowedActions.contains(TicketCTA.REQUEST_CANCELLATION)) TextResourceEnum.info_pass_cancellable_hint
                else null

            else -> {}
        }
        return Pair(state, hint)
    }
}
