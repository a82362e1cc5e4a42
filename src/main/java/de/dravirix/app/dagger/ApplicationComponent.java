package de.dravirix.app.dagger;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;

import javax.inject.Singleton;

import dagger.Component;
import okhttp3.OkHttpClient;

/**
 * The app's Dagger graph: the services the app's Java and Kotlin classes take from
 * {@link Injector}. Each class that injects itself adds its inject method here as its area lands.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    OkHttpClient okHttpClient();

    L10NService l10NService();

    LogService logService();

    DaggerKoinBridgeImpl getDaggerKoinBridgeImpl();

    TimerService getTimerService();
}
