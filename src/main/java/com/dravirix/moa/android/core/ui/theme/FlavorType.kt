/*
 * Exposes the flavor type to composables, through a static local that defaults to DRAVIRIX and
 * through a provider looked up from Koin.
 */
package com.dravirix.moa.android.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.android.core.api.flavor.FlavorProvider
import com.dravirix.moa.android.core.api.flavor.FlavorType
import org.koin.compose.currentKoinScope

val LocalFlavorType = staticCompositionLocalOf { FlavorType.DRAVIRIX }

// In previews there is no Koin scope, so a fixed provider is used instead.
@Composable
fun rememberFlavorProvider(): FlavorProvider = if (LocalInspectionMode.current) {
    object : FlavorProvider {
        override val flavorType = FlavorType.DRAVIRIX
    }
} else {
    val scope = currentKoinScope()
    // Keyed on scope, so Koin is queried again only when the scope changes, not on each
    // recomposition.
    remember(scope) { scope.get<FlavorProvider>() }
}
