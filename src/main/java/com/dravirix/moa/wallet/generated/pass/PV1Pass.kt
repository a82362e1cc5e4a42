package com.dravirix.moa.wallet.generated.pass

import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintDataEntity
import com.dravirix.moa.wallet.data.syncupdate.models.NextJobConfig
import kotlinx.serialization.Serializable

/** The pass API's answer: the customer's passes, and when the backend wants the next update, if at all. */
@Serializable
data class PV1PassList(
    val passes: List<PV1Pass> = emptyList(),
    val nextJob: NextJobConfig? = null,
)

/** A pass; durations are ISO-8601 (forwardStart: how long before the event start a transfer opens). */
@Serializable
data class PV1Pass(
    val passId: String,
    val tdlTicketId: String,
    val tdlEventId: String,
    val tdlOrderId: String? = null,
    val holderId: String? = null,
    val purchaserId: String? = null,
    val state: String? = null,
    val barcode: String? = null,
    val barcodeVisible: String? = null,
    val printData: PrintDataEntity? = null,
    val personalization: PersonalizationEntity? = null,
    val claimId: String? = null,
    val used: Boolean? = null,
    val cancellationAllowed: Boolean? = null,
    val rejectionAllowed: Boolean? = null,
    val repersonalizationAllowed: Boolean? = null,
    val resaleAllowed: Boolean? = null,
    val claimAllowed: Boolean? = null,
    val forwardStart: String? = null,
    val forwardEnd: String? = null,
    val freePersonalization: Boolean? = null,
    val externalRepersonalization: Boolean? = null,
    val reconciliationSucceed: Boolean? = null,
    val timeslotStart: String? = null,
    val timeslotEnd: String? = null,
    val timeslotName: String? = null,
)
