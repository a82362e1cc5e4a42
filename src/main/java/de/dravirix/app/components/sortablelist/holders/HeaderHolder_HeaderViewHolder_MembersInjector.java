package de.dravirix.app.components.sortablelist.holders;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.services.StateService;

/** Members injection of HeaderHolder.HeaderViewHolder, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class HeaderHolder_HeaderViewHolder_MembersInjector implements MembersInjector<HeaderHolder.HeaderViewHolder> {
  private final Provider<RxBus> busProvider;
  private final Provider<StateService> stateServiceProvider;

  /**
   * Built only through create.
   */
  private HeaderHolder_HeaderViewHolder_MembersInjector(Provider<RxBus> busProvider, Provider<StateService> stateServiceProvider) {
    this.busProvider = busProvider;
    this.stateServiceProvider = stateServiceProvider;
  }

  public static MembersInjector<HeaderHolder.HeaderViewHolder> create(Provider<RxBus> busProvider, Provider<StateService> stateServiceProvider) {
    return new HeaderHolder_HeaderViewHolder_MembersInjector(busProvider, stateServiceProvider);
  }

  @Override
  public void injectMembers(HeaderHolder.HeaderViewHolder instance) {
    // Bus first, then the state service; each provider is asked again for every instance.
    HeaderHolder_HeaderViewHolder_MembersInjector.injectBus(instance, busProvider.get());
    HeaderHolder_HeaderViewHolder_MembersInjector.injectStateService(instance, stateServiceProvider.get());
  }

  public static void injectBus(HeaderHolder.HeaderViewHolder instance, RxBus bus) {
    // Direct field writes: bus and stateService must stay non-private and non-final in the holder.
    instance.bus = bus;
  }

  public static void injectStateService(HeaderHolder.HeaderViewHolder instance, StateService stateService) {
    instance.stateService = stateService;
  }
}
