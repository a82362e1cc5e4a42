package de.dravirix.app.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Helpers around the device's system services. It holds only what its callers in the build call. */
@Singleton
public class AndroidDeviceUtils {

    /**
     * It has no dependencies, so Dagger builds it through this empty constructor.
     */
    @Inject
    public AndroidDeviceUtils() {
    }
}
