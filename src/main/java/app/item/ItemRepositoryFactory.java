/*
 * Dagger factory that produces a new item repository on every get call from the DAO its provider
 * returns; newInstance builds one from a given DAO.
 */
package app.item;

import app.panorama.dao.PendingDownloadDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemRepositoryFactory implements Factory<ItemRepository> {
  public final Provider<PendingDownloadDao> serviceProvider;

  public ItemRepositoryFactory(Provider<PendingDownloadDao> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ItemRepositoryFactory create(Provider<PendingDownloadDao> serviceProvider) {
    return new ItemRepositoryFactory(serviceProvider);
  }

  public static ItemRepository newInstance(PendingDownloadDao service) {
    return new ItemRepository(service);
  }

  @Override
  public ItemRepository get() {
    return newInstance(serviceProvider.get());
  }
}
