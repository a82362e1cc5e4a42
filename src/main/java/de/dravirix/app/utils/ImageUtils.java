package de.dravirix.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Helpers around images. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The drawable (a vector too) drawn at its intrinsic size into a bitmap, for views that take only bitmaps. */
    public static Bitmap vectorToBitmap(Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        // The drawable must exist and have an intrinsic size. A width or height of -1 or 0, as
        // colour drawables report, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable draws into its bounds, which start empty, so without this call the bitmap
        // stays transparent.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
