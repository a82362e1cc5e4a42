package com.dravirix.moa.android.core.api.flavor

/**
 * Each flavor carries the prefix used in its build type names; DRAVIRIX is the default with an
 * empty prefix.
 */
enum class FlavorType(val buildTypePrefix: String) {
    DRAVIRIX(buildTypePrefix = ""),
    FNAC("fnac")
}
