package de.dravirix.app.database;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's local database. Injected into DaggerKoinBridgeImpl; it holds only what its callers in
 * the build use (none yet): its area's issue adds the members its own callers need.
 */
@Singleton
public class DatabaseService {

    @Inject
    public DatabaseService() {
    }
}
