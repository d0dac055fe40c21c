/*
 * Dagger factory for PanoramaLocalRepository. get() reads a DAO from the provider and constructs a
 * new repository each time. create and newInstance are the static entry points used by generated
 * components.
 */
package app.panorama.local;

import app.panorama.dao.PanoramaArrowConnectionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PanoramaLocalRepositoryFactory implements Factory<PanoramaLocalRepository> {
  public final Provider<PanoramaArrowConnectionDao> daoProvider;

  public PanoramaLocalRepositoryFactory(Provider<PanoramaArrowConnectionDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PanoramaLocalRepository get() {
    return newInstance(daoProvider.get());
  }

  public static PanoramaLocalRepositoryFactory create(
      Provider<PanoramaArrowConnectionDao> daoProvider) {
    return new PanoramaLocalRepositoryFactory(daoProvider);
  }

  /**
   * Builds a repository over the given DAO. Repositories sharing one DAO see the same stored
   * links.
   */
  public static PanoramaLocalRepository newInstance(PanoramaArrowConnectionDao dao) {
    return new PanoramaLocalRepository(dao);
  }
}
