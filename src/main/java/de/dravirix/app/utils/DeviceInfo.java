package de.dravirix.app.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Facts about the device the app runs on, for the screens and components that adapt to it. It
 * holds only what its callers in the build read.
 */
@Singleton
public class DeviceInfo {

    /** The smallest screen width, in dp, from which a device counts as a tablet. */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    @Inject
    public DeviceInfo() {
    }

    public boolean isTablet() {
        // This reads the system resources, not an activity's. Example: a 411 dp device is no
        // tablet, a 600 dp device is.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    public boolean isLandscape() {
        // Like isTablet, this reads the system configuration, not a window's own.
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
