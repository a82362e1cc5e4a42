package de.dravirix.app.dagger;

import android.content.Context;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

/**
 * The component implementation in the form Dagger's processor generates (written by hand: the
 * Maven build runs no annotation processor). Singleton bindings sit behind DoubleCheck providers;
 * members injection goes through the committed *_MembersInjector classes.
 */
public final class DaggerApplicationComponent {

  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<L10NService> provideL10NServiceProvider;

    private Provider<RxBus> rxBusProvider;

    private Provider<MediaPlayerService> mediaPlayerServiceProvider;

    private Provider<DatabaseService> databaseServiceProvider;

    private Provider<CookieService> cookieServiceProvider;

    private Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

    private Provider<TrackingService> trackingServiceProvider;

    private Provider<ABTestingService> aBTestingServiceProvider;

    private Provider<LogService> logServiceProvider;

    private Provider<TimerService> timerServiceProvider;

    private Provider<DaggerKoinBridgeImpl> daggerKoinBridgeImplProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      initialize(applicationModuleParam);
    }

    private void initialize(final ApplicationModule applicationModuleParam) {
      this.provideApplicationContextProvider = applicationModuleParam::provideApplicationContext;
      this.provideOkHttpClientProvider = DoubleCheck.provider(applicationModuleParam::provideOkHttpClient);
      this.provideL10NServiceProvider = DoubleCheck.provider(() -> applicationModuleParam.provideL10NService(provideApplicationContextProvider.get()));
      this.rxBusProvider = DoubleCheck.provider(RxBus::new);
      this.mediaPlayerServiceProvider = DoubleCheck.provider(MediaPlayerService::new);
      this.databaseServiceProvider = DoubleCheck.provider(DatabaseService::new);
      this.cookieServiceProvider = DoubleCheck.provider(CookieService::new);
      this.inAppNavigatorServiceProvider = DoubleCheck.provider(InAppNavigatorService::new);
      this.trackingServiceProvider = DoubleCheck.provider(() -> new TrackingService(provideApplicationContextProvider.get()));
      this.aBTestingServiceProvider = DoubleCheck.provider(ABTestingService::new);
      this.logServiceProvider = DoubleCheck.provider(() -> new LogService(provideApplicationContextProvider.get()));
      this.timerServiceProvider = DoubleCheck.provider(TimerService::new);
      this.daggerKoinBridgeImplProvider = DoubleCheck.provider(() -> injectDaggerKoinBridgeImpl(new DaggerKoinBridgeImpl(provideApplicationContextProvider.get())));
    }

    @Override
    public OkHttpClient okHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    @Override
    public L10NService l10NService() {
      return provideL10NServiceProvider.get();
    }

    @Override
    public LogService logService() {
      return logServiceProvider.get();
    }

    @Override
    public DaggerKoinBridgeImpl getDaggerKoinBridgeImpl() {
      return daggerKoinBridgeImplProvider.get();
    }

    @Override
    public TimerService getTimerService() {
      return timerServiceProvider.get();
    }

    private DaggerKoinBridgeImpl injectDaggerKoinBridgeImpl(DaggerKoinBridgeImpl instance) {
      DaggerKoinBridgeImpl_MembersInjector.create(rxBusProvider, mediaPlayerServiceProvider,
          provideL10NServiceProvider, databaseServiceProvider, cookieServiceProvider,
          inAppNavigatorServiceProvider, trackingServiceProvider, aBTestingServiceProvider)
          .injectMembers(instance);
      return instance;
    }
  }
}
