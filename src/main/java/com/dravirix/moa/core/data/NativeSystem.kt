package com.dravirix.moa.core.data

/** The operating systems the SDK runs on. */
enum class NativeSystem {
    ANDROID,
    IOS,
}

/**
 * platform below fixes osType to ANDROID for this build.
 */
class Platform(val osType: NativeSystem)

/** The platform this build runs on. */
val platform = Platform(NativeSystem.ANDROID)
