/*
 * Converts a stored pass row into a TicketPass for a given customer. It decides whether that
 * customer is the holder and/or the purchaser and builds the allowed actions from the pass state
 * and its stored flags. For transfers it also checks a time window around the linked live event's
 * start. Stored flags are read through getBoolValue, and a null flag counts as not set. Durations
 * are parsed from non-blank strings with Duration.parse, and the print and personalization data
 * are decoded from JSON.
 */
package com.dravirix.moa.wallet.data.common.persistence.mapper

import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.data.common.takeIfNotBlank
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintDataEntity

import kotlin.time.Duration
import kotlin.time.Instant

import kotlinx.serialization.json.Json

private val json = Json.Default

internal fun PassSQL.toDomainModel(
    customerId: String?,
    liveEvent: LiveEvent?,
    now: Instant,
): TicketPass {
    // A null holder or purchaser id never matches, even when customerId is also null.
    val isPassUser = (p_holderId != null && p_holderId == customerId)
    val isPurchaser = (p_purchaserId != null && p_purchaserId == customerId)
    // State values that PassState.from cannot map fall back to UNKNOWN.
    val domainState = PassState.from(p_passStateValue) ?: PassState.UNKNOWN

    val actions = mutableListOf<TicketCTA>()

    // Only the holder gets actions. A purchaser who is not the holder gets an empty list.
    if (isPassUser) {
        when (domainState) {
            PassState.ASSIGNED -> {
                if (p_cancellationAllowed?.let { getBoolValue(it) } == true) {
                    actions += TicketCTA.REQUEST_CANCELLATION
                }
                if (transferIsAllowed(this, liveEvent, now)) {
                    actions += TicketCTA.TRANSFER_START
                }
                // Handing a pass back is offered only to a holder who is not also the purchaser.
                if (!isPurchaser && p_passRejectionAllowed?.let { getBoolValue(it) } == true) {
                    actions += TicketCTA.HAND_BACK_HOLDER
                }
                if (p_repersonalizationAllowed?.let { getBoolValue(it) } == true) {
                    actions += TicketCTA.RE_PERSONALIZATION
                }
                if (p_resaleAllowed?.let { getBoolValue(it) } == true) {
                    actions += TicketCTA.FAN_SALE
                }
            }
            PassState.RESALE -> {
                actions += TicketCTA.FAN_SALE_PENDING
            }
            PassState.PENDING_CLAIM -> {
                actions += TicketCTA.TRANSFER_RESET
            }
            else -> {}
        }
    }

    return TicketPass(
        id = p_passId,
        holderId = p_holderId,
        barcode = p_barCode,
        state = domainState,
        tdlEventId = p_tdlEventId,
        tdlOrderId = p_tdlOrderId,

        printData = p_printData?.let {
            json.decodeFromString<PrintDataEntity>(it)
                .toDomainModel()
        },

        personalizationData = p_personalizationData?.let {
            json.decodeFromString<PersonalizationEntity>(it)
                .toDomainModel()
        },

        isCurrentUserPassHolder = isPassUser,
        isPurchaser = isPurchaser,
        wasForwardedToCustomerAsHolder = p_purchaserId != p_holderId && isPassUser,
        wasForwardedToCustomerAsPurchaser = p_purchaserId != p_holderId && isPurchaser,
        claimId = p_claimId,
        barcodeVisibleInterval = p_barCodeVisible?.takeIfNotBlank()?.let { Duration.parse(it) },
        isPassUsed = p_passUsed?.let { getBoolValue(it) } ?: false,

        allowedActions = actions,

        freePersonalization = p_freePersonalization?.let { getBoolValue(it) },
        doExternalReissue = p_useExternalRepersonalization?.let { getBoolValue(it) },
        reconciliationSucceed = p_reconciliationSucceed?.let { getBoolValue(it) },
        timeslotEntranceTimes = toEntranceTimes(),
    )
}

/**
 * A set claim flag allows a transfer at once. Otherwise the forward-start duration, the event and
 * its start date are all needed. The window opens at start minus p_forwardStart and, when
 * p_forwardEnd is set, closes before start plus p_forwardEnd. For example, a 20:00 start with
 * PT48H and PT1H allows transfers from 20:00 two days earlier until just before 21:00.
 */
private fun transferIsAllowed(
    passSQL: PassSQL,
    linkedLiveEvent: LiveEvent?,
    now: Instant,
): Boolean {
    if (passSQL.p_claimAllowed?.let { getBoolValue(it) } == true) {
        return true
    }

    val forwardBeforeStartPeriod = passSQL.p_forwardStart
        ?.takeIfNotBlank()?.let { Duration.parse(it) }

    val liveEvent = linkedLiveEvent
    val liveEventStart = liveEvent?.startDate

    return if (forwardBeforeStartPeriod == null || liveEvent == null || liveEventStart == null) {
        false
    } else {
        val timeslotIntervalStart = liveEventStart - forwardBeforeStartPeriod

        // Without an end duration the check becomes `>=` combined with `>`, so the exact opening
        // instant itself returns false. With an end duration the opening instant is included.
        now >= timeslotIntervalStart && when (val fAfter = passSQL.p_forwardEnd?.takeIfNotBlank()?.let { Duration.parse(it) }) {
            null -> {
                // only FwdTime -> only Start time
                now > timeslotIntervalStart
            }
            else -> {
                // both FwdTime & FwdAfterTime
                val timeslotIntervalEnd = liveEventStart + fAfter
                now < timeslotIntervalEnd
            }
        }
    }
}
