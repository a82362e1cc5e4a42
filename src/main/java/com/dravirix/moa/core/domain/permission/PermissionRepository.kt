package com.dravirix.moa.core.domain.permission

import com.dravirix.moa.core.api.analytics.TrackingConsentOption

interface PermissionRepository {
    /**
     * Suspends until the repository has handled the given list of options.
     */
    suspend fun savePermittedTrackingConsents(options: List<TrackingConsentOption>)
}
