/*
 * Runs a script operation that subscribes to the Flowable produced by its first expression and
 * answers each event with further expressions: arg[1] for items, arg[2] for false items and
 * errors, and arg[3] for completion. Items are bound as "it" in a child environment before an
 * expression runs. If an error is not handled by a script, it goes to the ErrorHandler, whose "try
 * again" answer either runs the exception's retry action or runs this operation again. The
 * subscription is registered with the activity through addSubscription or addClearedSubscription,
 * chosen by the subclass hook and an optional fifth expression. The call returns at once, and
 * results arrive only through the callbacks.
 */
package de.dravirix.app.operations.builtin;

import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.exceptions.ServerResponseExceptionWarn;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.ModelEnvironment;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public abstract class AbstractAwaitOperation extends AbstractOperation
{

    /**
     * Because this is false, logFlowable writes nothing; set it to true to trace subscription
     * events.
     */
    private final boolean DEBUG_FLOWABLE = false;
    /**
     * Each instance gets its own tag from the shared counter, for example "SomeOperation_0" and
     * then "SomeOperation_1", so log lines from overlapping awaits can be told apart.
     */
    protected final String TAG = this.getClass().getSimpleName() + "_" + aInt.getAndIncrement();
    private static AtomicInteger aInt = new AtomicInteger(0);

    @Inject
    Lazy<ErrorHandler> lazyErrorHandler;

    public AbstractAwaitOperation()
    {
        // Fills lazyErrorHandler, so the application component must already exist when an
        // operation is created.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] arg, Environment env) throws ScriptingException
    {

        checkArgs(arg, 1, 5);

        Object f = arg[0].evaluate(env);
        if (f instanceof Flowable<?>)
        {

            @SuppressWarnings("unchecked") final Flowable<Object> flowable = (Flowable<Object>) f;
            Context operationContext = getContext(env);
            // Null when the context is not a ComponentContentInterface; handleFlowableOnNext then
            // treats the content as always active.
            final ComponentContentInterface componentContent = operationContext instanceof ComponentContentInterface ? (ComponentContentInterface) operationContext : null;
            Disposable disposable = flowable.subscribe(it -> {
                logFlowable("--> onNext " + it + ", expr.length:" + arg.length);


                // With only the source expression, items are consumed but nothing is evaluated.
                if (arg.length > 1)
                {
                    try
                    {
                        // A nested Flowable item is subscribed to here, and arg[1] runs once for
                        // each of its inner items instead of once for the outer item.
                        if (it instanceof Flowable<?>)
                        {
                            Flowable<?> f1 = (Flowable<?>) it;

                            f1.subscribe(o -> handleFlowableOnNext(o, arg[1], env, componentContent, "onNext FlowFlow"), err -> Log.e(TAG, "Result flowable errror " + err), () -> logFlowable("observable 2 completed"));
                            return;
                        }
                        else if (it instanceof Boolean && arg.length > 2)
                        {

                            boolean isTrue = (Boolean) it;
                            if (isTrue)
                            {
                                logFlowable("it == true ");
                                handleFlowableOnNext(it, arg[1], env, componentContent, "onNext");
                            }
                            else
                            {
                                logFlowable("it == false ");
                                handleFlowableOnNext(it, arg[2], env, componentContent, "observable false (error)");
                            }
                            return;
                        }

                        handleFlowableOnNext(it, arg[1], env, componentContent, "onNext");
                    }
                    catch (AssertionError | RuntimeException e)
                    {
                        Log.e(TAG, "error while evaluating <" + arg[1] + ">", e);
                    }
                }
            }, (Consumer<Throwable>) e -> {
                try
                {
                    Object exp2 = null;
                    logFlowable("@@ onError exp.length :" + arg.length);
                    // arg[2] is evaluated once here without "it", only to test for a non-null
                    // result. Only then is it evaluated again through handleFlowableOnNext with
                    // "it" bound to the throwable, so arg[2] runs twice on that path.
                    if (arg.length > 2)
                    {
                        exp2 = (arg[2].evaluate(env));
                        logFlowable("@@ exp2 : " + exp2);
                    }

                    String msg = e.getMessage();
                    if (arg.length > 2 && exp2 != null)
                    {
                        handleFlowableOnNext(e, arg[2], env, componentContent, "onNext error");
                    }
                    else if (StringUtil.isNotEmpty(msg) && (msg.contains("android.permission.ACCESS")) && msg.contains("_LOCATION"))
                    {
                        // missing location permission is not reported
                    }
                    else
                    {
                        logException(arg, e);

                        // The handler reports the error and calls back with the user's choice.
                        // Only a true answer leads to a retry.
                        lazyErrorHandler.get().handleError(getContext(env), e, tryAgain -> {
                            if (tryAgain)
                            {
                                try
                                {
                                    // The retry action is used only for status code 2 (the code
                                    // the log helper below labels repeatable) when an action is
                                    // present; every other error re-runs the whole operation.
                                    if (e instanceof ServerResponseExceptionWarn
                                            && ((ServerResponseExceptionWarn) e).getStatus().getCode() == 2
                                            && ((ServerResponseExceptionWarn) e).getRetryAction() != null
                                            )
                                    {
                                        try
                                        {
                                            ((ServerResponseExceptionWarn) e).getRetryAction().execute(true);
                                        }
                                        catch (Exception ex)
                                        {
                                            Log.e(TAG, "problem running retryCallback", ex);
                                        }
                                    }
                                    else
                                    {
                                        // Re-running evaluates arg[0] again and makes a new
                                        // subscription and disposable. The one that just failed is
                                        // not reused.
                                        execute(arg, env);
                                    }
                                }
                                catch (ScriptingException | AssertionError e1)
                                {
                                    // A failure during the retry is reported once more, but its
                                    // callback only logs, so there is no second retry.
                                    lazyErrorHandler.get().handleError(getContext(env), e1, tryAgain2 -> {
                                        Log.w(TAG, "error handle error without retry.." + e.getMessage());
                                    });
                                }
                            }
                        });
                    }
                }
                catch (Exception | AssertionError e1)
                {
                    Log.e(TAG, "onError handle exception, expressions :" + Arrays.toString(arg) + ", " + e.getMessage(), e1);
                }
            }, () -> {
                logFlowable("observable completed");
                // Completion has no item, so arg[3] runs without an "it" binding.
                if (arg.length > 3)
                {
                    handleFlowableOnNext(null, arg[3], env, componentContent, "onComplete");
                }
            });

            // The subclass decides the default: true registers the disposable with
            // addSubscription, false with addClearedSubscription.
            boolean isWaitOperation = addSubscriptionToContext();
            logFlowable("@@ arg.length :" + arg.length + ", isWaitOperation " + isWaitOperation);

            try
            {
                if (arg.length > 4)
                {
                    Object p = arg[4].evaluate(env);
                    // A fifth expression overrides the default, and its meaning is inverted: if
                    // arg[4] gives true, isWaitOperation becomes false and the
                    // cleared-subscription path is taken. If evaluation fails, the subclass
                    // default stays.
                    isWaitOperation = !Type.asBool(p, true);
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "get param 5", e);
            }

            try
            {
                if (isWaitOperation)
                {
                    // The disposable is registered only when the context is a
                    // ComponentContentActivity; in any other context it is not handed to anything.
                    Context sc = getContext(env);
                    if (sc instanceof ComponentContentActivity)
                    {

                        ComponentContentActivity componentContent1 = (ComponentContentActivity) sc;
                        componentContent1.addSubscription(disposable);
                    }
                }
                else
                {
                    logFlowable("@@ asyncAwait ");
                    Context sc = getContext(env);
                    if (sc instanceof ComponentContentActivity)
                    {

                        ComponentContentActivity componentContent1 = (ComponentContentActivity) sc;
                        componentContent1.addClearedSubscription(disposable);
                    }
                }
            }
            catch (AssertionError e)
            {
                Log.e(TAG, "operation has no context yet!");
            }

            // The empty Flowable lets the calling script go on at once instead of waiting for the
            // source.
            return Flowable.empty();
        }
        else
        {
            throw new AbstractOperation.TypeError(name() + " expected observable, but found " + f);
        }
    }

    /**
     * Evaluates one callback expression for an event. A Flowable item is first reduced to its last
     * value by blocking until it completes; an empty one throws and is logged below. A non-null
     * item is bound as "it". While the content is inactive, the expression and environment are
     * passed to handleWaitOnResume rather than evaluated.
     */
    private void handleFlowableOnNext(Object it, Expression e, Environment env, ComponentContentInterface cci, String info)
    {
        logFlowable("onNext '" + info + "', flowFlow '" + it + "'");
        try
        {
            if (it instanceof Flowable<?>)
            {
                Flowable<?> f2 = (Flowable<?>) it;
                it = f2.blockingLast();
            }
            if (it != null)
            {
                env = new ModelEnvironment(Collections.singletonMap("it", it), env);
            }
            boolean active = cci == null || cci.isActive();
            if (active)
            {
                final Object result = e.evaluate(env);

                // A Flowable result is subscribed to only so that it runs. Its values are ignored,
                // and its errors are logged under the same info label.
                if (result instanceof Flowable<?>)
                {
                    logFlowable("result '" + info + "',is a Flowable Flow ");
                    ((Flowable<Object>) result).subscribe(o -> { }, err -> Log.e(TAG, "error '" + info + "', result flowable", err));
                }
                else
                {
                    logFlowable("flowable '" + info + "', Flow is is not a flowable :" + result);
                }
            }
            else if (cci != null)
            {
                cci.handleWaitOnResume(e, env);
            }
        }
        catch (ScriptingException | AssertionError | RuntimeException er)
        {
            Log.e(TAG, "error '" + info + "',while evaluating <" + e + ">", er);
        }
    }

    private void logFlowable(String s)
    {
        if (DEBUG_FLOWABLE)
        {
            Log.v(TAG, "@@ " + s);
        }
    }

    private void logException(Expression[] arg, Throwable e)
    {
    }

    private void logServerResponseExceptionWarn(ServerResponseExceptionWarn serverResponseExceptionWarn)
    {
        String msg = serverResponseExceptionWarn.getStatus().getErrorMsg();
        switch (serverResponseExceptionWarn.getStatus().getCode())
        {
            case 2:
                Log.i(TAG, "Repeatable error msg:  " + msg);
                break;
            case 4:
                Log.i(TAG, "Login required msg:" + msg);
                break;
            case 1:
                Log.w(TAG, "Server error, Status :  " + serverResponseExceptionWarn.getStatus());
                break;
            case 3:
                Log.i(TAG, "Redirect with customer error msg:" + msg);
                break;
            default:
                Log.i(TAG, "Status code " + serverResponseExceptionWarn.getStatus().getCode() + ", msg:'" + msg + "'");

        }
    }

    /**
     * Supplies the default registration mode that a fifth argument can override.
     */
    protected abstract boolean addSubscriptionToContext();
}
