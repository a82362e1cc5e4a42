/*
 * Script operation that shows a Snackbar with an optional message, a duration in seconds and an
 * anchor component id, returned as a Flowable whose emitter is handed to SnackbarUtil. The anchor
 * is resolved before the Flowable is built: first a component with that id in the context's root
 * component if it has a view, otherwise the view from the script environment.
 */
package de.dravirix.app.operations;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import de.dravirix.app.Component;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.SnackbarUtil;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

@OperationName("showMessage")
public class MessageOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment stack) throws ScriptingException {
        // Arguments are evaluated outside the try, so a ScriptingException from them reaches the
        // caller.
        checkArgs(args, 0, 3);

        final String message = args.length > 0 ? toString(args[0].evaluate(stack)) : "";
        // Seconds become milliseconds, so 3 gives 3000; without the argument, the Snackbar
        // short-length constant is passed unchanged.
        final int duration = args.length > 1 ? (1000 * toInt(args[1].evaluate(stack))) : Snackbar.LENGTH_SHORT;
        final String anchorId = args.length == 3 ? toString(args[2].evaluate(stack)) : null;

        try {
            final Context context = getContext(stack);
            View anchor = null;

            // The id lookup needs a context that exposes a root component. Otherwise, or when no
            // component with a view is found, the environment's view becomes the anchor.
            if (StringUtil.isNotEmpty(anchorId)
                    && context instanceof ComponentContentInterface) {
                Component component = ((ComponentContentInterface) context).getRootComponent().findComponentById(anchorId);
                if (component != null && component.hasView()) {
                    anchor = component.getView();
                }
            }

            if (anchor == null) {
                anchor = getView(stack);
            }
            final View anchorView = anchor;

            // Nothing is shown until the Flowable is subscribed, and a subscription that is
            // already cancelled shows nothing.
            return Flowable.create(emitter -> {
                if (emitter.isCancelled()) {
                    return;
                }

                SnackbarUtil.showSnackbar(emitter, message, anchorView, context, duration);
            }, BackpressureStrategy.BUFFER);

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "showMessage", ex);
        } catch (AssertionError ex) {
            Log.e(getClass().getSimpleName(), "showMessage", ex);
        }

        // Failures while resolving the anchor end here, and the script gets a Flowable that
        // completes without items.
        return Flowable.empty();
    }
}
