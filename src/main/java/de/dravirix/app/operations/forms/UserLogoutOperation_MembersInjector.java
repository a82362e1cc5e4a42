package de.dravirix.app.operations.forms;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.oauth.OAuthService;

/** Members injection of UserLogoutOperation, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class UserLogoutOperation_MembersInjector implements MembersInjector<UserLogoutOperation> {
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<LoginService> lazyLoginServiceProvider;
  private final Provider<ContextService> contextServiceProvider;
  private final Provider<OAuthService> lazyOAuthServiceProvider;

  /**
   * The providers are kept, not asked. Each injectMembers call asks them anew for that instance.
   */
  private UserLogoutOperation_MembersInjector(Provider<Context> appContextProvider, Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider, Provider<LoginService> lazyLoginServiceProvider, Provider<ContextService> contextServiceProvider, Provider<OAuthService> lazyOAuthServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.lazyLoginServiceProvider = lazyLoginServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.lazyOAuthServiceProvider = lazyOAuthServiceProvider;
  }

  public static MembersInjector<UserLogoutOperation> create(Provider<Context> appContextProvider, Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider, Provider<LoginService> lazyLoginServiceProvider, Provider<ContextService> contextServiceProvider, Provider<OAuthService> lazyOAuthServiceProvider) {
    return new UserLogoutOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, lazyLoginServiceProvider, contextServiceProvider, lazyOAuthServiceProvider);
  }

  @Override
  public void injectMembers(UserLogoutOperation instance) {
    // Fields are set from the top of the hierarchy down: AbstractOperation's, then
    // AbstractUserOperation's, then this class's own.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractUserOperation_MembersInjector.injectLazyLoginService(instance, DoubleCheck.lazy(lazyLoginServiceProvider));
    // The context service is got now, at injection. The OAuth service below is made only on its
    // first get, once per instance.
    injectContextService(instance, contextServiceProvider.get());
    injectLazyOAuthService(instance, DoubleCheck.lazy(lazyOAuthServiceProvider));
  }

  public static void injectContextService(UserLogoutOperation instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectLazyOAuthService(UserLogoutOperation instance, Lazy<OAuthService> lazyOAuthService) {
    instance.lazyOAuthService = lazyOAuthService;
  }
}
