package de.dravirix.app.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import de.dravirix.app.activities.add.JavaScriptCustomEvent;
import de.dravirix.app.activities.add.JavaScriptHelper;
import de.dravirix.app.activities.add.WebViewInterface;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's web view: JavaScript on and, on an activity's screen, the page's "Android" bridge
 * (JavaScriptHelper), whose calls it carries out for the screen.
 */
public class CustomWebView extends WebView implements WebViewInterface {

    /** The screen the web view is on; null where it was made with another context. */
    private final Activity activity;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The context may be a wrapper around the activity, such as a themed context, which is why
        // the chain is searched.
        activity = findActivity(context);
        if (activity != null) {
            // Only a screen's pages get the bridge. It is added before any page loads, since a
            // page sees it only from its next load on.
            addJavascriptInterface(new JavaScriptHelper(activity, this), "Android");
        }
    }

    private static Activity findActivity(Context context) {
        // Stops at the first context that is not a wrapper, such as the application's base
        // context, and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The page's default font size (in points) and its standard font family. */
    public void modifyFontSettings(int fontSize, String fontFamily) {
        // WebView pins this size to the range 1 to 72.
        getSettings().setDefaultFontSize(fontSize);
        getSettings().setStandardFontFamily(fontFamily);
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    /** The screen's own Back where it is a screen host, else the system's Back. */
    @Override
    public void onBackPressedInvoked() {
        // The screen host is checked first because it may also be a ComponentActivity. With no
        // activity, nothing happens.
        if (activity instanceof ComponentContentInterface) {
            ((ComponentContentInterface) activity).onBackPressedInvoked();
        } else if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void trackOrderConfirmation(int type, int value, String tracking) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("value", value);
        params.put("tracking", tracking);
        Injector.INSTANCE.getApplicationComponent().trackingService().logEvent("order_confirmation", params);
    }

    /** Opens the page in the browser (the app has no in-app browser or popup of its own). */
    @Override
    public void setJavaScriptCustomEvent(JavaScriptCustomEvent javaScriptCustomEvent) {
        if (StringUtil.isNotEmpty(javaScriptCustomEvent.getUrl())) {
            // getContext() need not be an activity, and starting an activity from outside one
            // without NEW_TASK throws. A null or empty URL opens nothing.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(javaScriptCustomEvent.getUrl()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The customer's data page closes as Back closes it. */
    @Override
    public void closeCustomerDataWebView(JavaScriptCustomEvent javaScriptCustomEvent) {
        onBackPressedInvoked();
    }

    /** The screen host signs the user on (at the identity server, in the browser). */
    @Override
    public void handleLogin(JavaScriptCustomEvent javaScriptCustomEvent) {
        // Off a screen host, the login request is dropped.
        if (activity instanceof ComponentContentInterface) {
            ((ComponentContentInterface) activity).oAuthLogin(false, null, null, true);
        }
    }

    /** Once the return is requested the page is done: back to the screen before it. */
    @Override
    public void handleTicketReturn(JavaScriptCustomEvent javaScriptCustomEvent) {
        onBackPressedInvoked();
    }
}
