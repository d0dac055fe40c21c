package app.panorama.data;

import app.panorama.dao.PanoramaDao;

import n.b.c_2;

/**
 * Builds LocalItemStore from a provider, asking it for a fresh DAO on every get call.
 */
public final class LocalItemStoreFactory implements g.m.h_2<LocalItemStore> {
  public final c_2<PanoramaDao> daoProvider;

  public LocalItemStoreFactory(c_2<PanoramaDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalItemStore get() {
    return newInstance(daoProvider.get());
  }

  public static LocalItemStoreFactory create(c_2<PanoramaDao> daoProvider) {
    return new LocalItemStoreFactory(daoProvider);
  }

  /**
   * Static path that builds the store directly from a DAO without a provider.
   */
  public static LocalItemStore newInstance(PanoramaDao dao) {
    return new LocalItemStore(dao);
  }
}
