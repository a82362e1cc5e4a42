package com.dravirix.moa.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.data.KoinCoreDataModulesSettings
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.commonCoreModule
import com.dravirix.moa.core.data.otherComponentsModule
import com.dravirix.moa.core.data.profile.ProfileLikeSQL
import com.dravirix.moa.core.data.repositoryCoreModule
import com.dravirix.moa.core.injection.CoreSDKKoinContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    @Before
    fun startSDKInTestMode() {
        // Test mode is set before the Koin context starts, and stopSDK resets it afterwards so it
        // does not leak into later tests.
        KoinCoreDataModulesSettings.setTestMode(true)
        CoreSDKKoinContext.start(
            ApplicationProvider.getApplicationContext(),
            listOf(commonCoreModule, repositoryCoreModule, otherComponentsModule),
        )
    }

    @After
    fun stopSDK() {
        CoreSDKKoinContext.stop()
        KoinCoreDataModulesSettings.setTestMode(false)
    }

    @Test
    fun aProfileLike_isStoredAndReadBack_andALikeOfTheSameObjectReplacesIt() {
        val queries = CoreSDKDataFactory.appDatabase().profileTablesQueries
        // Both upserts target the same object ("event-7", "EVENT") for "profile-1". Only the later
        // status and synced values may remain.
        val like = ProfileLikeSQL(null, "profile-1", "ACTIVE", "event-7", "EVENT", "TDL", 13.4, 52.5, null)

        queries.upsertProfileLikeData(like)
        queries.upsertProfileLikeData(like.copy(status = "DELETED", synced = 1L))

        val stored = like.copy(status = "DELETED", synced = 1L)
        // A single row, not two, shows that the second upsert replaced the first.
        assertEquals(listOf(stored), queries.selectAllLikesForProfileId("profile-1").executeAsList())
        assertEquals(stored, queries.selectLikeOfExtObj("event-7", "EVENT", "profile-1").executeAsOne())
    }
}
