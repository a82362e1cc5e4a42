package de.dravirix.app.dagger;

import android.content.Context;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.ComponentContentActivity_MembersInjector;
import de.dravirix.app.activities.LicenseActivity;
import de.dravirix.app.activities.LicenseActivity_MembersInjector;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.add.BasicWebViewClient_MembersInjector;
import de.dravirix.app.activities.add.JavaScriptHelper;
import de.dravirix.app.activities.add.JavaScriptHelper_MembersInjector;
import de.dravirix.app.activities.overlay.OverlayPagerAdapter;
import de.dravirix.app.activities.overlay.OverlayPagerAdapter_MembersInjector;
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
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.operations.AskPermissionOperation;
import de.dravirix.app.operations.AskPermissionOperation_MembersInjector;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation_MembersInjector;
import de.dravirix.app.operations.forms.UserLogoutOperation;
import de.dravirix.app.operations.forms.UserLogoutOperation_MembersInjector;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.utils.ErrorHandler;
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
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.widget.NewsWidgetProvider;
import de.dravirix.app.widget.NewsWidgetProvider_MembersInjector;
import de.dravirix.app.widget.model.NewsDataService;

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

    private Provider<GpsService> gpsServiceProvider;

    private Provider<ConsentService> consentServiceProvider;

    private Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<LoginService> loginServiceProvider;

    private Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

    private Provider<BrainTreePaymentService> brainTreePaymentServiceProvider;

    private Provider<ImageService> imageServiceProvider;

    private Provider<HtmlUtils> htmlUtilsProvider;

    private Provider<NewsDataService> newsDataServiceProvider;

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
      this.cookieServiceProvider = DoubleCheck.provider(() -> new CookieService(provideOkHttpClientProvider.get()));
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
      this.gpsServiceProvider = DoubleCheck.provider(GpsService::new);
      this.consentServiceProvider = DoubleCheck.provider(ConsentService::new);
      this.sharedPreferencesServiceProvider = DoubleCheck.provider(() -> new SharedPreferencesService(provideApplicationContextProvider.get()));
      this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler::new);
      this.loginServiceProvider = DoubleCheck.provider(() -> new LoginService(provideApplicationContextProvider.get()));
      this.nativeViewBuildServiceProvider = DoubleCheck.provider(NativeViewBuildService::new);
      this.brainTreePaymentServiceProvider = DoubleCheck.provider(BrainTreePaymentService::new);
      this.imageServiceProvider = DoubleCheck.provider(() -> new ImageService(provideOkHttpClientProvider.get()));
      this.htmlUtilsProvider = DoubleCheck.provider(HtmlUtils::new);
      this.newsDataServiceProvider = DoubleCheck.provider(() -> new NewsDataService(provideOkHttpClientProvider.get()));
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
    public StateService stateService() {
      return stateServiceProvider.get();
    }

    @Override
    public TrackingService trackingService() {
      return trackingServiceProvider.get();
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

    @Override
    public void inject(AbstractOperation abstractOperation) {
      AbstractOperation_MembersInjector.create(provideApplicationContextProvider, rxBusProvider, provideL10NServiceProvider)
          .injectMembers(abstractOperation);
    }

    @Override
    public void inject(AskPermissionOperation askPermissionOperation) {
      AskPermissionOperation_MembersInjector.create(provideApplicationContextProvider, rxBusProvider,
          provideL10NServiceProvider, gpsServiceProvider, consentServiceProvider, trackingServiceProvider,
          contextServiceProvider, stateServiceProvider, sharedPreferencesServiceProvider).injectMembers(askPermissionOperation);
    }

    @Override
    public void inject(AbstractAwaitOperation abstractAwaitOperation) {
      AbstractAwaitOperation_MembersInjector.create(provideApplicationContextProvider, rxBusProvider,
          provideL10NServiceProvider, errorHandlerProvider).injectMembers(abstractAwaitOperation);
    }

    @Override
    public void inject(UserLogoutOperation userLogoutOperation) {
      UserLogoutOperation_MembersInjector.create(provideApplicationContextProvider, rxBusProvider,
          provideL10NServiceProvider, loginServiceProvider, contextServiceProvider, oAuthServiceProvider)
          .injectMembers(userLogoutOperation);
    }

    @Override
    public NewsDataService newsDataService() {
      return newsDataServiceProvider.get();
    }

    @Override
    public void inject(ComponentContentActivity componentContentActivity) {
      ComponentContentActivity_MembersInjector.create(deviceInfoProvider, trackingServiceProvider).injectMembers(componentContentActivity);
    }

    @Override
    public void inject(LicenseActivity licenseActivity) {
      LicenseActivity_MembersInjector.create(provideL10NServiceProvider).injectMembers(licenseActivity);
    }

    @Override
    public void inject(OverlayPagerAdapter overlayPagerAdapter) {
      OverlayPagerAdapter_MembersInjector.create(rxBusProvider, provideApplicationContextProvider, imageServiceProvider,
          dataLoaderProvider, htmlUtilsProvider).injectMembers(overlayPagerAdapter);
    }

    @Override
    public void inject(BasicWebViewClient basicWebViewClient) {
      BasicWebViewClient_MembersInjector.create(nativeViewBuildServiceProvider, contextServiceProvider,
          provideL10NServiceProvider, cookieServiceProvider).injectMembers(basicWebViewClient);
    }

    @Override
    public void inject(JavaScriptHelper javaScriptHelper) {
      JavaScriptHelper_MembersInjector.create(brainTreePaymentServiceProvider, provideL10NServiceProvider, rxBusProvider,
          trackingServiceProvider).injectMembers(javaScriptHelper);
    }

    @Override
    public void inject(NewsWidgetProvider newsWidgetProvider) {
      NewsWidgetProvider_MembersInjector.create(provideL10NServiceProvider, newsDataServiceProvider).injectMembers(newsWidgetProvider);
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
