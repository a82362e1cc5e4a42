package com.dravirix.moa.shared.features.timeslots.api.cartmanager.models

/** A combo deal that a ticket just completed: [sourceAmount] × [sourceName] bring [targetAmount] × [targetName]. */
data class ComboDealHintParametersItem(
    val sourceName: String,
    val sourceAmount: Int,
    val targetName: String,
    val targetAmount: Int,
)
