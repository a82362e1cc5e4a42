package de.dravirix.app.operations.forms;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.services.LoginService;

/** Members injection of AbstractUserOperation, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class AbstractUserOperation_MembersInjector implements MembersInjector<AbstractUserOperation> {
  private final Provider<LoginService> lazyLoginServiceProvider;

  private AbstractUserOperation_MembersInjector(Provider<LoginService> lazyLoginServiceProvider) {
    this.lazyLoginServiceProvider = lazyLoginServiceProvider;
  }

  public static MembersInjector<AbstractUserOperation> create(Provider<LoginService> lazyLoginServiceProvider) {
    return new AbstractUserOperation_MembersInjector(lazyLoginServiceProvider);
  }

  @Override
  public void injectMembers(AbstractUserOperation instance) {
    // Only the login service is set here. AbstractOperation's members are set by the concrete
    // subclass's injector.
    injectLazyLoginService(instance, DoubleCheck.lazy(lazyLoginServiceProvider));
  }

  /**
   * Static, so that UserLogoutOperation_MembersInjector can set the inherited field. DoubleCheck
   * makes the service on its first get.
   */
  public static void injectLazyLoginService(AbstractUserOperation instance, Lazy<LoginService> lazyLoginService) {
    instance.lazyLoginService = lazyLoginService;
  }
}
