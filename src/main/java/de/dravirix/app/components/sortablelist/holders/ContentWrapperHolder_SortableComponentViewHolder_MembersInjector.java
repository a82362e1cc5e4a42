package de.dravirix.app.components.sortablelist.holders;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.utils.DeviceInfo;

/** Members injection of ContentWrapperHolder.SortableComponentViewHolder, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class ContentWrapperHolder_SortableComponentViewHolder_MembersInjector implements MembersInjector<ContentWrapperHolder.SortableComponentViewHolder> {
  private final Provider<RxBus> busProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Built only through create.
   */
  private ContentWrapperHolder_SortableComponentViewHolder_MembersInjector(Provider<RxBus> busProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.busProvider = busProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<ContentWrapperHolder.SortableComponentViewHolder> create(Provider<RxBus> busProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new ContentWrapperHolder_SortableComponentViewHolder_MembersInjector(busProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(ContentWrapperHolder.SortableComponentViewHolder instance) {
    // Bus first, then device info; each provider is asked again for every instance.
    ContentWrapperHolder_SortableComponentViewHolder_MembersInjector.injectBus(instance, busProvider.get());
    ContentWrapperHolder_SortableComponentViewHolder_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static void injectBus(ContentWrapperHolder.SortableComponentViewHolder instance, RxBus bus) {
    // Direct field writes: bus and deviceInfo must stay non-private and non-final in the holder,
    // or injection no longer compiles.
    instance.bus = bus;
  }

  public static void injectDeviceInfo(ContentWrapperHolder.SortableComponentViewHolder instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
