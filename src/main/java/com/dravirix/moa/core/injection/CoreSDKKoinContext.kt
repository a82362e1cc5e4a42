package com.dravirix.moa.core.injection

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

/**
 * The core SDK's own Koin context, kept apart from the app's global one. CoreSDKComponent and
 * CoreKoinDataComponent resolve from it, so [start] must run before any of them is used.
 */
object CoreSDKKoinContext {
    /**
     * Volatile, so a context started on one thread is seen by readers on others.
     */
    @Volatile
    private var koinApplication: KoinApplication? = null

    val koin: Koin
        get() = checkNotNull(koinApplication) { "The core SDK has not been started" }.koin

    /** Starts the context with the Android [context] and [modules]; a context started before is closed first. */
    fun start(context: Context, modules: List<Module>) {
        // Closing the old context first drops its singles, so a restart leaves only one live
        // graph.
        stop()
        koinApplication = koinApplication {
            androidContext(context)
            modules(modules)
        }
    }

    fun stop() {
        koinApplication?.close()
        koinApplication = null
    }
}
