package de.dravirix.app.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Facts about the device the app runs on, for the screens and components that adapt to it. It
 * holds only what its callers in the build read.
 */
@Singleton
public class DeviceInfo {

    @Inject
    public DeviceInfo() {
    }
}
