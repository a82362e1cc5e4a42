package de.dravirix.app.dagger;

import android.content.Context;

/**
 * Holds the process's Dagger application component. Its members are static, so Java reaches them
 * as {@code Injector.INSTANCE.getApplicationComponent()} and Kotlin as
 * {@code Injector.getApplicationComponent()}. The component is null until
 * initializeApplicationComponent has run.
 */
public final class Injector {

    public static final Injector INSTANCE = new Injector();

    /**
     * Null until initializeApplicationComponent runs. A second call replaces the component, and
     * every singleton reached through the new one is a new instance.
     */
    private static ApplicationComponent applicationComponent;

    private Injector() {
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /** Builds the component over the application context of the given context. */
    public static synchronized void initializeApplicationComponent(Context context) {
        // getApplicationContext is used so that passing an activity or service here does not keep
        // it alive.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(context.getApplicationContext()))
                .build();
    }
}
