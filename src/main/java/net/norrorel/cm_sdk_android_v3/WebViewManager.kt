package net.norrorel.cm_sdk_android_v3

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the consent layer's web view: loads the layer's page and hands what the page posts
 * through its bridge ([BRIDGE_NAME]) to the [Listener]. Bridge calls come on the web view's own
 * thread.
 */
class WebViewManager(private val listener: Listener) {

    interface Listener {
        /** The user's choice: the consent string and the consent as a JSON object. */
        fun onConsentReceived(consent: String, json: String)

        fun onError(error: String)
    }

    var webView: WebView? = null
        private set

    /** Loads [url] in a new web view, in place of the one loaded before. */
    @SuppressLint("SetJavaScriptEnabled")
    fun load(context: Context, url: String) {
        // The old web view is detached and destroyed first, so only one holds the bridge.
        destroy()
        webView = WebView(context).apply {
            // The layer's page and its bridge calls need JavaScript.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Reached from the page as window.CMPBridge; only its @JavascriptInterface methods can
            // be called.
            addJavascriptInterface(Bridge(), BRIDGE_NAME)
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Only a failed page load is reported; a failed image or script inside the
                    // page is not.
                    if (request.isForMainFrame) listener.onError("The consent layer did not load: ${error.description}")
                }

                override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
                    if (request.isForMainFrame) listener.onError("The consent layer did not load: HTTP ${response.statusCode}")
                }
            }
            loadUrl(url)
        }
    }

    fun pause() {
        webView?.onPause()
    }

    fun resume() {
        webView?.onResume()
    }

    fun destroy() {
        // Detached before destroy, so no container keeps a destroyed web view.
        webView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        webView?.destroy()
        webView = null
    }

    /** What the layer's page calls, as `CMPBridge.onConsentReceived(consent, json)`. */
    internal inner class Bridge {
        /**
         * Runs on the web view's thread, not the main thread; the listener has to switch threads
         * itself.
         */
        @JavascriptInterface
        fun onConsentReceived(consent: String, json: String) = listener.onConsentReceived(consent, json)

        @JavascriptInterface
        fun onError(error: String) = listener.onError(error)
    }

    companion object {
        /**
         * The page calls the bridge by this name; both must change together.
         */
        const val BRIDGE_NAME = "CMPBridge"
    }
}
