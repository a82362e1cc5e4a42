package de.dravirix.app.services.abtest;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's A/B tests. Injected into DaggerKoinBridgeImpl; it holds only what its callers in the
 * build use (none yet): its area's issue adds the members its own callers need.
 */
@Singleton
public class ABTestingService {

    /**
     * It has no dependencies, so Dagger builds it through this empty constructor.
     */
    @Inject
    public ABTestingService() {
    }
}
