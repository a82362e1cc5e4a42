/*
 * Dagger members injector that fills the five injected fields of an existing QueueITService.
 * injectMembers pulls one value from each provider and writes it through the matching static
 * setter. The factory calls those same setters right after constructing an instance, so both paths
 * set the fields the same way. The setters assign package-visible fields, which both classes can
 * reach only because they share this package.
 */
package de.dravirix.app.services.queueit;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.SharedPreferencesService;

public final class QueueITService_MembersInjector implements MembersInjector<QueueITService> {
  private final Provider<ContextService> contextServiceProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<RxBus> busProvider;

  private QueueITService_MembersInjector(Provider<ContextService> contextServiceProvider,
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
   * Wraps the given providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<QueueITService> create(
      Provider<ContextService> contextServiceProvider,
      Provider<Context> applicationContextProvider, Provider<L10NService> l10NServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RxBus> busProvider) {
    return new QueueITService_MembersInjector(contextServiceProvider, applicationContextProvider, l10NServiceProvider, sharedPreferencesServiceProvider, busProvider);
  }

  /**
   * Fetches a fresh value from every provider on each call and overwrites all five fields, so a
   * second call replaces the earlier dependencies.
   */
  @Override
  public void injectMembers(QueueITService instance) {
    injectContextService(instance, contextServiceProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check and needs no injector
   * instance.
   */
  public static void injectContextService(QueueITService instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectApplicationContext(QueueITService instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectL10NService(QueueITService instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectSharedPreferencesService(QueueITService instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectBus(QueueITService instance, RxBus bus) {
    instance.bus = bus;
  }
}
