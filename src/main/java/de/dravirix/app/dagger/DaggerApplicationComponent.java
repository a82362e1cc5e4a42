package de.dravirix.app.dagger;

import android.content.Context;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.activities.viewmodel.AppFrameViewModel;
import de.dravirix.app.activities.viewmodel.AppFrameViewModel_MembersInjector;
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel;
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel_MembersInjector;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder_MembersInjector;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder_SortableComponentViewHolder_MembersInjector;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder_HeaderViewHolder_MembersInjector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.offlineticket.j256.OfflineTicketDatabaseServiceJ256;
import de.dravirix.app.offlineticket.j256.OfflineTicketDatabaseServiceJ256_MembersInjector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.AnimationHelper_MembersInjector;
import de.dravirix.app.utils.DeviceInfo;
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

    private Provider<StateService> stateServiceProvider;

    private Provider<OAuthService> oAuthServiceProvider;

    private Provider<DataLoader> dataLoaderProvider;

    private Provider<ContextService> contextServiceProvider;

    private Provider<DeviceInfo> deviceInfoProvider;

    private Provider<AndroidDeviceUtils> androidDeviceUtilsProvider;

    private Provider<ComponentFactory> componentFactoryProvider;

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
      this.stateServiceProvider = DoubleCheck.provider(StateService::new);
      this.oAuthServiceProvider = DoubleCheck.provider(() -> new OAuthService(provideApplicationContextProvider.get()));
      this.dataLoaderProvider = DoubleCheck.provider(() -> new DataLoader(provideOkHttpClientProvider.get()));
      this.contextServiceProvider = DoubleCheck.provider(() -> new ContextService(provideOkHttpClientProvider.get()));
      this.deviceInfoProvider = DoubleCheck.provider(DeviceInfo::new);
      this.androidDeviceUtilsProvider = DoubleCheck.provider(AndroidDeviceUtils::new);
      this.componentFactoryProvider = DoubleCheck.provider(() -> new ComponentFactory(rxBusProvider.get(), deviceInfoProvider.get()));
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

    @Override
    public RxBus rxBus() {
      return rxBusProvider.get();
    }

    @Override
    public ContextService contextService() {
      return contextServiceProvider.get();
    }

    @Override
    public ComponentFactory componentFactory() {
      return componentFactoryProvider.get();
    }

    @Override
    public void inject(ComponentContentViewModel componentContentViewModel) {
      ComponentContentViewModel_MembersInjector.create(rxBusProvider, stateServiceProvider, oAuthServiceProvider,
          dataLoaderProvider).injectMembers(componentContentViewModel);
    }

    @Override
    public void inject(AppFrameViewModel appFrameViewModel) {
      AppFrameViewModel_MembersInjector.create(rxBusProvider, stateServiceProvider, oAuthServiceProvider,
          dataLoaderProvider, contextServiceProvider).injectMembers(appFrameViewModel);
    }

    @Override
    public void inject(ContentWrapperHolder contentWrapperHolder) {
      ContentWrapperHolder_MembersInjector.create(componentFactoryProvider).injectMembers(contentWrapperHolder);
    }

    @Override
    public void inject(ContentWrapperHolder.SortableComponentViewHolder sortableComponentViewHolder) {
      ContentWrapperHolder_SortableComponentViewHolder_MembersInjector.create(rxBusProvider, deviceInfoProvider)
          .injectMembers(sortableComponentViewHolder);
    }

    @Override
    public void inject(HeaderHolder.HeaderViewHolder headerViewHolder) {
      HeaderHolder_HeaderViewHolder_MembersInjector.create(rxBusProvider, stateServiceProvider).injectMembers(headerViewHolder);
    }

    @Override
    public void inject(AnimationHelper animationHelper) {
      AnimationHelper_MembersInjector.create(deviceInfoProvider).injectMembers(animationHelper);
    }

    @Override
    public void inject(OfflineTicketDatabaseServiceJ256 offlineTicketDatabaseService) {
      OfflineTicketDatabaseServiceJ256_MembersInjector.create(provideApplicationContextProvider, deviceInfoProvider,
          androidDeviceUtilsProvider).injectMembers(offlineTicketDatabaseService);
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
