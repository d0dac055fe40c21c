/*
 * Dagger factory that constructs a new NadirRepository on each get() with the NadirDao from its
 * provider; create and newInstance offer the same construction statically.
 */
package app.nadir.repository;

import app.panorama.dao.NadirDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NadirRepositoryFactory implements Factory<NadirRepository> {
  public final Provider<NadirDao> daoProvider;

  public NadirRepositoryFactory(Provider<NadirDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public NadirRepository get() {
    return newInstance(daoProvider.get());
  }

  public static NadirRepositoryFactory create(Provider<NadirDao> daoProvider) {
    return new NadirRepositoryFactory(daoProvider);
  }

  public static NadirRepository newInstance(NadirDao dao) {
    return new NadirRepository(dao);
  }
}
