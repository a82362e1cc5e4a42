package de.dravirix.app.services;

import android.Manifest;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The device's location: the permissions it needs. */
@Singleton
public class GpsService {

    private static final String[] NEEDED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Inject
    public GpsService() {
    }

    public String[] getNeededPermissions() {
        // Returns a copy, so a caller that writes into the array cannot change the shared
        // constant.
        return NEEDED_PERMISSIONS.clone();
    }
}
