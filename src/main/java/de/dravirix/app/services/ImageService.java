package de.dravirix.app.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Loads images from the network into the app's image views, with the app's HTTP client. */
@Singleton
public class ImageService {

    private static final String TAG = ImageService.class.getSimpleName();

    /** Told of the end of a load, with its conversion key. */
    public interface ImageCallback {
        void onResult(String conversionKey);
    }

    private final OkHttpClient client;

    @Inject
    public ImageService(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Loads the image at the URL in the background and shows it in the view. While it loads the
     * view shows the placeholder (where null, the placeholder colour); a failed load fills it with
     * the error colour. fadeIn fades the image in. The callbacks get the conversion key (the URL
     * where it is null).
     */
    public void loadImageInto(String url, String conversionKey, Bitmap placeholder, ImageView imageView, boolean fadeIn,
                              int placeholderColor, int errorColor, ImageCallback onSuccess, ImageCallback onError) {
        // Both callbacks get this key, so a caller that passes no conversion key still tells loads
        // apart by URL.
        final String key = conversionKey != null ? conversionKey : url;
        if (placeholder != null) {
            imageView.setImageBitmap(placeholder);
        } else {
            imageView.setImageDrawable(new ColorDrawable(placeholderColor));
        }
        // The request runs on the io scheduler, and the result comes back on the main thread,
        // where the view may be touched.
        Single.fromCallable(() -> {
                    // Try-with-resources closes the response on every path, also when decoding
                    // fails or the exception below is thrown.
                    try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                        // An HTTP error status and a body that does not decode as an image both
                        // end in the error branch.
                        Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                        if (bitmap == null) {
                            throw new IOException("no image (HTTP " + response.code() + ") at " + url);
                        }
                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .subscribe(bitmap -> {
                    imageView.setImageBitmap(bitmap);
                    if (fadeIn) {
                        // Starts fully transparent so the fade runs from invisible to opaque.
                        imageView.setAlpha(0f);
                        imageView.animate().alpha(1f);
                    }
                    onSuccess.onResult(key);
                }, e -> {
                    Log.w(TAG, "image " + url + ": " + e.getMessage());
                    // A failed load replaces the placeholder with the error colour, so the view
                    // never keeps showing the placeholder.
                    imageView.setImageDrawable(new ColorDrawable(errorColor));
                    onError.onResult(key);
                });
    }
}
