/*
 * Dagger factory that makes a new item reader on each get call, using the DAO its provider returns
 * at that moment; newInstance builds one from a DAO already in hand.
 */
package app.item;

import app.panorama.dao.PendingDownloadDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemReaderFactory implements Factory<ItemReader> {
  public final Provider<PendingDownloadDao> serviceProvider;

  public ItemReaderFactory(Provider<PendingDownloadDao> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ItemReaderFactory create(Provider<PendingDownloadDao> serviceProvider) {
    return new ItemReaderFactory(serviceProvider);
  }

  public static ItemReader newInstance(PendingDownloadDao service) {
    return new ItemReader(service);
  }

  @Override
  public ItemReader get() {
    return newInstance(serviceProvider.get());
  }
}
