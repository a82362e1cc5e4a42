/*
 * Builds each overlay page's view and chooses what the page shows from its text, image URL and
 * content URL. The choice is an image above styled HTML text, raw HTML text in the main web view,
 * or a remote page in that same web view. initView reuses or inflates the layout, hides every
 * part, then shows only the matching branch. Each bind overwrites the stored web view fields, so
 * pauseWebViews, resumeWebViews and destroyWebViews act on the views of the page bound most
 * recently, and callers tie them to the host's lifecycle.
 */
package de.dravirix.app.activities.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import de.dravirix.app.R;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.overlay.pojo.OverlayPage;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.seatmap.view.ListPageAdapter;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.views.CustomWebView;

import javax.inject.Inject;

/**
 * Pager adapter for overlay pages. Each page shows an image with HTML text, HTML text alone, or a
 * remote URL, chosen in that order by which fields are non-empty. Only the last bound page's web views
 * are kept in fields, so pause, resume and destroy reach just those.
 */
final public class OverlayPagerAdapter extends ListPageAdapter<OverlayPage> {

    private static final String TAG = "OverlayPagerAdapter";

    @Inject
    protected RxBus bus;
    @Inject
    Context appContext;
    @Inject
    ImageService imageService;
    @Inject
    DataLoader dataLoader;
    @Inject
    HtmlUtils htmlUtils;
    /**
     * Built in the constructor from the injected application context, so it depends on injection
     * running first.
     */
    private final LayoutInflater layoutInflater;

    /**
     * Reassigned on every initView call, together with textWebView, so both point at the page
     * bound last.
     */
    private CustomWebView webView;
    private TextView textView;
    private CustomWebView textWebView;

    /**
     * List pager adapter for the overlay featuring web views, content view, ...
     *
     * @param l10nService The language controller.
     */
    public OverlayPagerAdapter(L10NService l10nService) {
        super(l10nService);
        // Must run before the next line, because appContext is only set by injection and would
        // still be null otherwise.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.layoutInflater = LayoutInflater.from(appContext);
    }


    @Override
    public View initView(View view, ViewGroup container, OverlayPage page, int position) {
        // Any exception while binding is logged and the partly filled view is still returned, so
        // one broken page does not stop the pager.
        try {
            // A recycled view is reused as is. A new one is inflated without attaching, because
            // the pager adds it to the container itself.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.overlay_page_item,
                        container, /* attachToRoot= */false);
            }

            textWebView = view.findViewById(R.id.overlay_page_text_html);

            final ScrollView scrollView = view.findViewById(R.id.overlay_scroll_view);
            final TextView headlineView = view.findViewById(R.id.overlay_page_headline);
            final ImageView imageView = view.findViewById(R.id.overlay_page_image);
            webView = view.findViewById(R.id.overlay_web_view);
            final ProgressBar progressBar = view.findViewById(R.id.overlay_loading_indicator);

            // Installed again on each bind so the client's callbacks drive this page's progress
            // bar.
            initWebViewClient(webView, progressBar);

            // Everything starts hidden, because a recycled view may still show the branch of the
            // page it last held.
            scrollView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            if (textView != null) {
                textView.setVisibility(View.GONE);
            }

            if (textWebView != null) {
                textWebView.setVisibility(View.GONE);
            }

            headlineView.setText(page.getHeadline());

            final String text = page.getText();
            final String imageURL = page.getImageURL();
            final String pageURL = page.getContentURL();

            // Clears the previous page's bitmap so a recycled image view shows nothing while the
            // new image loads.
            imageView.setImageBitmap(null);

            // Branches are tested in order. For example, empty text with image "x" and content URL
            // "u" skips the first two branches and loads "u", and the image is ignored. If all
            // three are empty, only the headline is visible.
            if (!StringUtil.isEmpty(text) && !StringUtil.isEmpty(imageURL)) { // display image and text.
                prepareHtmlTextView(textWebView, text);

                scrollView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);

                // imageURL may hold a decimal drawable resource id: "2131230850" parses and is
                // shown directly, while a URL throws, leaves 0 and is loaded remotely. The string
                // "0" also takes the remote path.
                int imageResId = 0;
                try {
                    imageResId = Integer.parseInt(imageURL);
                } catch (final NumberFormatException e) {
                    // not a resource id, load the image from the URL
                }
                if (imageResId == 0) {
                    progressBar.setVisibility(View.VISIBLE);

                    // The progress bar stays visible until either callback fires. Both callbacks
                    // hide it, so it clears on success and on failure.
                    imageService.loadImageInto(
                            imageURL, null, null, imageView, false, 0xFF00FF, 0xFF00FF,
                            conversionKey -> progressBar.setVisibility(View.GONE),
                            conversionKey -> progressBar.setVisibility(View.GONE)
                    );

                } else {
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageResource(imageResId);
                }
            } else if (!StringUtil.isEmpty(text) && StringUtil.isEmpty(imageURL)) { // display text only.
                webView.setVisibility(View.VISIBLE);
                // Plain text goes straight into the main web view with an empty base URL, without
                // the CSS wrapper used in the image branch.
                webView.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
            } else if (!StringUtil.isEmpty(pageURL)) { // load the content URL in the web view.
                webView.setVisibility(View.VISIBLE);
                // A wide viewport is enabled only for remote pages, before loadUrl starts.
                webView.getSettings().setUseWideViewPort(true);
                webView.loadUrl(pageURL);
            }
        } catch (final Exception e) {
            Log.e(TAG, "initView " + e.getMessage(), e);
        }

        return view;
    }

    /**
     * Wraps the text in a body styled with zero padding and margin and with foreground and
     * background colours from resources. Slots 2 and 3 of the CSS array stay null until the
     * colours are read. The last line makes the field visible, which is the same view as the
     * parameter when called from initView.
     */
    private void prepareHtmlTextView(CustomWebView textWebView, String text) {

        String htmlWrapperCss[] = new String[]{
                "padding: 0",
                "margin: 0",
                null,
                null
        };

        final int foregroundAbyss = appContext.getColor(R.color.foregroundAbyss);
        final int backgroundWhite = appContext.getColor(R.color.backgroundWhite);

        textWebView.setVerticalScrollBarEnabled(false);
        textWebView.setHorizontalScrollBarEnabled(false);

        // Returning true for ACTION_MOVE consumes drags before the web view handles them, so it
        // does not scroll on its own. Taps and other actions still reach it.
        textWebView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);

        htmlWrapperCss[2] = "color: #" + htmlUtils.colorIntToRGBA(foregroundAbyss);
        htmlWrapperCss[3] = "background-color: #" + htmlUtils.colorIntToRGBA(backgroundWhite);

        // Font settings are applied before the content loads, so the first render already uses
        // them.
        textWebView.modifyFontSettings(14, "sans-serif-light");
        textWebView.loadDataWithBaseURL("", htmlUtils.getHtmlWithModifiedBody(htmlWrapperCss, text), "text/html", "UTF-8", "");
        this.textWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Static, so the client captures only the given progress bar. Both callbacks check it for
     * null.
     */
    private static void initWebViewClient(WebView webView, ProgressBar progressBarView) {
        webView.setWebViewClient(new BasicWebViewClient(TAG) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown only when the started URL is non-empty.
                if ((url != null) && !url.isEmpty()) {
                    if (progressBarView != null) {
                        progressBarView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (progressBarView != null) {
                    progressBarView.setVisibility(View.GONE);
                }

                // After each load, this script finds anchors whose onclick contains
                // window.close(), clears that handler and points the href at
                // window.Android.back(). A closing link then calls a JavaScript object named
                // Android instead, which only works if the web view exposes one under that name.
                final String javaScriptCode = "javascript:    links = document.getElementsByTagName('a');" +
                        "    repl=0;" +
                        "    for (i=0; i<links.length; i++) {" +
                        "      if (links[i].onclick) {" +
                        "         var linkVal = links[i].attributes.onclick.nodeValue;" +
                        "         if (linkVal.indexOf('window.close()') > -1) {" +
                        "            links[i].attributes.onclick.nodeValue = '';" +
                        "           links[i].href = '';" +
                        "           links[i].href = 'javascript:window.Android.back()';" +
                        "           repl++;" +
                        "          }" +
                        "     }" +
                        "   };";

                view.loadUrl(javaScriptCode);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every navigation itself rather than
                // handing it to another app.
                return false;
            }
        });
    }

    /**
     * Should be the last of the three lifecycle calls, since the fields still reference the
     * destroyed views afterwards.
     */
    public void destroyWebViews() {
        destroyWebView(webView);
        destroyWebView(textWebView);
    }

    /**
     * Errors are logged, not rethrown, so a failure on the first view does not skip the second.
     */
    private void destroyWebView(WebView webView) {
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Exception e) {
                Log.e(TAG, "destroy webview", e);
            }
        }
    }

    public void pauseWebViews() {
        pauseWebView(webView);
        pauseWebView(textWebView);
    }

    private void pauseWebView(WebView webView) {
        if (webView != null) {
            try {
                webView.onPause();
            } catch (Exception e) {
                Log.e(TAG, "destroy webview", e);
            }
        }
    }

    public void resumeWebViews() {
        resumeWebView(webView);
        resumeWebView(textWebView);
    }

    private void resumeWebView(WebView webView) {
        if (webView != null) {
            try {
                webView.onResume();
                // Per the Android WebView API, resumeTimers resumes timers for all web views in
                // the process, not only this one.
                webView.resumeTimers();
            } catch (Exception e) {
                Log.e(TAG, "destroy webview", e);
            }
        }
    }
}
