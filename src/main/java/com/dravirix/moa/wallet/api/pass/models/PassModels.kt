package com.dravirix.moa.wallet.api.pass.models

/** The states of a pass; [value] is the pass API's name of the state. */
enum class PassState(val value: String) {
    ISSUING("ISSUING"),
    ASSIGNED("ASSIGNED"),
    PENDING_CLAIM("PENDING_CLAIM"),
    RESALE("RESALE"),
    CANCELLATION("CANCELLATION"),
    CANCELLED("CANCELLED"),
    BLOCKED("BLOCKED"),
    /**
     * This entry is the API's own UNKNOWN; a name it does not know gives null from from, not this
     * entry.
     */
    UNKNOWN("UNKNOWN"),
    ;

    companion object {
        /** Null for a value that names no state. */
        fun from(value: String?): PassState? = entries.firstOrNull { it.value == value }
    }
}

/** The name a ticket is personalized for. */
@kotlinx.serialization.Serializable
data class PersonalizationData(
    val firstName: String?,
    val lastName: String?,
)
