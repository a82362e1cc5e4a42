/*
 * Script operation that takes no arguments and returns a string map describing the installed app,
 * built from the package manager's entry for the app's own package and a string resource read from
 * the script's context.
 */
package de.dravirix.app.operations;

import android.content.pm.PackageInfo;

import de.dravirix.app.R;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.HashMap;
import java.util.Map;

@OperationName("appInfo")
public class AppInfoOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment stack) throws ScriptingException {
        checkArgs(args, 0);

        Map<String, String> result = new HashMap<>(10);

        // Any failure, including an AssertionError, is only logged, and the map is still returned:
        // it may be empty or hold only the entries put before the failure.
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            long versionCode = packageInfo.getLongVersionCode();

            result.put("version", packageInfo.versionName +  " (" + versionCode + ")" + ", ");
            // The build entry is the same long version code that the version entry embeds, as a
            // plain decimal string.
            result.put("build", String.valueOf(versionCode));
            result.put("api", "105");
            result.put("dpi", getContext(stack).getResources().getString(R.string.layout_folder));
        } catch (Exception | AssertionError ex){
            Log.e(getClass().getSimpleName(), "appInfo", ex);
        }

        return result;
    }
}
