package com.dravirix.moa.wallet.api.pass.models

import kotlinx.serialization.Serializable

/**
 * A pass forwarded to the customer, as its claim link names it: the pass's event (its name, start as
 * ISO-8601, image and venue), the event's legal terms the receiver agrees to (none where blank) and
 * whether the receiver personalizes the pass anew.
 */
@Serializable
data class PassClaim(
    val claimId: String,
    val tdlEventId: String,
    val eventName: String? = null,
    val eventStart: String? = null,
    val showEventTime: Boolean = true,
    val eventImageUrl: String? = null,
    val venueName: String? = null,
    val venueLocation: String? = null,
    val eventLegalOptInText: String? = null,
    val personalizationRequired: Boolean = false,
)

/** The receiver's name on a claimed pass. */
@Serializable
data class PassClaimRequest(val personalization: PersonalizationData? = null)

/** The blocked passes that a TAN unblocks. */
@Serializable
data class TanValidation(val passIds: List<String> = emptyList())
