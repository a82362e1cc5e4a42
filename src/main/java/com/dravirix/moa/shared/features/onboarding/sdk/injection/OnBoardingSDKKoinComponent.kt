/*
 * Points Koin lookups by implementers at the isolated onboarding context.
 */
package com.dravirix.moa.shared.features.onboarding.sdk.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface OnBoardingSDKKoinComponent : KoinComponent {
    override fun getKoin(): Koin = IsolatedOnBoardingSDKContext.koin
}
