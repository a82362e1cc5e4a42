package com.dravirix.moa.core.api.permission

import com.dravirix.moa.core.api.analytics.TrackingConsentOption

/**
 * Suspends while the choice is stored; an empty list means no purpose was permitted.
 */
interface PermissionService {
    /** Stores the tracking purposes the user permitted in the consent layer. */
    suspend fun savePermittedTrackingConsents(options: List<TrackingConsentOption>)
}
