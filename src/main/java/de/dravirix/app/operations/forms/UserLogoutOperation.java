/*
 * Logs the user out with a message taken from the first script argument. An OAuth session is
 * handed to OAuthService together with the current Activity. Otherwise the message is posted
 * through the inherited login service; a result of CODE_OK also clears the stored password and
 * offline tickets, and the result is mapped to text for the script.
 */
package de.dravirix.app.operations.forms;

import android.app.Activity;
import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.result.ServiceResult;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

@OperationName("userLogout")
public class UserLogoutOperation extends AbstractUserOperation
{

    public static final String TAG = "UserLogoutOperation";

    @Inject
    ContextService contextService;
    @Inject
    Lazy<OAuthService> lazyOAuthService;

    public UserLogoutOperation()
    {
        super();
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] arg, Environment env) throws ScriptingException
    {
        checkArgs(arg, 1);

        String msg = toString(arg[0].evaluate(env));

        boolean hasOAuthLogin = contextService.hasOAuthLogin();

        if (hasOAuthLogin)
        {
            final Context context = getContext(env);
            if (context instanceof Activity)
            {
                return lazyOAuthService.get().doLogout((Activity) context, msg);
            }
            Log.w(TAG, "Context is not an Activity");
            // OAuth logout needs an Activity, so any other context gets a Flowable of the string
            // "error" instead.
            return Flowable.just("error");
        }

        // ASYNC post "logout" data
        final String jsonResponseString = null;
        // A logout post sends no JSON response data, so null is passed. The map steps run in
        // order: the cleanup check first, then conversion to text.
        return lazyLoginService.get().doPostUserData(msg, jsonResponseString).map(this::logoutOk).map(this::serviceResultText);

    }

    /**
     * Only CODE_OK triggers the local cleanup. The result is returned unchanged so that
     * serviceResultText can still describe a failure.
     */
    private ServiceResult logoutOk(ServiceResult result)
    {
        if (result.getCode() == ServiceResult.CODE_OK)
        {
            lazyLoginService.get().resetPasswordFromDBandClearOfflineTickets();
        }
        return result;
    }

}
