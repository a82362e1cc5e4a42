/*
 * Dagger members injector that fills the service's lazyDataLoader field: create builds it around a
 * DataLoader provider, and injectMembers hands that provider to the service wrapped as a Lazy.
 */
package de.dravirix.app.services;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.loader.DataLoader;

public final class QueueItContinuesWaitingRoomService_MembersInjector implements MembersInjector<QueueItContinuesWaitingRoomService> {
  private final Provider<DataLoader> dataLoaderProvider;

  private QueueItContinuesWaitingRoomService_MembersInjector(Provider<DataLoader> dataLoaderProvider) {
    this.dataLoaderProvider = dataLoaderProvider;
  }

  @Override
  public void injectMembers(QueueItContinuesWaitingRoomService instance) {
    // DoubleCheck.lazy makes a new Lazy for each injected instance, so every service asks the
    // provider on its first get call and reuses that DataLoader afterwards.
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
  }

  public static MembersInjector<QueueItContinuesWaitingRoomService> create(Provider<DataLoader> dataLoaderProvider) {
    return new QueueItContinuesWaitingRoomService_MembersInjector(dataLoaderProvider);
  }

  public static void injectLazyDataLoader(QueueItContinuesWaitingRoomService instance, Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }
}
