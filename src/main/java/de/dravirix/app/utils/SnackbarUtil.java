package de.dravirix.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import de.dravirix.app.R;
import de.dravirix.app.scripting.Environment;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

/**
 * Builds styled snackbars; every failure while creating or showing one is logged as a warning and
 * swallowed.
 */
public class SnackbarUtil {

  /**
   * A duration of 0 selects LENGTH_SHORT, so other values, including negative Snackbar constants,
   * pass through unchanged.
   */
  public static void showSnackbar(final FlowableEmitter emitter,
                                  String text, final View view,
                                  final Context context, int duration) {
    int snackbarDuration = duration != 0 ? duration : Snackbar.LENGTH_SHORT;
    try {
      final Snackbar snackbar = createSnackbar(view, context, text, snackbarDuration);
      snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
          emitter.onNext(Flowable.just(Environment.NULL_OBJ));
          emitter.onComplete();
        }
      }).show();
    } catch (Exception e) {
      Log.w("SnackbarUtil", "showSnackbar text:" + text, e);
    }
  }

  @Deprecated
  public static void showSnackbar(final FlowableEmitter snackbarEmitter, String text, final String action, final View view, final Context context) {
    try {
      final Snackbar snackbar = createSnackbar(view, context, text, Snackbar.LENGTH_INDEFINITE);
      // Each action click emits the action text; the stream never completes from here.
      snackbar.setAction(action, view1 -> snackbarEmitter.onNext(action))
          .show();
    } catch (Exception e) {
      Log.w("SnackbarUtil", "showSnackbar text:" + text, e);
    }
  }

  /**
   * Displays a snackbar message with the duration LENGTH_SHORT.
   *
   * @param text    The message to be shown in the snackbar.
   * @param view    The view that must be focussed on in order for the snackbar to appear.
   * @param context context used to resolve the background color.
   */
  public static void showTextSnackbar(String text, View view, Context context) {
    try {
      createSnackbar(view, context, text, Snackbar.LENGTH_SHORT).show();
    } catch (Exception e) {
      Log.w("SnackbarUtil", "showSnackbar text:" + text, e);
    }
  }

  private static Snackbar createSnackbar(View view, Context context, String text, int duration) {
    // Snackbar.make throws if view has no suitable parent, which the caller's catch turns into a
    // warning.
    final Snackbar snackbar = Snackbar.make(view, text, duration);
    snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundAbyss));
    ((TextView) snackbar.getView().findViewById(com.braintreepayments.cardform.R.id.snackbar_text))
        .setMaxLines(12);
    // The cast assumes the snackbar's root view is a SnackbarLayout.
    Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
    // Mark the gesture insets as to ignore, as the snackbar will anyway be above them.
    snackbar.setGestureInsetBottomIgnored(true);
    // Zeroes the bottom system inset so the layout adds no extra bottom padding above the
    // navigation bar.
    layout.setOnApplyWindowInsetsListener((v, insets) -> insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
        insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), 0));
    return snackbar;
  }
}
