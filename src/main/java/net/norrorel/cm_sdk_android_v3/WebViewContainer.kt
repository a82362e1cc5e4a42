package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The view [ConsentLayerDialog] lays out: the [WebViewManager]'s web view in a container that
 * clips it to the container's rounded background.
 */
class WebViewContainer(private val webViewManager: WebViewManager) {

    /**
     * A new container on each call; with no web view loaded it stays empty.
     */
    fun createContainer(activity: Activity): FrameLayout = FrameLayout(activity).apply {
        // Clips the web view to the background's outline, so its corners follow the rounded
        // background.
        clipToOutline = true
        webViewManager.webView?.let { webView ->
            // A layer shown again takes the web view over from its last container.
            (webView.parent as? ViewGroup)?.removeView(webView)
            addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
