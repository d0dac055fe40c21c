/*
 * Creates a LocalItemStore by passing the DAO from its provider to the injected constructor; each
 * get() builds a new store.
 */
package app.panorama.data;

import app.panorama.dao.PanoramaDao;

import javax.inject.Provider;

public final class LocalItemStoreFactory implements dagger.internal.Factory<LocalItemStore> {
  public final Provider<PanoramaDao> daoProvider;

  public LocalItemStoreFactory(Provider<PanoramaDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalItemStore get() {
    return newInstance(daoProvider.get());
  }

  public static LocalItemStoreFactory create(Provider<PanoramaDao> daoProvider) {
    return new LocalItemStoreFactory(daoProvider);
  }

  /**
   * Static, so code that already holds a DAO can build a store without a provider.
   */
  public static LocalItemStore newInstance(PanoramaDao dao) {
    return new LocalItemStore(dao);
  }
}
