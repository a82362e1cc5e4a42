package de.dravirix.app.activities.add;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.TrackingService;

/** Members injection of JavaScriptHelper, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class JavaScriptHelper_MembersInjector implements MembersInjector<JavaScriptHelper> {
  /**
   * Providers are kept, not values, and are asked again on every injectMembers call.
   */
  private final Provider<BrainTreePaymentService> btPaymentServiceProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  private JavaScriptHelper_MembersInjector(Provider<BrainTreePaymentService> btPaymentServiceProvider, Provider<L10NService> l10NServiceProvider, Provider<RxBus> rxBusProvider, Provider<TrackingService> trackingServiceProvider) {
    this.btPaymentServiceProvider = btPaymentServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.rxBusProvider = rxBusProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * All four parameter types differ, so a swapped argument order will not compile.
   */
  public static MembersInjector<JavaScriptHelper> create(Provider<BrainTreePaymentService> btPaymentServiceProvider, Provider<L10NService> l10NServiceProvider, Provider<RxBus> rxBusProvider, Provider<TrackingService> trackingServiceProvider) {
    return new JavaScriptHelper_MembersInjector(btPaymentServiceProvider, l10NServiceProvider, rxBusProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(JavaScriptHelper instance) {
    // The helper's fields are null until this runs. If a get() throws, the fields after it stay
    // unset.
    JavaScriptHelper_MembersInjector.injectBtPaymentService(instance, btPaymentServiceProvider.get());
    JavaScriptHelper_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    JavaScriptHelper_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    JavaScriptHelper_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
  }

  /**
   * Static, so a single field can be set on its own. The target field must stay non-private in
   * this package.
   */
  public static void injectBtPaymentService(JavaScriptHelper instance, BrainTreePaymentService btPaymentService) {
    instance.btPaymentService = btPaymentService;
  }

  public static void injectL10NService(JavaScriptHelper instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectRxBus(JavaScriptHelper instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectTrackingService(JavaScriptHelper instance, TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
