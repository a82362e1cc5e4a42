package app.util;

import android.app.Application;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PowChallenge extends PowSolverBase {

  private static final String LOG_TAG = "";
  private static final PowChallenge INSTANCE = new PowChallenge();
  private static final int STATE_VERIFYING = 3;
  private static final int NUM_MINI_AUTOSOLVES = 10;
  public static int opaqueSeedA = 7554;
  public static int opaqueSeedB = 9285;
  private CCADialogCallback callback;
  private String challengeInput;
  private String extraParam;
  private String failureMessage;
  private String token;
  private long tokenExpiryMillis;

  private PowChallenge() {
    tokenExpiryMillis = System.currentTimeMillis();
    extraParam = "";
  }

  /**
   * Sends data to server to verify crypto challenge answer
   *
   * @return Whether verification was successful
   */
  private boolean verifySolution(String solution) {
    setState(STATE_VERIFYING);

    String sendURL = getBaseUrl() + StringDecoder.decode("");
    boolean success = false;
    HttpURLConnection conn = null;
    JSONObject json;

    try {
      URL obj = new URL(sendURL);
      conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(obj.openConnection());

      conn.setReadTimeout(10000);
      conn.setConnectTimeout(15000);
      conn.setRequestMethod(StringDecoder.decode(""));
      conn.setUseCaches(false);

      conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
      conn.setRequestProperty(StringDecoder.decode(""), UserAgentProvider2.getUserAgent());

      JSONObject jsonParam = new JSONObject();
      jsonParam.put(StringDecoder.decode(""), solution);
      jsonParam.put(StringDecoder.decode(""), challengeInput);

      DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
      wr.write(jsonParam.toString().getBytes(StringDecoder.decode("")));
      wr.flush();
      wr.close();

      if (conn.getResponseCode() == 200) {
        BufferedReader in =
            new BufferedReader(new InputStreamReader(conn.getInputStream()));

        StringBuffer sb = new StringBuffer();
        String line;

        while ((line = in.readLine()) != null) {
          sb.append(line);
        }
        in.close();
        json = new JSONObject(sb.toString());
        success = json.getBoolean(StringDecoder.decode(""));

        if (getState() != STATE_VERIFYING) {
          Logger2.w(LOG_TAG, StringDecoder.decode(""));
          callback.onFinish();
          return false;
        }

        if (success) {
          token = json.getString(StringDecoder.decode(""));
          tokenExpiryMillis = System.currentTimeMillis() + (getTtl() * 1000L);
        } else if (json.has(StringDecoder.decode(""))) {
          extraParam = json.getString(StringDecoder.decode(""));
          callback.onCCAProgress(0.0F);
          setState(0);
          getParamsDelayed(100L, 1);
          return false;
        }
        Logger2.d(LOG_TAG, StringDecoder.decode("") + success + StringDecoder.decode("") + token + StringDecoder.decode("") + failureMessage + StringDecoder.decode("") + extraParam);
      } else {
        failureMessage = conn.getResponseMessage();
        success = false;
      }
    } catch (MalformedURLException e) {
      Logger2.e(LOG_TAG, e.toString());
      success = false;
      failureMessage = StringDecoder.decode("");
      e.printStackTrace();
    } catch (ProtocolException e) {
      Logger2.e(LOG_TAG, e.toString());
      success = false;
      failureMessage = StringDecoder.decode("");
      e.printStackTrace();
    } catch (IOException e) {
      Logger2.e(LOG_TAG, e.toString());
      success = false;
      failureMessage = StringDecoder.decode("");
      e.printStackTrace();
    } catch (JSONException e) {
      Logger2.e(LOG_TAG, e.toString());
      success = false;
      failureMessage = StringDecoder.decode("");
      e.printStackTrace();
    } finally {
      if (conn != null) {
        conn.disconnect();
      }
    }

    if (getState() == STATE_VERIFYING) {
      if (success) {
        callback.onCCASuccess();
      } else {
        callback.onCCAFailure(failureMessage);
      }
      setState(0);
    }
    callback.onFinish();

    return success;
  }

  /**
   * Gets a singleton instance of this object
   *
   * @return The singleton instance
   */
  public static PowChallenge getInstance() {
    return INSTANCE;
  }

  @Override
  String buildURL() {
    StringBuilder builder = new StringBuilder(getBaseUrl() + StringDecoder.decode(""));

    try {
      if (challengeInput != null && !challengeInput.equals("")) {
        builder.append(StringDecoder.decode(""));
        builder.append(URLEncoder.encode(challengeInput, StringDecoder.decode("")));
      }
      if (extraParam != null && !extraParam.equals("")) {
        builder.append(StringDecoder.decode(""));
        builder.append(URLEncoder.encode(extraParam, StringDecoder.decode("")));
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    extraParam = "";

    return builder.toString();
  }

  /**
   * Starts a Crypto Challenge request to the server and interactions with the callback methods to
   * communicate with the UI.
   *
   * @param ccaDialogCallback Callback that receives progress and results
   * @param input             Challenge input sent with the request
   */
  void computeChallengeAction(CCADialogCallback ccaDialogCallback, String input) {
    callback = ccaDialogCallback;

    if (getState() == 1 || getState() == STATE_VERIFYING) {
      return;
    }

    challengeInput = input;
    getParamsDelayed(100L, 1);
  }

  /**
   * Gets the token that has been received after successfully solving a PoW challenge. Each token is
   * valid for a limited time after receiving it.
   *
   * @return Token (or empty String if not available or expired)
   */
  public synchronized String getToken() {
    if (token != null && System.currentTimeMillis() <= tokenExpiryMillis) {
      return token;
    }

    return "";
  }

  @Override
  public void initialize(Application context, String apiKey, JSONObject params) {
    configurePoW(context, apiKey);
  }

  @Override
  protected void onError(String error) {
    Logger2.e(LOG_TAG, StringDecoder.decode("") + error);
    callback.onFinish();
    callback.onCCAFailure(error);
  }

  @Override
  protected void powCancel() {
    super.powCancel();
    callback.onFinish();
    callback.onCCACancel();
    setState(0);
  }

  @Override
  protected void powFinished() {
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        verifySolution(getPowData());
      }
    });
    thread.start();
  }

  @Override
  protected void powMiniSolved(int progress) {
    callback.onCCAProgress((float) progress / NUM_MINI_AUTOSOLVES);
  }

  @Override
  protected void powRestart(int counter) {
    callback.onCCAProgress((float) counter / NUM_MINI_AUTOSOLVES);
  }

  /**
   * Stops an existing crypto challenge if there is one to stop
   */
  void stopCryptoChallenge() {
    if (getState() == 1) {
      setState(2);
    } else if (getState() == STATE_VERIFYING) {
      setState(0);
    }
  }

  /**
   * Callback that allows this object to interface with the UI
   */
  interface CCADialogCallback {

    /**
     * Called to report progress
     *
     * @param progress Amount of progress made already
     */
    void onCCAProgress(float progress);

    /**
     * Called when a CCA request has succeeded and returned a token.
     */
    void onCCASuccess();

    /**
     * Called when a CCA request has failed somehow.
     *
     * @param reason Error message describing the failure.
     */
    void onCCAFailure(String reason);

    /**
     * Called when the CCA dialog has been cancelled.
     */
    void onCCACancel();

    /**
     * Called when CCA is finished in any way
     */
    void onFinish();
  }
}
