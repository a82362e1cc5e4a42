package de.dravirix.app.activities.add;

import android.webkit.WebView;

/**
 * What a web page's "Android" bridge (JavaScriptHelper) hands on to the web view that shows the
 * page: back, the order confirmation's tracking and the page's app events.
 */
public interface WebViewInterface {

    /**
     * The view showing the page whose bridge calls the methods below.
     */
    WebView getWebView();

    /** Back on the screen of the web view, once the page has no history left. */
    void onBackPressedInvoked();

    /**
     * Hands on the page's order confirmation tracking with its arguments as the page sent them.
     */
    void trackOrderConfirmation(int type, int value, String tracking);

    /** A page to open ("openAsPopup", "openInBrowser", "openInAppBrowser"). */
    void setJavaScriptCustomEvent(JavaScriptCustomEvent javaScriptCustomEvent);

    /** The customer's data page is done ("userDataChanged", "finishAction"). */
    void closeCustomerDataWebView(JavaScriptCustomEvent javaScriptCustomEvent);

    /** The page asks the user to sign on ("signOn"). */
    void handleLogin(JavaScriptCustomEvent javaScriptCustomEvent);

    /** A ticket return was requested on the page ("ticketReturnRequestCreated"). */
    void handleTicketReturn(JavaScriptCustomEvent javaScriptCustomEvent);
}
