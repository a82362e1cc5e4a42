/*
 * Builds a hidden WebView that loads an HTML page holding a URL made from the base URL, device
 * details from DciJsBridge and an optional server signal, then records the outcome as a numeric
 * DCI status on CYFMonitor's manager. The constructor and configure both run initWebView, which
 * creates the WebView, wires the bridge once and calls loadUrl. Script on the page reports
 * completion through the bridge callback, which runs onDciLoaded, while WebViewClient error hooks
 * run onLoadError. Both paths store the server signal and its SHA-256, tear the WebView down on
 * the main thread and turn the previous status into a load result.
 */
package app.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lormeto.cyfsecurity.CYFMonitor;

public class DciWebLoader {
    private static final String logTag = DciWebLoader.class.toString();

    private Application application = null;
    private String baseUrl;
    private String serverSignal;
    /**
     * Null until a load ends; saveSignalHash then puts the raw server signal here while only its
     * SHA-256 goes to PowCache.
     */
    private String serverSignalHash;
    /**
     * Bound to the main looper so WebView teardown runs on the UI thread even when it starts from
     * a bridge or client callback.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private DciJsBridge jsBridge;
    private WebView webView;
    private static final String EMPTY_STRING = "";
    /**
     * Page template; loadUrl swaps the built URL in for a decoded placeholder inside it.
     */
    private String htmlTemplate = StringDecoder.xorDecode(EMPTY_STRING);

    /**
     * Values are not in phase order (PARAMS_FAILED is 2, SERVER_SIDE_SIGNAL_NOT_FOUND is 3, the
     * no-internet variant is 4), so statuses are compared by name, never by range.
     */
    protected static final int DCI_NOT_INITIALIZED = 0;
    protected static final int DCI_PHASE_TWO_SUCCESS = 1;
    protected static final int DCI_PARAMS_FAILED = 2;
    protected static final int DCI_PARAMS_FAILED_WITH_NO_INTERNET = 4;
    protected static final int DCI_SERVER_SIDE_SIGNAL_NOT_FOUND = 3;
    protected static final int DCI_JS_LOAD_WITH_PARAMS_FAILED = 5;
    protected static final int DCI_JS_LOAD_FAILED_WITH_NO_INTERNET = 6;
    protected static final int DCI_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED = 7;
    protected static final int DCI_JS_LOAD_FAILED = 8;
    protected static final int DCI_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL = 9;
    protected static final int DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED = 10;
    protected static final int DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET = 11;

    protected static final int DCI_SS_HASH_MISMATCH = 12;

    protected static final int DCI_GET_PARAM_STARTED = 13;
    protected static final int DCI_JS_LOAD_STARTED = 14;

    /**
     * Any exception is logged to CrashLogger rather than thrown, so a failed construction leaves
     * an object whose WebView or bridge may be null.
     */
    public DciWebLoader(Application application, String baseUrl, String serverSignal) {
        try {
            this.application = application;
            this.baseUrl = baseUrl;
            this.serverSignal = serverSignal;
            // configure does not reset this, so after a reload the previous value stays until the
            // new load ends.
            serverSignalHash = null;
            initWebView();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Runs on both the success and error paths, so getServerSideSignal has a value even when the
     * page failed.
     */
    private void saveSignalHash() {
        serverSignalHash = serverSignal;
        String hashedServerSignal = Base64Encoder.hashStringSHA256(serverSignalHash);
        PowCache.getInstance().saveSSHash(hashedServerSignal);
    }

    // Clears the WebView on the main thread and destroys it shortly afterwards.
    private void resetWebView() {
        try {
            // WebView calls must run on the UI thread, and onDciLoaded can be reached from the
            // bridge callback, so the whole teardown is posted.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.stopLoading();
                        // The bridge is detached before the page is blanked, so later script calls
                        // cannot reach it.
                        String jsInterfaceName = StringDecoder.xorDecode(EMPTY_STRING);
                        webView.removeJavascriptInterface(jsInterfaceName);
                        String resetUrl = StringDecoder.xorDecode(EMPTY_STRING);
                        webView.loadUrl(resetUrl);
                        // This switch is process-wide and undoes the debuggable-build setting from
                        // initWebView for every WebView.
                        WebView.setWebContentsDebuggingEnabled(false);
                        webView.getSettings().setJavaScriptEnabled(false);
                        String databaseName1 = StringDecoder.xorDecode(EMPTY_STRING);
                        application.deleteDatabase(databaseName1);
                        String databaseName2 = StringDecoder.xorDecode(EMPTY_STRING);
                        application.deleteDatabase(databaseName2);
                        webView.clearHistory();
                        webView.clearCache(true);
                        // Clients are dropped before the second blank load, so that load cannot
                        // reach onReceivedError and run onLoadError again.
                        webView.setWebViewClient(null);
                        webView.setWebChromeClient(null);
                        webView.loadUrl(resetUrl);
                        webView.clearFormData();
                        webView.clearSslPreferences();
                        webView.clearFocus();
                        webView.clearView();
                        webView.removeAllViewsInLayout();
                        webView.removeAllViews();
                        webView.clearAnimation();
                        // The 50 ms delay lets the clears above start before destroy;
                        // destroyWebView then nulls the field, so a repeated reset skips this
                        // block.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                destroyWebView();
                            }
                        }, 50);
                    }
                }
            });
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Success path from the bridge's finishLoading. The status left by the parameter phase decides
     * the result: 4 becomes 11, 2 becomes 10, and otherwise a non-null server signal gives 1 while
     * a null one gives 9.
     */
    private void onDciLoaded() {
        saveSignalHash();
        resetWebView();
        int lastStatus = CYFMonitor.getManager().getDciStatus();
        if (lastStatus == DCI_PARAMS_FAILED_WITH_NO_INTERNET) {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET);
        } else if (CYFMonitor.getManager().getDciStatus() == DCI_PARAMS_FAILED) {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED);
        } else if (this.serverSignal != null) {
            CYFMonitor.getManager().setDciStatus(DCI_PHASE_TWO_SUCCESS);
        } else {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL);
        }
    }

    /**
     * Called from the delayed runnable on the main thread; the null check in resetWebView relies
     * on the field being cleared here.
     */
    private void destroyWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Error path for any failure the WebViewClient reports. Without internet the status is always
     * 6; with internet, 2 becomes 5, 3 becomes 7 and anything else becomes 8. The bridge's
     * collected values are cleared first.
     */
    private void onLoadError() {
        saveSignalHash();
        resetWebView();
        jsBridge.clearValues();
        if (NetworkChecker.getInstance().hasInternet(application)) {
            if (CYFMonitor.getManager().getDciStatus() == DCI_PARAMS_FAILED) {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_WITH_PARAMS_FAILED);
            } else if (CYFMonitor.getManager().getDciStatus() == DCI_SERVER_SIDE_SIGNAL_NOT_FOUND) {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED);
            } else {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_FAILED);
            }
        } else {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_FAILED_WITH_NO_INTERNET);
        }
    }

    /**
     * Each call makes a new WebView, but the bridge and its callback are made only once, so
     * configure reuses the same DciJsBridge.
     */
    private void initWebView() {
        try {
            webView = new WebView(application);
            if (this.jsBridge == null) {
                DciJsBridge.DCIJSInterfaceCallBack signalCallback = new DciJsBridge.DCIJSInterfaceCallBack() {
                    @Override
                    public void finishLoading() {
                        onDciLoaded();
                    }
                };
                this.jsBridge = new DciJsBridge(application, signalCallback);
            }

            if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            loadUrl();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Re-points the loader at new inputs and starts another load at once.
     */
    public void configure(Application application, String baseUrl, String serverSignal) {
        try {
            this.application = application;
            this.baseUrl = baseUrl;
            this.serverSignal = serverSignal;
            initWebView();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Returns null when the bridge reports DCI disabled.
     */
    public String getJsSignals() {
        String fullSignalData = null;
        if (jsBridge.getDCIEnabled()) {
            fullSignalData = jsBridge.getJsSignals();
        }
        return fullSignalData;
    }

    public String[] getOrder() {
        return jsBridge.getOrder();
    }

    public Integer getRefreshInterval() {
        return jsBridge.getRefreshInterval();
    }

    public String getServerSideSignal() {
        return serverSignalHash;
    }

    public Boolean isDCIEnabled() {
        return jsBridge.getDCIEnabled();
    }

    /**
     * Public, but needs webView and jsBridge from initWebView; if either is null the exception is
     * caught and logged. JavaScript is enabled with caching off, the bridge is exposed under a
     * decoded name, and every client error is routed to onLoadError.
     */
    public void loadUrl() {
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.addJavascriptInterface(jsBridge, StringDecoder.xorDecode(EMPTY_STRING));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    return true;
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(
                        WebView view, WebResourceRequest request, WebResourceError error) {
                    // This can fire for each failed request, not just the main page, so
                    // onLoadError may run more than once per load.
                    onLoadError();
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedHttpError(
                        WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    onLoadError();
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedSslError(
                        WebView view, SslErrorHandler handler, SslError error) {
                    onLoadError();
                    // After onLoadError sets the failure status, the default handling cancels the
                    // request.
                    super.onReceivedSslError(view, handler, error);
                }
            });
            // The URL is the base URL plus two decoded path segments and query parameters: a fixed
            // pair, then the bridge's start time, system version, model, hardware type, app
            // identifier and Android ID. Uri.Builder encodes each value.
            Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
            String firstPathSegment = StringDecoder.xorDecode(EMPTY_STRING);
            builder.appendPath(firstPathSegment);
            String secondPathSegment = StringDecoder.xorDecode(EMPTY_STRING);
            builder.appendPath(secondPathSegment);

            String fixedParamKey = StringDecoder.xorDecode(EMPTY_STRING);
            String fixedParamValue = StringDecoder.xorDecode(EMPTY_STRING);
            builder.appendQueryParameter(fixedParamKey, fixedParamValue);

            String startTimeKey = StringDecoder.xorDecode(EMPTY_STRING);
            builder.appendQueryParameter(startTimeKey, jsBridge.startTime());

            String systemVersionKey = StringDecoder.xorDecode(EMPTY_STRING);
            builder.appendQueryParameter(systemVersionKey, jsBridge.systemVersion());

            String deviceModelKey = StringDecoder.xorDecode(EMPTY_STRING);
            builder.appendQueryParameter(deviceModelKey, jsBridge.model());

            String hardwareTypekey = StringDecoder.xorDecode(EMPTY_STRING);
            builder.appendQueryParameter(hardwareTypekey, jsBridge.hardWareType());

            String appIdentifierKey = StringDecoder.xorDecode(EMPTY_STRING);
            builder.appendQueryParameter(appIdentifierKey, jsBridge.appIdentifier());

            String androidIdKey = StringDecoder.xorDecode(EMPTY_STRING);
            builder.appendQueryParameter(androidIdKey, jsBridge.androidId());

            // When there is no signal, the parameter is left out and a successful load is later
            // reported as 9 instead of 1.
            if (this.serverSignal != null) {
                String signalKey = StringDecoder.xorDecode(EMPTY_STRING);
                builder.appendQueryParameter(signalKey, this.serverSignal);
            }

            String urlPlaceholder = StringDecoder.xorDecode(EMPTY_STRING);
            String urlToReplace = builder.toString();
            // String.replace swaps in every occurrence of the placeholder, so the URL reaches the
            // WebView only inside this HTML and no direct navigation happens.
            String html = htmlTemplate.replace(urlPlaceholder, urlToReplace);
            String mimeType = StringDecoder.xorDecode(EMPTY_STRING);
            webView.loadData(html, mimeType, null);
            // The started status 14 is set only when a signal was given; otherwise the status
            // keeps its previous value.
            if (serverSignal != null) {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_STARTED);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
