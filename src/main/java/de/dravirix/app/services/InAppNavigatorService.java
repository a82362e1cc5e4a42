package de.dravirix.app.services;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the app's own screens from links and pages. Injected into DaggerKoinBridgeImpl; it holds
 * only what its callers in the build use (none yet): its area's issue adds the members its own
 * callers need.
 */
@Singleton
public class InAppNavigatorService {

    /**
     * It has no dependencies, so Dagger builds it through this empty constructor.
     */
    @Inject
    public InAppNavigatorService() {
    }
}
