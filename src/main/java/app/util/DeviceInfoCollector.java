package app.util;

import android.app.Application;

/**
 * More of the device's fingerprint, read when the sensor data is built: the user agent and SIM
 * operator, and the Android-specific debugging state, app signature and CPU architecture.
 */
public class DeviceInfoCollector {

    private final Application application;

    public DeviceInfoCollector(Application application) {
        this.application = application;
    }

    /**
     * Two comma-joined fields in a fixed order: user agent, then SIM operator.
     */
    public String getCommonDeviceInfo() {
        return UserAgentProvider2.getUserAgent() + "," + UserAgentProvider2.getSimOperator(application);
    }

    /**
     * Three comma-joined fields in this order: debugging state, signature, CPU architecture.
     */
    public String getAndroidSpecificDeviceInfo() {
        return UserAgentProvider2.adbStatus(application) + "," + UserAgentProvider2.getSig(application) + ","
                + new UserAgentProvider2().getCPUArchitecture();
    }
}
