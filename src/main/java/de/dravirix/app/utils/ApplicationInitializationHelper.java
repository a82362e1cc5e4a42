/*
 * Runs one-time application startup. The null application component check makes repeated calls, or
 * calls with a null context, only log. The crash reporter is set up first, then the exception
 * handler, then the Dagger component that classes such as AnimationHelper inject from. After that
 * it enables vector resources, starts the androlog logger on a background HandlerThread, and
 * configures the Adjust SDK for production, reporting any failure there.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.appcompat.app.AppCompatDelegate;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;

public class ApplicationInitializationHelper
{
    private static String TAG = ApplicationInitializationHelper.class.getSimpleName();

    static public void initApplication(Context context)
    {
        // A null context also lands in the "already done" branch, even when nothing was
        // initialized.
        if(Injector.INSTANCE.getApplicationComponent() == null && context != null)
        {
            // Created before everything else so it can report the Adjust failure below.
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(context);

            ExceptionHandler.initExceptionHandler();
            Injector.INSTANCE.initializeApplicationComponent(context);

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            HandlerThread initAkquinetLog = new HandlerThread("InitAkquinetLog");
            initAkquinetLog.start();
            Handler handler = new Handler(initAkquinetLog.getLooper());
            // Logger init runs off the calling thread, so startup does not wait for it; a failure
            // there is only logged.
            handler.post(() ->
            {
                try
                {
                    de.akquinet.android.androlog.Log.init(context);
                }
                catch(Exception e)
                {
                    Log.e(TAG, "init androlog", e);
                }
            });



            try
            {
                String adjustToken = context.getResources().getString(R.string.adjust_token);
                AdjustConfig config = new AdjustConfig(context, adjustToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
                Adjust.onCreate(config);
            }
            catch(Exception e)
            {
                // getInstance can return null, for example off Android or when construction threw,
                // so this falls back to the local log.
                if(crashlyticsUtils != null)
                {
                    crashlyticsUtils.logException(e);
                }
                else
                {
                    Log.e(TAG, "ERROR init Adjust ", e);
                }
            }
        }else{
            Log.e(TAG, "** ApplicationInitialization already done ! **");
        }

    }

}
