/*
 * Implements haptic feedback by passing every vibrate request to HintService with the fixed
 * interval of 50 from the companion constant.
 */
package de.dravirix.app.core.feedback

import com.dravirix.moa.android.core.api.feedback.DeviceHapticFeedbackService

import de.dravirix.app.services.HintService

class DeviceHapticFeedbackServiceImpl(private val hintService: HintService) : DeviceHapticFeedbackService {
    override fun vibrate() {
        hintService.hapticFeedback(DEFAULT_FEEDBACK_VIBRATION_INTERVAL_MS)
    }

    private companion object {
        const val DEFAULT_FEEDBACK_VIBRATION_INTERVAL_MS = 50
    }
}
