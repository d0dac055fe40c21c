/*
 * Creates an ItemRepository by passing the DAO from its provider to the injected constructor; each
 * get() builds a new repository.
 */
package app.panorama.data;

import app.panorama.dao.PanoramaDao;

import javax.inject.Provider;

public final class ItemRepositoryFactory implements dagger.internal.Factory<ItemRepository> {
  public final Provider<PanoramaDao> daoProvider;

  public ItemRepositoryFactory(Provider<PanoramaDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ItemRepository get() {
    return newInstance(daoProvider.get());
  }

  public static ItemRepositoryFactory create(Provider<PanoramaDao> daoProvider) {
    return new ItemRepositoryFactory(daoProvider);
  }

  /**
   * Static, so code that already holds a DAO can build a repository without a provider.
   */
  public static ItemRepository newInstance(PanoramaDao dao) {
    return new ItemRepository(dao);
  }
}
