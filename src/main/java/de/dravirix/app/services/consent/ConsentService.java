package de.dravirix.app.services.consent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's consents of the app's old server-driven screens. Injected into AskPermissionOperation;
 * it holds only what its callers in the build use (none yet).
 */
@Singleton
public class ConsentService {

    /**
     * It has no dependencies, so Dagger builds it through this empty constructor.
     */
    @Inject
    public ConsentService() {
    }
}
