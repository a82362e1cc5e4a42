/*
 * Dagger factory that produces QueueITService instances. get creates the object with its
 * no-argument constructor, then fills five fields by calling QueueITService_MembersInjector's
 * static setters with a value from each provider, in the order context service, application
 * context, localization service, shared preferences service, bus. Each get call asks every
 * provider again, so any scoping is up to the providers.
 */
package de.dravirix.app.services.queueit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.SharedPreferencesService;

public final class QueueITService_Factory implements Factory<QueueITService> {
  private final Provider<ContextService> contextServiceProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<RxBus> busProvider;

  private QueueITService_Factory(Provider<ContextService> contextServiceProvider,
      Provider<Context> applicationContextProvider, Provider<L10NService> l10NServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RxBus> busProvider) {
    this.contextServiceProvider = contextServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.busProvider = busProvider;
  }

  /**
   * Construction and field injection both happen here, so the instance is fully populated before
   * it is returned.
   */
  @Override
  public QueueITService get() {
    QueueITService instance = newInstance();
    QueueITService_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    QueueITService_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    QueueITService_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    QueueITService_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    QueueITService_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  /**
   * Static entry point for the component; it only stores the providers and resolves nothing until
   * get runs.
   */
  public static QueueITService_Factory create(Provider<ContextService> contextServiceProvider,
      Provider<Context> applicationContextProvider, Provider<L10NService> l10NServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RxBus> busProvider) {
    return new QueueITService_Factory(contextServiceProvider, applicationContextProvider, l10NServiceProvider, sharedPreferencesServiceProvider, busProvider);
  }

  /**
   * Builds a bare instance with every injected field unset; those fields must be filled before the
   * service is used.
   */
  public static QueueITService newInstance() {
    return new QueueITService();
  }
}
