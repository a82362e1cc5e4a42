package app.util;

import android.app.Application;

/**
 * The device's fingerprint, read once at set-up through UserAgentProvider2 and PreferenceUtils: the
 * screen, battery, build and settings information, the app's version and platform, and the
 * install time. A part that cannot be read stays empty and its exception goes to the crash log.
 */
public class SystemInfoCollector {

    private String sensorData = "";
    private String deviceInfo = "";
    private String newDeviceInfo = "";

    /**
     * Each part is tried on its own, so one that throws keeps its earlier value while the others
     * are still read.
     */
    public void setAll(Application application) {
        try {
            sensorData = new UserAgentProvider2().getInfo(application);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        try {
            // Both values are read before the field is set, so a failure leaves the field
            // unchanged rather than half built.
            deviceInfo = UserAgentProvider2.getAppVersion(application) + "," + UserAgentProvider2.getPlatformType();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        try {
            newDeviceInfo = PreferenceUtils.installationTimestampDate(application);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    public String getSensorData() {
        return sensorData;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getNewDeviceInfo() {
        return newDeviceInfo;
    }
}
