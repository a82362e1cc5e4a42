package com.dravirix.moa.walletui.ui.models

/** The logged-in customer. */
data class CustomerInfo(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val customerId: String? = null,
) {
    /** First and last name, as far as known. */
    fun fullName(): String = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
