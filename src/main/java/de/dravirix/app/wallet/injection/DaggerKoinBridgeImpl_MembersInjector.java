/*
 * Sets eight service fields on a DaggerKoinBridgeImpl from Dagger providers. create stores one
 * Provider per service, and injectMembers later calls get() on each one and passes the value to a
 * matching static inject method, which writes the field directly. The static inject methods also
 * work on their own, so a single field can be set without any provider.
 */
package de.dravirix.app.wallet.injection;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class DaggerKoinBridgeImpl_MembersInjector implements MembersInjector<DaggerKoinBridgeImpl> {
  // Each provider is final and set once. get() is called again on every injectMembers call, so
  // whether two instances share one service object depends on how that provider is scoped.
  private final Provider<RxBus> busProvider;

  private final Provider<MediaPlayerService> mediaPlayerServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<CookieService> cookieServiceProvider;

  private final Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ABTestingService> abTestingServiceProvider;

  // Private, so create is the only way in. It only stores the references and checks none of them,
  // so a null provider fails only later, when injectMembers calls get() on it.
  private DaggerKoinBridgeImpl_MembersInjector(Provider<RxBus> busProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider,
      Provider<L10NService> l10NServiceProvider, Provider<DatabaseService> databaseServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider) {
    this.busProvider = busProvider;
    this.mediaPlayerServiceProvider = mediaPlayerServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.cookieServiceProvider = cookieServiceProvider;
    this.inAppNavigatorServiceProvider = inAppNavigatorServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.abTestingServiceProvider = abTestingServiceProvider;
  }

  @Override
  public void injectMembers(DaggerKoinBridgeImpl instance) {
    injectBus(instance, busProvider.get());
    injectMediaPlayerService(instance, mediaPlayerServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectCookieService(instance, cookieServiceProvider.get());
    injectInAppNavigatorService(instance, inAppNavigatorServiceProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectAbTestingService(instance, abTestingServiceProvider.get());
  }

  // The arguments go to the constructor in the same order, so a new service must be added to both
  // the constructor and this parameter list in matching position.
  public static MembersInjector<DaggerKoinBridgeImpl> create(Provider<RxBus> busProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider,
      Provider<L10NService> l10NServiceProvider, Provider<DatabaseService> databaseServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider) {
    return new DaggerKoinBridgeImpl_MembersInjector(busProvider, mediaPlayerServiceProvider, l10NServiceProvider, databaseServiceProvider, cookieServiceProvider, inAppNavigatorServiceProvider, trackingServiceProvider, abTestingServiceProvider);
  }

  // Writes the field with no check, so passing null leaves it null. Because these methods assign
  // the field directly from this package, the field in DaggerKoinBridgeImpl cannot be private.
  public static void injectBus(DaggerKoinBridgeImpl instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectMediaPlayerService(DaggerKoinBridgeImpl instance,
      MediaPlayerService mediaPlayerService) {
    instance.mediaPlayerService = mediaPlayerService;
  }

  public static void injectL10NService(DaggerKoinBridgeImpl instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectDatabaseService(DaggerKoinBridgeImpl instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectCookieService(DaggerKoinBridgeImpl instance,
      CookieService cookieService) {
    instance.cookieService = cookieService;
  }

  public static void injectInAppNavigatorService(DaggerKoinBridgeImpl instance,
      InAppNavigatorService inAppNavigatorService) {
    instance.inAppNavigatorService = inAppNavigatorService;
  }

  public static void injectTrackingService(DaggerKoinBridgeImpl instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectAbTestingService(DaggerKoinBridgeImpl instance,
      ABTestingService abTestingService) {
    instance.abTestingService = abTestingService;
  }
}
