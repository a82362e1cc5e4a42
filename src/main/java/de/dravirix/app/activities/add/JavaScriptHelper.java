/*
 * Bridges JavaScript in a WebView to the app: the annotated public methods are exposed to page
 * scripts, which call them with plain values or JSON strings. JSON from TriggerAppEvent and
 * TrackingEvent is parsed with Gson and dispatched by its action or command to the
 * WebViewInterface, the payment service or the tracking service. CheckoutPaymentEvent picks a
 * payment flow by pay type and reports a pay type error when none starts. createJavaScriptEvent
 * works the other way, building a script that raises a window event in the page.
 */
package de.dravirix.app.activities.add;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowConsentPageEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.util.Map;

import javax.inject.Inject;

/**
 * Java Script Helper
 */
public class JavaScriptHelper {
    private static final String TAG = JavaScriptHelper.class.getSimpleName();
    /**
     * Used to reach the UI thread in back and, cast to AppCompatActivity, as the host for payment
     * flows; a plain Activity would make those casts throw.
     */
    final Activity activity;
    @Inject
    BrainTreePaymentService btPaymentService;
    @Inject
    L10NService l10NService;
    @Inject
    RxBus rxBus;
    @Inject
    TrackingService trackingService;
    /**
     * AppTracking checks this for null, but the other methods use it directly, so they need it to
     * be non-null.
     */
    final WebViewInterface webViewInterface;

    public JavaScriptHelper(final Activity activity, final WebViewInterface webViewInterface) {
        super();
        // Injection runs first so the services are set before the page can call any bridge method.
        Injector.INSTANCE.getApplicationComponent().inject(JavaScriptHelper.this);
        this.activity = activity;
        this.webViewInterface = webViewInterface;

    }

    /**
     * accepts log messages from JavaScript; they are not written anywhere
     *
     * @param value
     */
    @JavascriptInterface
    public void log(final String value) {
        if (value != null) {
            value.length();
        }
    }

    /**
     * Passes order confirmation tracking values straight through; nothing is sent when no
     * WebViewInterface was given.
     */
    @JavascriptInterface
    public void AppTracking(final int type, final int value, final String tracking) {
        if (webViewInterface != null) {
            webViewInterface.trackOrderConfirmation(type, value, tracking);
        }
    }

    @JavascriptInterface
    public void back() {
        // Bridge methods are called on a WebView background thread, while WebView navigation must
        // run on the UI thread, hence the post. WebView history is tried first, and only an empty
        // history falls back to the activity's back handling.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webViewInterface.getWebView() == null) {
                    Log.w(TAG, "WebView is null");
                    return;
                }
                if (webViewInterface.getWebView().canGoBack()) {
                    webViewInterface.getWebView().goBack();
                } else {
                    webViewInterface.onBackPressedInvoked();
                }
            }
        });
    }

    @JavascriptInterface
    public void TriggerAppEvent(final String data) {
        try {
            // Any exception, including a parse failure, is caught below and logged with the raw
            // data, so nothing propagates back to the page.
            final Gson gsonWebToApp = new GsonBuilder().create();
            final JavaScriptCustomEvent javaScriptCustomEvent = gsonWebToApp.fromJson(data, JavaScriptCustomEvent.class);
            if (webViewInterface.getWebView() == null) {
                Log.w(TAG, "--> TriggerAppEvent : WebView is null");
                return;
            }
            // The three open actions are stored on the interface rather than carried out here; an
            // action matched by no branch is ignored without a log.
            if ("openAsPopup".equals(javaScriptCustomEvent.getAction()) || "openInBrowser".equals(javaScriptCustomEvent.getAction()) ||
                "openInAppBrowser".equals(javaScriptCustomEvent.getAction())) {
                webViewInterface.setJavaScriptCustomEvent(javaScriptCustomEvent);
            } else if ("pppPrepare".equals(javaScriptCustomEvent.getAction())) {
                btPaymentService.pppPrepare((AppCompatActivity) activity);
            } else if ("userDataChanged".equals(javaScriptCustomEvent.getAction()) || "finishAction".equals(javaScriptCustomEvent.getAction())) {
                webViewInterface.closeCustomerDataWebView(javaScriptCustomEvent);
            } else if ("signOn".equals(javaScriptCustomEvent.getAction())) {
                webViewInterface.handleLogin(javaScriptCustomEvent);
            } else if ("ticketReturnRequestCreated".equals(javaScriptCustomEvent.getAction())) {
                webViewInterface.handleTicketReturn(javaScriptCustomEvent);
            }
        } catch (final Exception p) {
            Log.e(TAG, "parse '" + data + "'", p);
        }
    }

    @JavascriptInterface
    public void CheckoutPaymentEvent(final String oData) {

        final BrainTreePaymentService.WebPayPalResponse wpResponse = btPaymentService.getJsResponse(oData);
        String errorDetail = "";
        try {
            // The flow is chosen by the lowercased paytype. An absent or "paypal" type needs a
            // token, then either checkoutData with a formatted amount or vaultData. "paypalplus"
            // needs a urlToLoad, and "pp_braintree_cc" needs a token. Each started flow returns
            // early; every other path reaches sendPayTypeError below.
            if (wpResponse != null) {
                String ptLowerCase = null;
                if (wpResponse.paytype != null) {
                    ptLowerCase = wpResponse.paytype.toLowerCase();
                }
                if (StringUtil.isEmpty(ptLowerCase) || "paypal".equals(ptLowerCase)) {
                    if (StringUtil.isNotEmpty(wpResponse.token)) {
                        if (wpResponse.checkoutData != null) {
                            final String amount = btPaymentService.formatAmount(wpResponse.checkoutData.get("amount"));
                            final Map<String, Object> shippingAddress = (Map<String, Object>) wpResponse.checkoutData.get("shippingAddress");
                            if (!StringUtil.isEmpty(amount)) {
                                final String currencyCode = (String) wpResponse.checkoutData.get("currency");
                                btPaymentService.payPaypalCheckout((AppCompatActivity) activity, wpResponse.token, amount, currencyCode, shippingAddress);
                                return;
                            }
                            // checkoutData without an amount does not stop here: vaultData is
                            // tried next, and if that is absent too the detail becomes "no amount
                            // wrong vault data ".
                            errorDetail = "no amount ";
                        }
                        if (wpResponse.vaultData != null) {
                            btPaymentService.payPaypalVault((AppCompatActivity) activity, wpResponse.token, (String) wpResponse.vaultData.get("agreementText"), (Boolean) wpResponse.vaultData.get("hasBillingAgreement"));
                            return;
                        }
                        // Also reached when checkoutData was null. A "paypal" response with an
                        // empty token skips this block and reports an empty errorDetail.
                        errorDetail = errorDetail + "wrong vault data ";
                    }
                } else {
                    if ("paypalplus".equals(ptLowerCase)) {
                        if (wpResponse.pppData != null && wpResponse.pppData.get("urlToLoad") != null) {
                            // A urlToLoad that is not a String still returns, without starting a
                            // flow or reporting an error.
                            if (wpResponse.pppData.get("urlToLoad") instanceof String) {
                                final String url = (String) wpResponse.pppData.get("urlToLoad");
                                btPaymentService.payPalPlus((AppCompatActivity) activity, url);
                            }
                            return;
                        }
                        errorDetail = "paypalplus no urlToLoad ";
                    } else if ("pp_braintree_cc".equals(ptLowerCase)) {
                        if (StringUtil.isNotEmpty(wpResponse.token)) {
                            btPaymentService.collectCCDataPPBraintree((AppCompatActivity) activity, wpResponse.token);
                            return;
                        }
                        Log.e(TAG, "pp_braintree_cc token is null !");
                        errorDetail = "No token";
                    } else {
                        errorDetail = " unknown paytype :" + ptLowerCase + " ";
                    }
                }
            } else {
                errorDetail = " WebPayPalResponse is NULL ";
            }
        } catch (final Exception p) {
            // An exception, such as a failed cast of an amount, currency or vault value, is logged
            // with the detail collected so far, and the error report below still runs.
            Log.e(TAG, "CheckoutPaymentEvent pars params errorDetail:" + errorDetail, p);
        }
        btPaymentService.sendPayTypeError((AppCompatActivity) activity, errorDetail);
    }

    @JavascriptInterface
    public void showTrackingDialog() {
        rxBus.post(new ShowConsentPageEvent());
    }

    private void onTrackingToggled(CompoundButton compoundButton, final boolean switchState) {
        if (switchState) {
            trackingService.trackEnableDisableTracking(false);
            trackingService.setTrackingEnabled(false);
        } else {
            trackingService.setTrackingEnabled(true);
            trackingService.trackEnableDisableTracking(true);
        }
    }

    private static void onTrackingDialogCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @JavascriptInterface
    public void TrackingEvent(final String data) {
        try {
            final Gson gsonWebToApp = new GsonBuilder().create();
            final JavaScriptWebTrackingEvent event = gsonWebToApp.fromJson(data, JavaScriptWebTrackingEvent.class);

            // A null command makes the string switch throw, which the catch below logs together
            // with the raw data.
            switch (event.getCommand()) {
                case "setUserProperty":
                    setUserProperty(event.getName(), event.getValue());
                    break;
                case "logEvent":
                    logEvent(event.getName(), event.getParams());
                    break;
                default:
                    Log.e(TAG, "Unknown command: " + event.getCommand());
                    break;
            }
        } catch (final Exception p) {
            Log.e(TAG, "parse '" + data + "'", p);
        }

    }

    private void logEvent(final String name, final Map<String, Object> params) {
        trackingService.trackEvent(name, params);
    }

    private void setUserProperty(final String name, final String value) {
        trackingService.setUserProperty(name, value);
    }

    /**
     * Builds a script that creates and dispatches a window Event with the given name; for example,
     * "cartUpdated" yields a script running new Event('cartUpdated'). Errors inside the page are
     * swallowed by the script's own try/catch.
     */
    public static String createJavaScriptEvent(final String eventName) {
        String buffer = "";
        buffer += "try {";
        buffer += "    var eventResult = new Event('" + eventName + "');";
        buffer += "    window.dispatchEvent(eventResult);";
        buffer += "  } catch(e) {";
        buffer += " }";
        return buffer;
    }

    public void dumpWebViewStack() {

        if (webViewInterface.getWebView() == null) {
            Log.w(TAG, "WebView is null");
        }
    }
}
