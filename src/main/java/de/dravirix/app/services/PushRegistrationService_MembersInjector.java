package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;

/** Members injection of PushRegistrationService, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class PushRegistrationService_MembersInjector implements MembersInjector<PushRegistrationService> {
  /**
   * There is one provider per injected field. A new field of PushRegistrationService needs a
   * provider here, in create and in injectMembers.
   */
  private final Provider<Context> contextProvider;
  private final Provider<DataLoader> dataLoaderProvider;
  private final Provider<DatabaseService> databaseServiceProvider;
  private final Provider<ContextService> contextServiceProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<DefaultEnvironment> environmentProvider;

  /**
   * This is private, so instances come only from create().
   */
  private PushRegistrationService_MembersInjector(Provider<Context> contextProvider, Provider<DataLoader> dataLoaderProvider, Provider<DatabaseService> databaseServiceProvider, Provider<ContextService> contextServiceProvider, Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider, Provider<RxBus> rxBusProvider, Provider<DefaultEnvironment> environmentProvider) {
    this.contextProvider = contextProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.rxBusProvider = rxBusProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * The providers are kept and queried on each injectMembers, so every injection gets the values
   * current at that moment.
   */
  public static MembersInjector<PushRegistrationService> create(Provider<Context> contextProvider, Provider<DataLoader> dataLoaderProvider, Provider<DatabaseService> databaseServiceProvider, Provider<ContextService> contextServiceProvider, Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider, Provider<RxBus> rxBusProvider, Provider<DefaultEnvironment> environmentProvider) {
    return new PushRegistrationService_MembersInjector(contextProvider, dataLoaderProvider, databaseServiceProvider, contextServiceProvider, l10NServiceProvider, stateServiceProvider, rxBusProvider, environmentProvider);
  }

  @Override
  public void injectMembers(PushRegistrationService instance) {
    // The fields are assigned directly, so they must stay non-private in this package for this
    // class to compile.
    instance.context = contextProvider.get();
    // Only the data loader is lazy. It is built on its first get(), and later calls return that
    // same instance.
    instance.lazyDataLoader = DoubleCheck.lazy(dataLoaderProvider);
    instance.databaseService = databaseServiceProvider.get();
    instance.contextService = contextServiceProvider.get();
    instance.l10NService = l10NServiceProvider.get();
    instance.stateService = stateServiceProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.environment = environmentProvider.get();
  }
}
