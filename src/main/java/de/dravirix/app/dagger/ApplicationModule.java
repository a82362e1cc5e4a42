package de.dravirix.app.dagger;

import android.content.Context;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.PushRegistrationService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/** Bindings that need the application context or are built from outside classes. */
@Module
public class ApplicationModule {

    private final Context applicationContext;

    /**
     * Injector passes the application context, so no singleton built from this module holds on to
     * an activity.
     */
    public ApplicationModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * This binding is unscoped, but it always returns the one context the module was built with.
     */
    @Provides
    Context provideApplicationContext() {
        return applicationContext;
    }

    /** The one HTTP client of the app; the core SDK's network layer is handed the same one. */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Because of @Singleton this runs once per component, so every consumer shares this client
        // and its connection pool.
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    L10NService provideL10NService(Context context) {
        return new L10NService(context);
    }

    /** The push registration injects itself through the component as it is made. */
    @Provides
    @Singleton
    PushRegistrationService providePushRegistrationService() {
        return new PushRegistrationService();
    }
}
