package de.dravirix.app.operations.builtin;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.utils.ErrorHandler;

/** Members injection of AbstractAwaitOperation, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class AbstractAwaitOperation_MembersInjector implements MembersInjector<AbstractAwaitOperation> {
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<ErrorHandler> lazyErrorHandlerProvider;

  private AbstractAwaitOperation_MembersInjector(Provider<Context> appContextProvider, Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider, Provider<ErrorHandler> lazyErrorHandlerProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.lazyErrorHandlerProvider = lazyErrorHandlerProvider;
  }

  public static MembersInjector<AbstractAwaitOperation> create(Provider<Context> appContextProvider, Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider, Provider<ErrorHandler> lazyErrorHandlerProvider) {
    return new AbstractAwaitOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, lazyErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AbstractAwaitOperation instance) {
    // Base-class members are set first. Each provider is asked once per injected instance, at
    // injection.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    // DoubleCheck.lazy asks the provider only on the first get and returns that same ErrorHandler
    // after that, so an await that never uses it makes none.
    injectLazyErrorHandler(instance, DoubleCheck.lazy(lazyErrorHandlerProvider));
  }

  /**
   * Static, so a subclass's injector can set this inherited field through it, as
   * UserLogoutOperation_MembersInjector does for AbstractUserOperation's field.
   */
  public static void injectLazyErrorHandler(AbstractAwaitOperation instance, Lazy<ErrorHandler> lazyErrorHandler) {
    instance.lazyErrorHandler = lazyErrorHandler;
  }
}
