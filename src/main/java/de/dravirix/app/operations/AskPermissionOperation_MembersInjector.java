package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.consent.ConsentService;

/** Members injection of AskPermissionOperation, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class AskPermissionOperation_MembersInjector implements MembersInjector<AskPermissionOperation> {
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<GpsService> lazyGpsServiceProvider;
  private final Provider<ConsentService> lazyConsentServiceProvider;
  private final Provider<TrackingService> lazyTrackingServiceProvider;
  private final Provider<ContextService> contextServiceProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<SharedPreferencesService> sharedPrefProvider;

  /**
   * Each provider is asked again on every injectMembers call, so an unscoped binding gives each
   * operation its own instance.
   */
  private AskPermissionOperation_MembersInjector(Provider<Context> appContextProvider, Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider, Provider<GpsService> lazyGpsServiceProvider, Provider<ConsentService> lazyConsentServiceProvider, Provider<TrackingService> lazyTrackingServiceProvider, Provider<ContextService> contextServiceProvider, Provider<StateService> stateServiceProvider, Provider<SharedPreferencesService> sharedPrefProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.lazyGpsServiceProvider = lazyGpsServiceProvider;
    this.lazyConsentServiceProvider = lazyConsentServiceProvider;
    this.lazyTrackingServiceProvider = lazyTrackingServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<AskPermissionOperation> create(Provider<Context> appContextProvider, Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider, Provider<GpsService> lazyGpsServiceProvider, Provider<ConsentService> lazyConsentServiceProvider, Provider<TrackingService> lazyTrackingServiceProvider, Provider<ContextService> contextServiceProvider, Provider<StateService> stateServiceProvider, Provider<SharedPreferencesService> sharedPrefProvider) {
    return new AskPermissionOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, lazyGpsServiceProvider, lazyConsentServiceProvider, lazyTrackingServiceProvider, contextServiceProvider, stateServiceProvider, sharedPrefProvider);
  }

  /**
   * Must set every field of the class hierarchy, since AbstractOperation's own injector is not
   * called.
   */
  @Override
  public void injectMembers(AskPermissionOperation instance) {
    // The inherited fields go through AbstractOperation_MembersInjector's static setters, the same
    // as for any other operation, and come first.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    // DoubleCheck.lazy wraps the provider: the service is made on the first get() and that one
    // instance is kept, so these three services are not built at injection.
    injectLazyGpsService(instance, DoubleCheck.lazy(lazyGpsServiceProvider));
    injectLazyConsentService(instance, DoubleCheck.lazy(lazyConsentServiceProvider));
    injectLazyTrackingService(instance, DoubleCheck.lazy(lazyTrackingServiceProvider));
    // These three are fetched now, so they are made when the operation is injected.
    injectContextService(instance, contextServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * Takes the Lazy itself; a caller holding a Provider wraps it with DoubleCheck.lazy first.
   */
  public static void injectLazyGpsService(AskPermissionOperation instance, Lazy<GpsService> lazyGpsService) {
    instance.lazyGpsService = lazyGpsService;
  }

  public static void injectLazyConsentService(AskPermissionOperation instance, Lazy<ConsentService> lazyConsentService) {
    instance.lazyConsentService = lazyConsentService;
  }

  public static void injectLazyTrackingService(AskPermissionOperation instance, Lazy<TrackingService> lazyTrackingService) {
    instance.lazyTrackingService = lazyTrackingService;
  }

  public static void injectContextService(AskPermissionOperation instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectStateService(AskPermissionOperation instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectSharedPref(AskPermissionOperation instance, SharedPreferencesService sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
