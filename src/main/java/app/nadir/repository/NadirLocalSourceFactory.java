/*
 * Dagger factory that builds a new NadirLocalSource on each get() from the NadirDao its provider
 * returns at that moment; newInstance builds one directly from a DAO.
 */
package app.nadir.repository;

import app.panorama.dao.NadirDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NadirLocalSourceFactory implements Factory<NadirLocalSource> {
  public final Provider<NadirDao> daoProvider;

  public NadirLocalSourceFactory(Provider<NadirDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public NadirLocalSource get() {
    return newInstance(daoProvider.get());
  }

  public static NadirLocalSourceFactory create(Provider<NadirDao> daoProvider) {
    return new NadirLocalSourceFactory(daoProvider);
  }

  public static NadirLocalSource newInstance(NadirDao dao) {
    return new NadirLocalSource(dao);
  }
}
