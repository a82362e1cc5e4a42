package com.dravirix.moa.core.data.permission

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.core.domain.permission.PermissionRepository

class PermissionRepositoryImpl(private val keyValueStore: CoreKeyValueStore) : PermissionRepository {
    override suspend fun savePermittedTrackingConsents(options: List<TrackingConsentOption>) {
        // Stores the options' names joined by ",", e.g. two options A and B give "A,B". The whole
        // stored value is replaced each time.
        keyValueStore.putString(PERMITTED_TRACKING_CONSENTS_KEY, options.joinToString(",") { it.name })
    }

    private companion object {
        const val PERMITTED_TRACKING_CONSENTS_KEY = "permittedTrackingConsents"
    }
}
