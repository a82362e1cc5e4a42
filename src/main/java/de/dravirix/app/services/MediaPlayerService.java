package de.dravirix.app.services;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Plays the app's media (audio and video content of its pages). Injected into
 * DaggerKoinBridgeImpl; it holds only what its callers in the build use (none yet): its area's
 * issue adds the members its own callers need.
 */
@Singleton
public class MediaPlayerService {

    /**
     * It has no dependencies, so Dagger builds it through this empty constructor.
     */
    @Inject
    public MediaPlayerService() {
    }
}
