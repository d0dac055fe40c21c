/*
 * Dagger factory for PanoramaLocalDataStore. Each get() takes a DAO from its provider and builds a
 * new store around it. provideLocalStore does the same for generated code that already has the
 * DAO.
 */
package app.panorama.local;

import app.panorama.dao.PanoramaArrowConnectionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PanoramaLocalDataStoreFactory implements Factory<PanoramaLocalDataStore> {
  public final Provider<PanoramaArrowConnectionDao> provider;

  public PanoramaLocalDataStoreFactory(Provider<PanoramaArrowConnectionDao> provider) {
    this.provider = provider;
  }

  @Override
  public PanoramaLocalDataStore get() {
    return provideLocalStore(provider.get());
  }

  public static PanoramaLocalDataStoreFactory create(
      Provider<PanoramaArrowConnectionDao> provider) {
    return new PanoramaLocalDataStoreFactory(provider);
  }

  /**
   * Creates a store over the given DAO, so stores built from the same DAO share its data.
   */
  public static PanoramaLocalDataStore provideLocalStore(PanoramaArrowConnectionDao dao) {
    return new PanoramaLocalDataStore(dao);
  }
}
