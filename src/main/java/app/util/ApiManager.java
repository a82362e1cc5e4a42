package app.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

/** The device-signal SDK's calls to its server: a GET whose JSON answer comes back on the main thread. */
public class ApiManager {

    public interface CYFAPIManagerCallback {
        void onSuccess(JSONObject result);

        void onFailure(String reason);
    }

    /**
     * A malformed URL fails at once through onFailure, on the calling thread, and no request is
     * made.
     */
    public static void get(String url, CYFAPIManagerCallback callback) {
        try {
            new AsyncGetRequest(callback).performAsyncGetCall(new URL(url));
        } catch (MalformedURLException e) {
            callback.onFailure(e.getMessage());
        }
    }
}
