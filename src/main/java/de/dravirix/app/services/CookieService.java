package de.dravirix.app.services;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The cookies the app's web views and requests share. Injected into DaggerKoinBridgeImpl; it holds
 * only what its callers in the build use (none yet): its area's issue adds the members its own
 * callers need.
 */
@Singleton
public class CookieService {

    @Inject
    public CookieService() {
    }
}
