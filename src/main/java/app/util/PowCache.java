package app.util;

/**
 * What the device-signal SDK keeps between builds: the last full sensor data with the server-side
 * signal it went out with, the last proof-of-work answer, and the hash of the last server-side
 * signal that the web view was loaded with.
 */
public class PowCache {

    private static final PowCache instance = new PowCache();

    /**
     * This is null until the first put; isValid treats null and empty alike.
     */
    private String sensorData;
    /**
     * These start as "" rather than null, so their getters answer "" until the first put or save.
     */
    private String serverSignal = "";
    private String powResponse = "";
    /**
     * This is null until the first saveSSHash.
     */
    private String lastSSHash;

    public static PowCache getInstance() {
        return instance;
    }

    /** Whether a full sensor data is kept to stand in while too few samples are in. */
    public synchronized boolean isValid() {
        return sensorData != null && !sensorData.isEmpty();
    }

    public synchronized String get() {
        return sensorData;
    }

    public synchronized String getServerSignal() {
        return serverSignal;
    }

    /**
     * Both are replaced together, so the kept sensor data always goes with its own signal.
     */
    public synchronized void put(String sensorData, String serverSignal) {
        this.sensorData = sensorData;
        this.serverSignal = serverSignal;
    }

    public synchronized String getPoWResponse() {
        return powResponse;
    }

    public synchronized void savePoWResponse(String powResponse) {
        this.powResponse = powResponse;
    }

    public synchronized String getLastSSHash() {
        return lastSSHash;
    }

    public synchronized void saveSSHash(String hash) {
        lastSSHash = hash;
    }
}
