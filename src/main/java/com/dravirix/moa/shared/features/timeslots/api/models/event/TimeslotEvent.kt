package com.dravirix.moa.shared.features.timeslots.api.models.event

import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot
import kotlinx.serialization.Serializable

/**
 * One day of a timeslot series with its timeslots. Loaded with a promotion, its prices are the
 * promotion's and [promotionId] names it.
 */
@Serializable
data class TimeslotEvent(
    val id: String,
    val timezone: String? = null,
    val currencySymbol: String? = null,
    val timeslots: List<Timeslot>? = null,
    val flexDayTimeslots: List<Timeslot>? = null,
    val comboDeals: List<TimeslotComboDeal>? = null,
    val promotions: List<TimeslotEventPromotion>? = null,
    val deliveryInfo: List<TimeslotDeliveryInfo>? = null,
    val promotionId: String? = null,
    val legalText: String? = null,
    val commissionText: String? = null,
    val commissionUrl: String? = null,
    val promoterText: String? = null,
    val venueGroupId: String? = null,
    val ticketInfoUrl: String? = null,
    val additionalInfo: String? = null,
    val importantInfo: String? = null,
)

/** A promotion of the event; a closed one is unlocked with a code. */
@Serializable
data class TimeslotEventPromotion(
    val id: String,
    val title: String,
    val closed: Boolean = false,
    val showTeaserBeforeActivation: Boolean = false,
    val teaserHeadline: String? = null,
    val teaserText: String? = null,
    val teaserImageUrl: String? = null,
)

/** How the tickets reach the buyer. */
@Serializable
data class TimeslotDeliveryInfo(
    val imageUrl: String? = null,
    val title: String,
    val description: String? = null,
    val hint: String? = null,
)

/**
 * In the price category [priceCategoryId], each [sourceAmount] tickets of [sourceTicketId] bring
 * [targetAmount] tickets of [targetTicketId] with them.
 */
@Serializable
data class TimeslotComboDeal(
    val priceCategoryId: String,
    val sourceTicketId: String,
    val sourceAmount: Int,
    val targetTicketId: String,
    val targetAmount: Int,
)
