/*
 * Shows a campaign overlay taken from the launching intent's "overlay" extra. It renders the
 * overlay with Compose, inside a padded dialog on tablets and across the whole window otherwise.
 * onCreate checks the overlay, stores its cancel button in closeButton and passes three callbacks
 * to OverlayCampaignView. The primary and secondary actions track "continue", then either hand the
 * button's in-app link to the view model or finish. Close and back track "close", and any activity
 * result that comes back also finishes this activity.
 */
package de.dravirix.app.activities.overlay

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import de.dravirix.app.activities.ComponentContentActivity
import de.dravirix.app.activities.overlay.pojo.Overlay
import de.dravirix.app.activities.overlay.pojo.OverlayButton
import de.dravirix.app.activities.overlay.view.OverlayCampaignView
import de.dravirix.app.utils.StringUtil

class OverlayCampaignActivity : ComponentContentActivity() {

    /**
     * Assigned in onCreate only after the overlay passes the check, and read by the close callback
     * and onBackPressedInvoked.
     */
    lateinit var closeButton: OverlayButton

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Android 13 and later use the typed getter. Older versions use the deprecated untyped one
        // with a safe cast, so an extra of another type becomes null instead of throwing.
        val overlay: Overlay? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("overlay", Overlay::class.java)
        } else {
            intent.getSerializableExtra("overlay") as? Overlay
        }

        // A missing overlay or a null or empty page list finishes at once and returns before
        // closeButton is assigned or any content is set.
        if (overlay == null || overlay.pages == null || overlay.pages.isEmpty()) {
            finish()
            return
        }

        val okButton = overlay.okButton
        val secondaryButton = overlay.secondaryButton
        closeButton = overlay.cancelButton
        // Computed once per onCreate and used only in the tablet branch, as vertical dp around the
        // dialog surface.
        val padding = calculatePadding(windowManager, deviceInfo.isLandscape)

        setContent {
            EDSAppTheme(encore) {
                if (deviceInfo.isTablet) {
                    // Keyed on the activity, so the same lambda instance survives recompositions.
                    val onDismiss = remember(this) { { finish() } }
                    Dialog(
                        onDismissRequest = onDismiss
                    ) {
                        Surface(
                            modifier = Modifier.padding(
                                vertical = padding.dp
                            )
                        ) {
                            // The non-null assertions run only when a callback fires, so onPrimary
                            // and onSecondary may be invoked only for an overlay that has the
                            // matching button.
                            val onPrimary = remember(this, okButton) { { onPrimaryButtonAction(okButton!!) } }
                            val onSecondary = remember(this, secondaryButton) { { onSecondaryButtonAction(secondaryButton!!) } }
                            val onClose = remember(this) { { onCloseAction(closeButton) } }
                            OverlayCampaignView(overlay, onPrimary, onSecondary, onClose)
                        }
                    }
                } else {
                    val onPrimary = remember(this, okButton) { { onPrimaryButtonAction(okButton!!) } }
                    val onSecondary = remember(this, secondaryButton) { { onSecondaryButtonAction(secondaryButton!!) } }
                    val onClose = remember(this) { { onCloseAction(closeButton) } }
                    OverlayCampaignView(overlay, onPrimary, onSecondary, onClose)
                }
            }
        }
    }

    private fun onCloseAction(closeButton: OverlayButton?) {
        // A null close button skips tracking but still finishes.
        closeButton?.let { trackingService.track(it.clickTracking, listOf("close")) }
        finish()
    }

    private fun onPrimaryButtonAction(primaryButton: OverlayButton) {
        trackingService.track(primaryButton.clickTracking, listOf("continue"))

        // When there is a link, the activity is not finished here and the view model handles the
        // link.
        if (!StringUtil.isEmpty(primaryButton.inAppLink)) {
            viewModel.handleInAppLink(primaryButton.inAppLink, null)
        } else {
            finish()
        }
    }

    private fun onSecondaryButtonAction(secondaryButton: OverlayButton) {
        trackingService.track(secondaryButton.clickTracking, listOf("continue"))

        if (!StringUtil.isEmpty(secondaryButton.inAppLink)) {
            viewModel.handleInAppLink(secondaryButton.inAppLink, null)
        } else {
            finish()
        }
    }

    /**
     * Dispatches the back press first, then tracks "close" through closeButton directly, without
     * the null check used in onCloseAction.
     */
    override fun onBackPressedInvoked() {
        onBackPressedDispatcher.onBackPressed()
        trackingService.track(closeButton.clickTracking, listOf("close"))
    }

    override fun getLayoutResourceId(): Int {
        return -1 // does not have a layout
    }

    /**
     * Returns padding in dp. API 30 and later read the current window bounds, while older versions
     * fill metrics from the default display.
     */
    private fun calculatePadding(windowManager: WindowManager, isLandscape: Boolean): Double {
        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics = windowManager.getCurrentWindowMetrics()
            val bounds = currentWindowMetrics.getBounds()
            metrics.widthPixels = bounds.width()
            metrics.heightPixels = bounds.height()
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics)
        }
        // Pixel height converted to dp, divided by 10 (portrait) or 20 (landscape);
        // e.g. a 2000 px tall window at density 2 gives 100 in portrait and 50 in landscape.
        val density = resources.displayMetrics.density
        val padding: Double = (metrics.heightPixels.toFloat() / density / 10).toDouble()
        return if (isLandscape) (metrics.heightPixels.toFloat() / density / 20).toDouble() else padding
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Finishes for every request and result code.
        finish()
    }
}
