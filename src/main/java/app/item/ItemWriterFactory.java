/*
 * Dagger factory that builds a new item writer each time get is called, passing in the DAO
 * supplied by its provider; newInstance does the same from an explicit DAO.
 */
package app.item;

import app.panorama.dao.PendingDownloadDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemWriterFactory implements Factory<ItemWriter> {
  public final Provider<PendingDownloadDao> serviceProvider;

  public ItemWriterFactory(Provider<PendingDownloadDao> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ItemWriterFactory create(Provider<PendingDownloadDao> serviceProvider) {
    return new ItemWriterFactory(serviceProvider);
  }

  public static ItemWriter newInstance(PendingDownloadDao service) {
    return new ItemWriter(service);
  }

  @Override
  public ItemWriter get() {
    return newInstance(serviceProvider.get());
  }
}
