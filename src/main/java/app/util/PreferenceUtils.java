package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private static final String emptyValue = "";
    private static final String logTag;
    private static final String emptyPlaceholder = "";

    static {
        logTag = "";
    }


    public static void deletePreferenceValue(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.xorDecode(emptyPlaceholder), Context.MODE_PRIVATE);
        if (!prefs.contains(key)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }


    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String installationTimestampDate(Application application) {
        String timeStamp = StringDecoder.xorDecode(emptyPlaceholder);
        try {
            Context applicationContext = application.getBaseContext();
            if (applicationContext == null) {
                Logger2.w(logTag, StringDecoder.xorDecode(emptyPlaceholder));
                return emptyPlaceholder;
            }

            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(StringDecoder.xorDecode(emptyPlaceholder), Context.MODE_PRIVATE);
            String encodedTimeStamp = sharedPreferences.getString(StringDecoder.xorDecode(emptyPlaceholder), emptyPlaceholder);

            if (encodedTimeStamp.isEmpty()) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(StringDecoder.xorDecode(emptyPlaceholder), Base64Codec.encodeBase64(PreferenceUtils.getCurrentTimestamp()));
                editor.commit();
            }

            timeStamp = Base64Codec.decodeBase64(sharedPreferences.getString(StringDecoder.xorDecode(emptyPlaceholder), StringDecoder.xorDecode(emptyPlaceholder)));

            PreferenceUtils.deletePreferenceValue(application, StringDecoder.xorDecode(emptyPlaceholder));
        } catch (Exception e) {
            Logger2.w(logTag, e.getMessage());
        }
        return timeStamp;
    }
}
