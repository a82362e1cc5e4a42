package de.dravirix.app.services

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/** Gives the user physical hints through the device. */
class HintService(private val context: Context) {

    /** Vibrates for the given milliseconds where the device has a vibrator. */
    @Suppress("DEPRECATION")
    fun hapticFeedback(durationMs: Int) {
        // From Android 12 (S) the vibrator comes from VibratorManager, before that from
        // VIBRATOR_SERVICE; either lookup can give null.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        // With no vibrator the hint is skipped without notice.
        if (vibrator == null || !vibrator.hasVibrator()) return
        // VibrationEffect exists only from API 26 (O); older devices take the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(durationMs.toLong())
        }
    }
}
