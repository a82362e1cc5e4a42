package de.dravirix.app.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;

/** Members injection of ComponentContentActivity, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class ComponentContentActivity_MembersInjector implements MembersInjector<ComponentContentActivity> {
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Private, so instances are built only through create.
   */
  private ComponentContentActivity_MembersInjector(Provider<DeviceInfo> deviceInfoProvider, Provider<TrackingService> trackingServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<ComponentContentActivity> create(Provider<DeviceInfo> deviceInfoProvider, Provider<TrackingService> trackingServiceProvider) {
    return new ComponentContentActivity_MembersInjector(deviceInfoProvider, trackingServiceProvider);
  }

  /**
   * Each injection asks its providers again. An unscoped binding therefore yields a new instance
   * each time.
   */
  @Override
  public void injectMembers(ComponentContentActivity instance) {
    ComponentContentActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ComponentContentActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectDeviceInfo(ComponentContentActivity instance, DeviceInfo deviceInfo) {
    // Written straight to the field. A public lateinit property exposes its backing field to Java,
    // so it must keep that visibility.
    instance.deviceInfo = deviceInfo;
  }

  public static void injectTrackingService(ComponentContentActivity instance, TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
