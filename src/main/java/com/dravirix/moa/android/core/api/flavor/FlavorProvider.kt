package com.dravirix.moa.android.core.api.flavor

/**
 * Interface for working with product flavors (e.g. dravirix/fnac)
 */
interface FlavorProvider {
    /**
     * the current product flavor
     */
    val flavorType: FlavorType
}
