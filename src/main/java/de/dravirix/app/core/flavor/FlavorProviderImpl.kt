/*
 * Picks the flavor type by checking whether a fixed, lowercased build flavor string starts with
 * the FNAC prefix; any other value yields DRAVIRIX.
 */
package de.dravirix.app.core.flavor

import com.dravirix.moa.android.core.api.flavor.FlavorProvider
import com.dravirix.moa.android.core.api.flavor.FlavorType

import java.util.Locale

import kotlin.text.startsWith

class FlavorProviderImpl : FlavorProvider {

    override val flavorType: FlavorType get() {
        // Locale.US keeps the lowercasing independent of the device locale.
        val buildFlavor = "lippupiste".lowercase(Locale.US)

        return when {
            buildFlavor.startsWith(FlavorType.FNAC.buildTypePrefix) -> FlavorType.FNAC

            else -> FlavorType.DRAVIRIX
        }
    }

}
