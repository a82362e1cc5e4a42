package com.dravirix.moa.core.domain.permission

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.permission.PermissionService

internal class PermissionServiceImpl(private val permissionRepository: PermissionRepository) : PermissionService {
    /**
     * Returns what the repository returns and lets its exceptions through, since nothing wraps the
     * call.
     */
    override suspend fun savePermittedTrackingConsents(options: List<TrackingConsentOption>) =
        permissionRepository.savePermittedTrackingConsents(options)
}
