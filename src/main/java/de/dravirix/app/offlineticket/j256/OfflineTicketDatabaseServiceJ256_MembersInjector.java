package de.dravirix.app.offlineticket.j256;

import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.DeviceInfo;

/** Members injection of OfflineTicketDatabaseServiceJ256, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class OfflineTicketDatabaseServiceJ256_MembersInjector implements MembersInjector<OfflineTicketDatabaseServiceJ256> {
  private final Provider<Context> appContextProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<AndroidDeviceUtils> deviceUtilsProvider;

  /**
   * Each injectMembers call asks every provider again; the values are not kept here.
   */
  private OfflineTicketDatabaseServiceJ256_MembersInjector(Provider<Context> appContextProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<AndroidDeviceUtils> deviceUtilsProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public static MembersInjector<OfflineTicketDatabaseServiceJ256> create(Provider<Context> appContextProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<AndroidDeviceUtils> deviceUtilsProvider) {
    return new OfflineTicketDatabaseServiceJ256_MembersInjector(appContextProvider, deviceInfoProvider, deviceUtilsProvider);
  }

  /**
   * A provider that throws leaves the fields before it set and those after it unset.
   */
  @Override
  public void injectMembers(OfflineTicketDatabaseServiceJ256 instance) {
    OfflineTicketDatabaseServiceJ256_MembersInjector.injectAppContext(instance, appContextProvider.get());
    OfflineTicketDatabaseServiceJ256_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    OfflineTicketDatabaseServiceJ256_MembersInjector.injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * Static so other injectors can set this field alone; it writes the field directly, which must
   * stay non-private.
   */
  public static void injectAppContext(OfflineTicketDatabaseServiceJ256 instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceInfo(OfflineTicketDatabaseServiceJ256 instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectDeviceUtils(OfflineTicketDatabaseServiceJ256 instance, AndroidDeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
