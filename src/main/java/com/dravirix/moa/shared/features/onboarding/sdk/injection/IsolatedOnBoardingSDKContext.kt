package com.dravirix.moa.shared.features.onboarding.sdk.injection

import org.koin.core.Koin
import org.koin.dsl.koinApplication

/**
 * The onboarding SDK's own Koin context, apart from the app's; built at its first use. Its
 * bindings reach the core SDK on each lookup, so the core SDK must be started by then.
 */
internal object IsolatedOnBoardingSDKContext {
    /**
     * by lazy is synchronized, so concurrent first uses build a single Koin application.
     */
    private val koinApplication by lazy { koinApplication { modules(onboardingModule) } }

    val koin: Koin
        get() = koinApplication.koin
}
