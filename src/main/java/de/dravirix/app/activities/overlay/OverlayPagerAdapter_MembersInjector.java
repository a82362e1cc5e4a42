package de.dravirix.app.activities.overlay;

import dagger.MembersInjector;
import dagger.internal.Provider;
import android.content.Context;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.utils.HtmlUtils;

/** Members injection of OverlayPagerAdapter, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class OverlayPagerAdapter_MembersInjector implements MembersInjector<OverlayPagerAdapter> {
  /**
   * Providers are kept rather than their values, and are asked again on every injectMembers call.
   */
  private final Provider<RxBus> busProvider;
  private final Provider<Context> appContextProvider;
  private final Provider<ImageService> imageServiceProvider;
  private final Provider<DataLoader> dataLoaderProvider;
  private final Provider<HtmlUtils> htmlUtilsProvider;

  private OverlayPagerAdapter_MembersInjector(Provider<RxBus> busProvider, Provider<Context> appContextProvider, Provider<ImageService> imageServiceProvider, Provider<DataLoader> dataLoaderProvider, Provider<HtmlUtils> htmlUtilsProvider) {
    this.busProvider = busProvider;
    this.appContextProvider = appContextProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.htmlUtilsProvider = htmlUtilsProvider;
  }

  /**
   * The five parameter types all differ, so a swapped order fails to compile instead of crossing
   * fields.
   */
  public static MembersInjector<OverlayPagerAdapter> create(Provider<RxBus> busProvider, Provider<Context> appContextProvider, Provider<ImageService> imageServiceProvider, Provider<DataLoader> dataLoaderProvider, Provider<HtmlUtils> htmlUtilsProvider) {
    return new OverlayPagerAdapter_MembersInjector(busProvider, appContextProvider, imageServiceProvider, dataLoaderProvider, htmlUtilsProvider);
  }

  @Override
  public void injectMembers(OverlayPagerAdapter instance) {
    // The adapter's fields stay null until this runs. If one get() throws, the fields after it
    // stay unset.
    OverlayPagerAdapter_MembersInjector.injectBus(instance, busProvider.get());
    OverlayPagerAdapter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    OverlayPagerAdapter_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    OverlayPagerAdapter_MembersInjector.injectDataLoader(instance, dataLoaderProvider.get());
    OverlayPagerAdapter_MembersInjector.injectHtmlUtils(instance, htmlUtilsProvider.get());
  }

  /**
   * Static, so a single field can be set without the other providers. The field must be
   * non-private in this package.
   */
  public static void injectBus(OverlayPagerAdapter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAppContext(OverlayPagerAdapter instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectImageService(OverlayPagerAdapter instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectDataLoader(OverlayPagerAdapter instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectHtmlUtils(OverlayPagerAdapter instance, HtmlUtils htmlUtils) {
    instance.htmlUtils = htmlUtils;
  }
}
