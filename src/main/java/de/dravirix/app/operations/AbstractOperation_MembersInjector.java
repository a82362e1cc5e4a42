package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;

/** Members injection of AbstractOperation, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class AbstractOperation_MembersInjector implements MembersInjector<AbstractOperation> {
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;

  private AbstractOperation_MembersInjector(Provider<Context> appContextProvider, Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
  }

  public static MembersInjector<AbstractOperation> create(Provider<Context> appContextProvider, Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider) {
    return new AbstractOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider);
  }

  @Override
  public void injectMembers(AbstractOperation instance) {
    // Provider values are fetched anew on each call and written in this order.
    injectAppContext(instance, appContextProvider.get());
    injectBus(instance, busProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
  }

  /**
   * Public and static so subclass injectors, such as AskPermissionOperation_MembersInjector, set
   * the inherited fields through these.
   */
  public static void injectAppContext(AbstractOperation instance, Context appContext) {
    // Writes the field directly, so it must stay protected or package-visible in
    // AbstractOperation.
    instance.appContext = appContext;
  }

  public static void injectBus(AbstractOperation instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectL10NService(AbstractOperation instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}
