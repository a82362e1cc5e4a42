/*
 * Runs an HTTP request for a URL on a background thread and hands the parsed JSON body back on the
 * Android main thread. performAsyncGetCall queues a task on a single-thread executor, so requests
 * from one instance run one at a time in submission order. The task reads the body only for status
 * 200 and always ends by calling deliverResult. deliverResult posts to a Handler bound to the main
 * Looper, which calls onSuccess with the JSON object or onFailure when the result is null.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

final class AsyncGetRequest {
    static String logTag;
    static String errorPrefix;
    private static final String unusedStringC = "";
    /**
     * Set once in the constructor; every result, success or failure, reaches this callback on the
     * main thread.
     */
    private ApiManager.CYFAPIManagerCallback callback;
    private ExecutorService executor;
    private Handler mainHandler;

    public static int sequenceNumber = 3118;

    static {
        initStrings(false);
    }

    AsyncGetRequest(ApiManager.CYFAPIManagerCallback callback) {
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    /**
     * Null means failure; the posted Runnable chooses onSuccess or onFailure on the main thread,
     * so callbacks may touch UI state.
     */
    private void deliverResult(final JSONObject result) {
        this.mainHandler.post(new Runnable() {
            static String failureMessage;

            static {
                initStrings(false);
            }

            @Override
            public void run() {
                if (result != null) {
                    AsyncGetRequest.this.callback.onSuccess(result);
                } else {
                    AsyncGetRequest.this.callback.onFailure(failureMessage);
                }
            }

            public static void initStrings(boolean skipTrigger) {
                if (skipTrigger) {
                    initStrings(false);
                }
                failureMessage = StringDecoder.decode("");
            }
        });
    }

    public void performAsyncGetCall(final URL url) {
        try {
            this.executor.execute(new Runnable() {
                static String logTag;
                static String errorPrefix;
                static String failureMessagePrefix;
                static String responseCodePrefix;
                static String headerName;
                static String requestMethod;

                static {
                    initStrings(false);
                }

                @Override
                public void run() {
                    HttpURLConnection urlConnection = null;
                    JSONObject jsonResponse = null;
                    try {
                        // The connection is wrapped by Firebase Performance instrumentation before
                        // use so its timing is recorded; reads time out after 10 s and connecting
                        // after 15 s.
                        urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        urlConnection.setReadTimeout(10000);
                        urlConnection.setConnectTimeout(15000);
                        urlConnection.setRequestMethod(requestMethod);
                        urlConnection.setUseCaches(false);
                        urlConnection.setRequestProperty(headerName, UserAgentProvider2.getUserAgent());
                        int responseCode = urlConnection.getResponseCode();
                        // Any other status, including other 2xx codes, is only logged and leaves
                        // jsonResponse null, which becomes onFailure.
                        if (responseCode == 200) {
                            BufferedReader streamReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                            StringBuffer sb = new StringBuffer();
                            while (true) {
                                // readLine drops line terminators, so the lines are joined without
                                // separators before parsing.
                                String readResult = streamReader.readLine();
                                if (readResult == null) {
                                    break;
                                }
                                sb.append(readResult);
                            }
                            streamReader.close();
                            jsonResponse = new JSONObject(sb.toString());
                        } else {
                            Logger2.e(logTag, responseCodePrefix + responseCode);
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object lands here; timeouts and I/O errors
                        // fall to the general catch below.
                        Logger2.e(logTag, failureMessagePrefix + e.toString());
                    } catch (Exception e2) {
                        Logger2.e(logTag, errorPrefix + e2.toString());
                        e2.printStackTrace();
                    } finally {
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                        AsyncGetRequest.this.deliverResult(jsonResponse);
                    }
                }

                public static void initStrings(boolean skipTrigger) {
                    if (skipTrigger) {
                        initStrings(false);
                    }
                    errorPrefix = StringDecoder.decode("");
                    headerName = StringDecoder.decode("");
                    responseCodePrefix = StringDecoder.decode("");
                    requestMethod = StringDecoder.decode("");
                    failureMessagePrefix = StringDecoder.decode("");
                    logTag = StringDecoder.decode("");
                }
            });
        } catch (Exception e) {
            Logger2.e(logTag, errorPrefix + e);
            deliverResult(null);
        }
    }

    /**
     * Runs from the static initializer, so logTag and errorPrefix are set before any instance logs
     * with them. Passing true assigns twice through the nested call, with the same result.
     */
    public static void initStrings(boolean skipTrigger) {
        if (skipTrigger) {
            initStrings(false);
        }
        logTag = StringDecoder.decode("");
        errorPrefix = StringDecoder.decode("");
    }
}
