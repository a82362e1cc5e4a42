/*
 * A WebView client that adds app behaviour around page loads and load failures. Before a page
 * whose URL contains the basket base URL starts, it forces a web shop cookie refresh and only then
 * runs the default handling. Any SSL or general load error shows a localized problem alert.
 */
package de.dravirix.app.activities.add;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Base webViewClient
 */
public class BasicWebViewClient extends WebViewClient {

    @Inject
    NativeViewBuildService nativeViewBuildService;
    @Inject
    ContextService contextService;
    @Inject
    L10NService l10NService;
    @Inject
    CookieService cookieService;
    /**
     * Log tag suffixed with the owning activity name; for example, "Checkout" gives
     * "BasicWebViewClient.Checkout", so warnings can be told apart per screen.
     */
    private String TAG;

    public BasicWebViewClient(final String activityName) {
        super();
        // Injection runs before the WebView can call any callback, so the services are set when
        // onPageStarted first uses them.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        TAG = "BasicWebViewClient." + activityName;
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        // update cookie if we access basket link
        final String baseBasketWebUrl = contextService.getBaseBasketWebUrl();
        // A null base URL skips the refresh entirely, and other pages start at once.
        if (baseBasketWebUrl != null && url.contains(baseBasketWebUrl)) {
            // The default onPageStarted runs in doFinally on the main thread, so it follows the
            // refresh whether it succeeded or failed; errors are logged and turned into completion
            // so the page start still proceeds.
            cookieService.forceWebShopCookieRefresh()
                         .observeOn(AndroidSchedulers.mainThread())
                         .doOnError(throwable -> Log.w(TAG, "Cookie refresh failed: " + throwable))
                         .onErrorComplete()
                         .doFinally(() -> {
                             super.onPageStarted(view, url, favicon);
                         }).subscribe();
        } else {
            super.onPageStarted(view, url, favicon);
        }

    }

    @Override
    public void onPageFinished(final WebView webView, final String pageUrl) {
        super.onPageFinished(webView, pageUrl);
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        Log.w(TAG, "SSL-ERROR: " + error.toString());
        showProblemDialog(view.getContext());
        // The default implementation cancels the load, so the page does not continue after an SSL
        // error; the alert is shown first.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        showProblemDialog(view.getContext());
    }

    private void showProblemDialog(final Context context) {
        nativeViewBuildService.showSimpleAlert(context, l10NService.getString(R.string.ux_startup_error_titel),
                                               l10NService.getString(R.string.ux_servererror_unknown_error), true);
    }
}
