package com.dravirix.moa.shared.features.onboarding.data

import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.shared.features.onboarding.domain.OnBoardingRepository

/** Keeps the flag in the core SDK's key-value store on the device; false until it is set. */
internal class OnBoardingRepositoryImpl(private val keyValueStore: CoreKeyValueStore) : OnBoardingRepository {
    /**
     * A missing value, or anything other than "true" in any case, reads as false.
     */
    override suspend fun hasOnBoardingBeenShown(): Boolean = keyValueStore.getString(KEY_SHOWN).toBoolean()

    override suspend fun setHasOnBoardingBeenShown(shown: Boolean) {
        keyValueStore.putString(KEY_SHOWN, shown.toString())
    }

    private companion object {
        /**
         * Renaming this key makes every device read false again.
         */
        const val KEY_SHOWN = "onboarding.shown"
    }
}
