package de.dravirix.app.loader;

import android.os.Build;

/**
 * The User-Agent of the app's own HTTP calls outside its HTTP client (such as a push's pictures):
 * the app and the Android release and device it runs on, as the core SDK names the app.
 */
public class UserAgentInterceptor {

    /**
     * Built once when the class loads, from the running device's release and model.
     */
    public static String userAgent = "DravirixApp (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";

    private UserAgentInterceptor() {
    }
}
