package com.dravirix.moa.android.core.api.feedback

/**
 * Abstraction over device vibration, so callers need no platform vibrator access.
 */
interface DeviceHapticFeedbackService {

    /**
     * Performs a vibration, if possible on the current active device
     */
    fun vibrate()
}
