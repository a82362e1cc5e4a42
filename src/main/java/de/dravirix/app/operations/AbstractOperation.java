package de.dravirix.app.operations;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Type;

import java.util.Map;

import javax.inject.Inject;

/**
 * A script operation: a call in a script runs execute with the call's arguments, unevaluated, and
 * the environment of the call. The helpers check and convert the arguments' values; a value of
 * the wrong type fails with a TypeError, an environment without a context (or view) with an
 * AssertionError.
 */
public abstract class AbstractOperation {

    /**
     * Taken from the runtime class, so each operation logs under its own class name.
     */
    protected final String TAG = getClass().getSimpleName();

    @Inject
    protected Context appContext;

    @Inject
    protected RxBus bus;

    @Inject
    protected L10NService l10NService;

    protected AbstractOperation() {
        // Runs in this constructor, so the fields are set before a subclass's constructor body;
        // the application component must exist by then.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public abstract Object execute(Expression[] args, Environment env) throws ScriptingException;

    /** The name scripts call the operation by. */
    public String name() {
        // A class without an OperationName annotation fails here with a NullPointerException.
        return getClass().getAnnotation(OperationName.class).value();
    }

    protected void checkArgs(Expression[] args, int count) throws ScriptingException {
        checkArgs(args, count, count);
    }

    protected void checkArgs(Expression[] args, int min, int max) throws ScriptingException {
        if (args.length < min || args.length > max) {
            // For min 1 and max 2 with three arguments: "... takes 1 to 2 arguments, but got 3".
            throw new ScriptingException(name() + " takes " + (min == max ? String.valueOf(min) : min + " to " + max)
                    + " arguments, but got " + args.length);
        }
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> toObject(Object value) throws TypeError {
        // Null is no Map and fails; any Map passes unchecked, whatever its key types.
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        throw new TypeError(name() + " expected a map, but found " + value);
    }

    /** A text as it is, a number or flag as its text, null as null. */
    protected String toString(Object value) throws TypeError {
        String text = Type.asString(value);
        if (text == null && value != null) {
            throw new TypeError(name() + " expected a text, but found " + value);
        }
        return text;
    }

    /** A number, or a text that holds one, as int. */
    protected int toInt(Object value) throws TypeError {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            // Text is parsed as a double and cut toward zero: "3.7" gives 3, "-3.7" gives -3; null
            // becomes "null" and fails.
            return (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new TypeError(name() + " expected a number, but found " + value);
        }
    }

    /** The context the script runs in: its screen, or the application. */
    protected Context getContext(Environment env) {
        Object context = env.get(Environment.CONTEXT);
        if (!(context instanceof Context)) {
            // An AssertionError is no ScriptingException, so callers catching those do not catch
            // it.
            throw new AssertionError(name() + " runs without a context");
        }
        return (Context) context;
    }

    /** The view the script runs on; without one, the content of its screen. */
    protected View getView(Environment env) {
        Object view = env.get(Environment.VIEW);
        if (view instanceof View) {
            return (View) view;
        }
        Context context = getContext(env);
        if (context instanceof Activity) {
            return ((Activity) context).findViewById(android.R.id.content);
        }
        throw new AssertionError(name() + " runs without a view");
    }

    /** A value of a type the operation cannot take. */
    public static class TypeError extends ScriptingException {
        public TypeError(String message) {
            super(message);
        }
    }
}
