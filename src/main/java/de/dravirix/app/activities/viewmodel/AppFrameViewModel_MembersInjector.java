package de.dravirix.app.activities.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.oauth.OAuthService;

/** Members injection of AppFrameViewModel, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class AppFrameViewModel_MembersInjector implements MembersInjector<AppFrameViewModel> {
  private final Provider<RxBus> busProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<OAuthService> oAuthServiceProvider;
  /**
   * Feeds the base class's sectionLoader field.
   */
  private final Provider<DataLoader> sectionLoaderProvider;
  private final Provider<ContextService> contextServiceProvider;

  private AppFrameViewModel_MembersInjector(Provider<RxBus> busProvider, Provider<StateService> stateServiceProvider, Provider<OAuthService> oAuthServiceProvider, Provider<DataLoader> sectionLoaderProvider, Provider<ContextService> contextServiceProvider) {
    this.busProvider = busProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  /**
   * The five parameter types all differ, so arguments in a swapped order will not compile.
   */
  public static MembersInjector<AppFrameViewModel> create(Provider<RxBus> busProvider, Provider<StateService> stateServiceProvider, Provider<OAuthService> oAuthServiceProvider, Provider<DataLoader> sectionLoaderProvider, Provider<ContextService> contextServiceProvider) {
    return new AppFrameViewModel_MembersInjector(busProvider, stateServiceProvider, oAuthServiceProvider, sectionLoaderProvider, contextServiceProvider);
  }

  @Override
  public void injectMembers(AppFrameViewModel instance) {
    // Inherited fields go through the base class's injector, so they are set just as for a plain
    // ComponentContentViewModel. Only contextService is this class's own.
    ComponentContentViewModel_MembersInjector.injectBus(instance, busProvider.get());
    ComponentContentViewModel_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    ComponentContentViewModel_MembersInjector.injectOAuthService(instance, oAuthServiceProvider.get());
    ComponentContentViewModel_MembersInjector.injectSectionLoader(instance, sectionLoaderProvider.get());
    AppFrameViewModel_MembersInjector.injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * Sets only this subclass's field. The four inherited ones are set by
   * ComponentContentViewModel_MembersInjector.
   */
  public static void injectContextService(AppFrameViewModel instance, ContextService contextService) {
    instance.contextService = contextService;
  }
}
