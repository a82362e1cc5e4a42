package de.dravirix.app.utils;

import dagger.MembersInjector;
import dagger.internal.Provider;

/** Members injection of AnimationHelper, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class AnimationHelper_MembersInjector implements MembersInjector<AnimationHelper> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private AnimationHelper_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<AnimationHelper> create(Provider<DeviceInfo> deviceInfoProvider) {
    return new AnimationHelper_MembersInjector(deviceInfoProvider);
  }

  @Override
  public void injectMembers(AnimationHelper instance) {
    // This goes through the static injector, so the same assignment is shared with callers that
    // pass a DeviceInfo of their own.
    AnimationHelper_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * This is public and static, so code can set the field without a provider.
   */
  public static void injectDeviceInfo(AnimationHelper instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
