package app.util;

import android.app.Application;
import android.os.Build;
import android.webkit.JavascriptInterface;

/**
 * The device-signal web page's bridge (a JavaScript interface of DciWebLoader's web view): the
 * page reads the device's details from it and hands it the signals it collected, the order of the
 * sensor data's fields and the refresh interval; then the loader hears that the page is done.
 */
public class DciJsBridge {

    public interface DCIJSInterfaceCallBack {
        void finishLoading();
    }

    private final Application application;
    private final DCIJSInterfaceCallBack callback;
    private String jsSignals;
    private String[] order;
    private int refreshInterval;

    public DciJsBridge(Application application, DCIJSInterfaceCallBack callback) {
        this.application = application;
        this.callback = callback;
    }

    /** Called by the page with its signals, the field order (comma-separated) and the refresh interval in seconds. */
    @JavascriptInterface
    public void finish(String signals, String fieldOrder, int refreshIntervalSeconds) {
        // The three values are set together under one lock, so the getters never pair the signals
        // of one call with the order of another.
        synchronized (this) {
            jsSignals = signals;
            // A null or empty order is kept as null, not as an array holding one empty field;
            // "a,b" gives [a, b].
            order = fieldOrder == null || fieldOrder.isEmpty() ? null : fieldOrder.split(",");
            refreshInterval = refreshIntervalSeconds;
        }
        // The loader is told after the lock is released, so it can read the values back through
        // the synchronized getters from any thread.
        callback.finishLoading();
    }

    /**
     * After this, getDCIEnabled answers false until the page calls finish again.
     */
    public synchronized void clearValues() {
        jsSignals = null;
        order = null;
        refreshInterval = 0;
    }

    /** Whether the page has handed its signals over. */
    public synchronized boolean getDCIEnabled() {
        return jsSignals != null;
    }

    public synchronized String getJsSignals() {
        return jsSignals;
    }

    public synchronized String[] getOrder() {
        return order;
    }

    public synchronized int getRefreshInterval() {
        return refreshInterval;
    }

    @JavascriptInterface
    public String startTime() {
        return String.valueOf(SessionState.startTimeMillis);
    }

    @JavascriptInterface
    public String systemVersion() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public String model() {
        return Build.MODEL;
    }

    @JavascriptInterface
    public String hardWareType() {
        return Build.HARDWARE;
    }

    @JavascriptInterface
    public String appIdentifier() {
        return application.getPackageName();
    }

    @JavascriptInterface
    public String androidId() {
        return UserAgentProvider2.getAndroidId(application);
    }
}
