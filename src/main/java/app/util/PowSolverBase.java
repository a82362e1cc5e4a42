/*
 * Fetches proof-of-work parameters from a server as JSON, then searches random nonces until a
 * hash, read as an unsigned number, is divisible by a growing target, and packs the nonces,
 * timings and attempt counts into the string that getSensorData serves. All work runs on threads
 * started by one-shot Timers: getParamsDelayed leads to fetchParams, then applyServerParams, then
 * scheduleSolve, which runs solvePow rounds until attemptLimit solutions exist. The state field
 * coordinates this: 0 is idle, 1 is fetching or solving, and 2 makes a running fetch or solve
 * reset and stop. Subclasses hook in through powFinished, powCancel, powMiniSolved and onError.
 */
package app.util;

import android.app.Application;
import android.os.SystemClock;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PowSolverBase {

    public static int mixSeed = 7729;
    private static final String unusedTag = "";
    private static final String unusedSuffix = "";

    public static int mixKey = 5723;

    private String androidId;
    private long startTime;
    private String baseUrl;

    /**
     * Prefix hashed before each target and nonce, built from the device id, the start uptime and
     * the challenge id.
     */
    private String challengeBase;
    /**
     * Read from the JSON only in mode 0; getSensorData schedules a refetch once reads reach 90% of
     * it.
     */
    private long rotationLimit;
    /**
     * These three lists grow in step, one entry per solved round, so index i of each describes the
     * same round.
     */
    private ArrayList<String> solvedNonces = new ArrayList<>();
    private ArrayList<Long> solveTimes = new ArrayList<>();
    private ArrayList<Integer> attemptCounts = new ArrayList<>();
    private String sensorPayload = "";

    private long lastSolveTime;
    private long maxSolveMillis;

    /**
     * retryLimit caps failed mode 0 fetch retries; attemptLimit is the number of solved rounds
     * packed into one result.
     */
    private static final int retryLimit = 10;
    private static final int attemptLimit = 10;
    private static final Locale numberLocale = Locale.US;

    private String powData = "";

    private String challengeId;
    private long ttlSeconds;
    private long difficulty;
    private long retryDelayMillis;

    /**
     * Counts how often powData has been served since the last pack.
     */
    private int sensorReads = 0;

    private int resultCode = -1;
    private String extraParam;
    private String statusMessage = "";
    private int state = 0;
    /**
     * Hashes tried in the current round; it also drives the time check every 1000 attempts.
     */
    private int nonceCounter;
    private int solvedCount;
    private int retryCount = 0;

    PowSolverBase() {
    }

    String getPowData() {
        return powData;
    }

    /**
     * Any missing key throws, gets logged and yields false, which callers treat as a failed fetch.
     * Mode 0 is the periodic mode: it also reads rotationLimit and schedules the next fetch after
     * ttlSeconds.
     */
    private Boolean applyServerParams(JSONObject json, final int mode) {
        try {
            resultCode = json.getInt(StringDecoder.xorDecode(""));
            challengeId = json.getString(StringDecoder.xorDecode(""));
            ttlSeconds = json.getLong(StringDecoder.xorDecode(""));
            difficulty = json.getLong(StringDecoder.xorDecode(""));
            retryDelayMillis = json.getLong(StringDecoder.xorDecode(""));
            if (mode == 0) rotationLimit = json.getLong("");
            maxSolveMillis = json.getLong(StringDecoder.xorDecode(""));
            extraParam = json.getString(StringDecoder.xorDecode(""));

            Logger2.d(StringDecoder.xorDecode(""),
                    StringDecoder.xorDecode("") + resultCode
                            + StringDecoder.xorDecode("") + challengeId
                            + StringDecoder.xorDecode("") + ttlSeconds
                            + StringDecoder.xorDecode("") + difficulty
                            + StringDecoder.xorDecode("") + retryDelayMillis
                            + StringDecoder.xorDecode("") + rotationLimit
                            + StringDecoder.xorDecode("") + maxSolveMillis
                            + StringDecoder.xorDecode("") + extraParam);

            // A nonzero code means a challenge was issued; zero returns the solver to idle without
            // solving.
            if (resultCode != 0) {
                statusMessage = StringDecoder.xorDecode("");
                // An accepted challenge restores the full fetch retry budget.
                retryCount = 0;

                // startTime feeds challengeBase and also measures the whole cycle in packResults
                // and the TTL check in solvePow.
                startTime = SystemClock.uptimeMillis();
                challengeBase = androidId + startTime + challengeId;
                sensorPayload = androidId + unusedTag + startTime + unusedTag + challengeId + unusedTag + difficulty + unusedTag + extraParam;
                lastSolveTime = SystemClock.uptimeMillis();
                solvedCount = 0;
                // If a cancel was requested during the fetch, the powCancel hook runs instead of
                // solving; it still returns true so the fetch is not counted as failed.
                if (state == 2) {
                    Logger2.w(StringDecoder.xorDecode(""),
                            StringDecoder.xorDecode(""));
                    powCancel();
                    return true;
                } else {
                    scheduleSolve(100, mode);
                }
            } else {
                setState(0);
                statusMessage = StringDecoder.xorDecode("");
            }

            // For example, ttlSeconds 300 schedules the next fetch after 300000 ms, even when the
            // code was zero.
            if (mode == 0) getParamsDelayed(ttlSeconds * 1000L, mode);
            return true;
        } catch (Exception e) {
            Logger2.e(StringDecoder.xorDecode(""),
                    StringDecoder.xorDecode("") + e);
            e.printStackTrace();
            return false;
        }
    }

    String buildURL() {
        return baseUrl + StringDecoder.xorDecode("");
    }

    /**
     * Writes sensorPayload first, then the nonces, the solve delays and the attempt counts, each
     * list in the order the rounds were solved.
     */
    private void packResults() {
        StringBuilder joinedData = new StringBuilder();
        joinedData.append(sensorPayload);
        joinedData.append(unusedTag);
        for (String nonce : solvedNonces) {
            joinedData.append(nonce);
            joinedData.append(unusedTag);
        }
        joinedData.deleteCharAt(joinedData.length() - 1);
        joinedData.append(unusedTag);
        for (Long solveTime : solveTimes) {
            joinedData.append(solveTime);
            joinedData.append(unusedTag);
        }
        joinedData.deleteCharAt(joinedData.length() - 1);
        joinedData.append(unusedTag);
        for (Integer attemptCount : attemptCounts) {
            joinedData.append(attemptCount);
            joinedData.append(unusedTag);
        }
        joinedData.deleteCharAt(joinedData.length() - 1);
        // powData and sensorReads change together under the same lock getSensorData holds, so a
        // reader never pairs new data with an old read count.
        synchronized (this) {
            powData = joinedData.toString();
            sensorReads = 0;
        }

        Logger2.i(StringDecoder.xorDecode(""),
                StringDecoder.xorDecode("") + powData);

        // Measured from when the challenge was accepted, so it includes every scheduled wait
        // between rounds.
        long duration = SystemClock.uptimeMillis() - startTime;
        Logger2.i(StringDecoder.xorDecode(""),
                StringDecoder.xorDecode("") + duration
                        + StringDecoder.xorDecode(""));
        statusMessage = StringDecoder.xorDecode("") + duration + StringDecoder.xorDecode("");
    }

    String getBaseUrl() {
        return baseUrl;
    }

    int getState() {
        return state;
    }

    void setState(int value) {
        synchronized (this) {
            state = value;
        }
    }

    long getTtl() {
        return ttlSeconds;
    }

    /**
     * Before the first pack it returns sensorPayload, or the PowCache response if no payload was
     * built yet. For example, with rotationLimit 100, read 90 and each later read schedule a
     * refetch; fetchParams lets only one of them proceed, since it starts only from state 0.
     */
    public synchronized String getSensorData() {
        if (resultCode == 0)
            return unusedTag;
        if (powData.length() == 0) {
            return sensorPayload.length() == 0 ? PowCache.getInstance().getPoWResponse() : sensorPayload;
        }
        sensorReads++;
        if (sensorReads >= rotationLimit * 0.9)
            getParamsDelayed(100, 0);
        return powData;
    }

    /**
     * Drops all progress of the current cycle and calls powCancel; solvePow uses it when it sees
     * state 2.
     */
    private void resetSolve() {
        solvedCount = 0;
        nonceCounter = 0;
        solvedNonces = new ArrayList<>();
        solveTimes = new ArrayList<>();
        attemptCounts = new ArrayList<>();
        powCancel();
    }

    /**
     * Horner's rule over the bytes as a big-endian unsigned integer, keeping result below mod
     * after each step. For example, bytes 0x01, 0x02 with mod 7 give 1, then 258 % 7 = 6. mod must
     * be positive, since zero throws ArithmeticException. The shift fits in a long only while mod
     * is below about 2^55.
     */
    private long hashModulo(final byte[] bytes, long mod) {
        long result = 0;
        for (byte b : bytes) {
            int byteVal = b & 0xFF;
            result = ((result << 8) | byteVal) % mod;
        }
        return result;
    }

    void configurePoW(Application app, String baseUrl) {
        this.baseUrl = baseUrl;
        androidId = UserAgentProvider2.getAndroidId(app);
    }

    /**
     * Without JSON the first fetch runs after 1 s; otherwise the given parameters are applied in
     * mode 0, falling back to idle if they are rejected.
     */
    public void initialize(Application app, String baseUrl, JSONObject json) {
        configurePoW(app, baseUrl);
        if (json == null) {
            getParamsDelayed(1000, 0);
        } else {
            setState(1);
            if (!applyServerParams(json, 0)) setState(0);
        }
    }

    /**
     * Runs on a background thread and blocks on HTTP. The check and set of state under the lock
     * lets only one fetch or solve cycle run at a time.
     */
    private void fetchParams(final int mode) {
        synchronized (this) {
            if (state != 0) {
                if (state == 2) powCancel();
                return;
            }
            state = 1;
        }
        Logger2.i(StringDecoder.xorDecode(""),
                StringDecoder.xorDecode(""));
        boolean success = false;
        JSONObject response = null;
        HttpURLConnection con = null;
        try {
            URL url = new URL(buildURL());
            con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            con.setReadTimeout(10000);
            con.setConnectTimeout(15000);
            con.setRequestMethod(StringDecoder.xorDecode(""));
            con.setUseCaches(false);
            con.setRequestProperty(StringDecoder.xorDecode(""), UserAgentProvider2.getUserAgent());

            // Only an HTTP 200 body is parsed; other codes leave response null.
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }
                in.close();

                response = new JSONObject(sb.toString());
                success = true;
            } else {
                Logger2.e(StringDecoder.xorDecode(""),
                        StringDecoder.xorDecode("") + responseCode);
            }
        } catch (JSONException e) {
            Logger2.e(StringDecoder.xorDecode(""),
                    StringDecoder.xorDecode("") + e.toString());
        } catch (Exception e) {
            Logger2.e(StringDecoder.xorDecode(""),
                    StringDecoder.xorDecode("") + e.toString());
            e.printStackTrace();
        } finally {
            if (con != null) con.disconnect();
        }

        // Fails when no response was parsed, or when applyServerParams rejects the parsed one;
        // success is true only when response is set.
        if (response != null ? !applyServerParams(response, mode) : !success) {
            onError(StringDecoder.xorDecode(""));
            // Mode 1 fetches are never retried.
            if (mode == 1) {
                setState(0);
                return;
            }
            // Mode 0 retries every 5 s, at most 10 times until a challenge is accepted; state
            // returns to 0 before the retry fires so fetchParams can proceed.
            if (retryCount < retryLimit) {
                retryCount++;
                getParamsDelayed(5000, mode);
            }
            setState(0);
        }
    }

    /**
     * Each call makes a new Timer whose task starts a new thread, so fetchParams never runs on the
     * caller's thread; a delay of zero or less schedules nothing.
     */
    void getParamsDelayed(long delayMillis, final int val) {
        if (delayMillis > 0) {
            try {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                fetchParams(val);
                            }
                        }).start();
                    }
                }, delayMillis);
            } catch (IllegalArgumentException e) {
                Logger2.e(StringDecoder.xorDecode(""),
                        StringDecoder.xorDecode("") + e);
            }
        }
    }

    /**
     * One round: hashes random nonces until one hash is divisible by the round's target, then
     * either schedules the next round or packs the result.
     */
    private void solvePow(final int mode) {
        if (state == 2) {
            resetSolve();
            return;
        }
        Logger2.i(StringDecoder.xorDecode(""),
                StringDecoder.xorDecode("") + solvedCount);
        statusMessage = StringDecoder.xorDecode("") + solvedCount;
        try {
            long timePoint;
            long duration = 0;
            boolean solved = false;
            timePoint = SystemClock.uptimeMillis();
            // The target grows by one per round, e.g. difficulty 5000 gives targets 5000 through
            // 5009 across ten rounds.
            final long target = difficulty + solvedCount;
            Random rng = new Random();

            // A fixed locale keeps the nonce text from varying with the device's number format.
            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(numberLocale);
            df.applyPattern(StringDecoder.xorDecode(""));

            while (!solved) {
                String nonce = df.format(rng.nextDouble());
                String combined = challengeBase + target + nonce;

                MessageDigest digest = MessageDigest.getInstance(StringDecoder.xorDecode(""));
                digest.update(combined.getBytes());
                byte[] hashBytes = digest.digest();

                // With a well-mixed hash, each attempt succeeds with chance about 1 in target.
                if (hashModulo(hashBytes, target) == 0) {
                    long now = SystemClock.uptimeMillis();
                    duration = now - timePoint;
                    // delay runs from the previous solve, or from the challenge start for the
                    // first round, so it includes scheduled waits; duration covers only this
                    // search.
                    long delay = now - lastSolveTime;

                    Logger2.i(StringDecoder.xorDecode(""),
                            StringDecoder.xorDecode("") + combined
                                    + StringDecoder.xorDecode("") + solvedCount
                                    + StringDecoder.xorDecode("") + nonceCounter
                                    + StringDecoder.xorDecode("") + delay
                                    + StringDecoder.xorDecode(""));

                    solvedNonces.add(nonce);
                    attemptCounts.add(nonceCounter);
                    solveTimes.add(delay);
                    solved = true;
                } else if (++nonceCounter % 1000 == 0) {
                    duration = SystemClock.uptimeMillis() - timePoint;
                    if (duration > maxSolveMillis && state != 2) {
                        scheduleSolve(maxSolveMillis + 1000, mode);
                        break;
                    }
                }
                // Checked after every hash so a cancel takes effect within one attempt.
                if (state == 2) {
                    resetSolve();
                    return;
                }
            }
            if (!solved) return;
            solvedCount++;
            lastSolveTime = SystemClock.uptimeMillis();
            powMiniSolved(solvedCount);
            // After attemptLimit rounds, results are packed, the lists are cleared and the solver
            // goes idle. The TTL refetch from applyServerParams returns early while state is 1, so
            // a cycle that outlasted ttlSeconds in mode 0 schedules a fetch now.
            if (solvedCount >= attemptLimit) {
                nonceCounter = 0;
                packResults();
                solvedNonces = new ArrayList<>();
                solveTimes = new ArrayList<>();
                attemptCounts = new ArrayList<>();
                setState(0);
                long gap = SystemClock.uptimeMillis() - startTime;
                if (gap > ttlSeconds * 1000L && mode == 0) {
                    getParamsDelayed(100, mode);
                }
                powFinished();
            } else {
                nonceCounter = 0;
                // For example, retryDelayMillis 200 and a 350 ms search delay the next round by
                // 550 ms.
                scheduleSolve(retryDelayMillis + duration, mode);
            }
        } catch (NoSuchAlgorithmException e) {
            Logger2.e(StringDecoder.xorDecode(""),
                    StringDecoder.xorDecode("") + e.toString());
        } catch (Exception e) {
            Logger2.e(StringDecoder.xorDecode(""),
                    StringDecoder.xorDecode("") + e.toString());
        }
    }

    /**
     * Same Timer and thread pattern as getParamsDelayed; a delay of zero or less schedules
     * nothing.
     */
    private void scheduleSolve(long delayMillis, final int mode) {
        if (delayMillis > 0) {
            try {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                solvePow(mode);
                            }
                        }).start();
                    }
                }, delayMillis);
            } catch (IllegalArgumentException e) {
                Logger2.e(StringDecoder.xorDecode(""),
                        StringDecoder.xorDecode("") + e);
            }
        }
    }

    public String getStatus() {
        return statusMessage;
    }

    /**
     * Stores the packed result in PowCache, which getSensorData falls back to before a payload
     * exists.
     */
    protected void powFinished() {
        PowCache.getInstance().savePoWResponse(powData);
    }

    protected void onError(String message) {
        Logger2.e(StringDecoder.xorDecode(""),
                StringDecoder.xorDecode("") + message);
    }

    /**
     * Hooks that do nothing here, for subclasses to override.
     */
    protected void powCancel() {
    }

    protected void powMiniSolved(int solved) {
    }

    /**
     * Shared instance; the constructor is package-private.
     */
    private static final PowSolverBase instance = new PowSolverBase();

    public static PowSolverBase getInstance() {
        return instance;
    }

    /**
     * Makes one format call per byte, appending the results in byte order.
     */
    private static String toHex(final byte[] b) {
        StringBuilder result = new StringBuilder(b.length * 2);
        for (byte temp : b) {
            result.append(String.format(StringDecoder.xorDecode(""), temp));
        }
        return result.toString();
    }

    protected void powRestart(int mode) {
    }
}
