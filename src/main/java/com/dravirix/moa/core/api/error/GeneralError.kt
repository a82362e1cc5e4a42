package com.dravirix.moa.core.api.error

/** The errors that any network call may end in (see KtorApi.mapException and mapResponseException). */
sealed class GeneralError(message: String? = null) : SDKException(message) {
    /** [code] is the HTTP status when there was one. */
    class Unknown(val code: Int? = null) : GeneralError("Unknown error${code?.let { " (HTTP $it)" }.orEmpty()}")
    /**
     * Unknown(404) reads "Unknown error (HTTP 404)"; without a code it reads "Unknown error".
     */
    class NoInternet : GeneralError("No internet connection")
    class SystemNotAvailable : GeneralError("System not available")
    class InvalidDevice : GeneralError("Invalid device: the system time is set manually")
    class ForbiddenOrNotAvailable : GeneralError("Forbidden or not available")
    /**
     * An object: one shared instance, unlike the other errors, which are created fresh each time.
     */
    object InvalidAPIInterface : GeneralError("The answer does not fit the API interface")
}
