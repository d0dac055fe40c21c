package app.panorama.data;

import app.panorama.dao.PanoramaDao;

import n.b.c_2;

/**
 * Builds ItemRepository from a provider, asking it for a fresh DAO on every get call.
 */
public final class ItemRepositoryFactory implements g.m.h_2<ItemRepository> {
  public final c_2<PanoramaDao> daoProvider;

  public ItemRepositoryFactory(c_2<PanoramaDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ItemRepository get() {
    return newInstance(daoProvider.get());
  }

  public static ItemRepositoryFactory create(c_2<PanoramaDao> daoProvider) {
    return new ItemRepositoryFactory(daoProvider);
  }

  /**
   * Static path that builds the repository directly from a DAO without a provider.
   */
  public static ItemRepository newInstance(PanoramaDao dao) {
    return new ItemRepository(dao);
  }
}
