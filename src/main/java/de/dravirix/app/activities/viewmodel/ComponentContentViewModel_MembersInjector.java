package de.dravirix.app.activities.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.oauth.OAuthService;

/** Members injection of ComponentContentViewModel, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class ComponentContentViewModel_MembersInjector implements MembersInjector<ComponentContentViewModel> {
  /**
   * Providers are kept, not their values, and are asked again on every injectMembers call.
   */
  private final Provider<RxBus> busProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<OAuthService> oAuthServiceProvider;
  private final Provider<DataLoader> sectionLoaderProvider;

  private ComponentContentViewModel_MembersInjector(Provider<RxBus> busProvider, Provider<StateService> stateServiceProvider, Provider<OAuthService> oAuthServiceProvider, Provider<DataLoader> sectionLoaderProvider) {
    this.busProvider = busProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
  }

  /**
   * The four parameter types differ, so a swapped argument order fails to compile.
   */
  public static MembersInjector<ComponentContentViewModel> create(Provider<RxBus> busProvider, Provider<StateService> stateServiceProvider, Provider<OAuthService> oAuthServiceProvider, Provider<DataLoader> sectionLoaderProvider) {
    return new ComponentContentViewModel_MembersInjector(busProvider, stateServiceProvider, oAuthServiceProvider, sectionLoaderProvider);
  }

  @Override
  public void injectMembers(ComponentContentViewModel instance) {
    // The model's fields are null until this runs. If one get() throws, the fields after it stay
    // unset.
    ComponentContentViewModel_MembersInjector.injectBus(instance, busProvider.get());
    ComponentContentViewModel_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    ComponentContentViewModel_MembersInjector.injectOAuthService(instance, oAuthServiceProvider.get());
    ComponentContentViewModel_MembersInjector.injectSectionLoader(instance, sectionLoaderProvider.get());
  }

  /**
   * Static, so AppFrameViewModel_MembersInjector can set these inherited fields on its subclass
   * instances. The fields must stay non-private in this package.
   */
  public static void injectBus(ComponentContentViewModel instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectStateService(ComponentContentViewModel instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectOAuthService(ComponentContentViewModel instance, OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }

  public static void injectSectionLoader(ComponentContentViewModel instance, DataLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }
}
