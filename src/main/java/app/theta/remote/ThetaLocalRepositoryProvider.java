/*
 * Dependency-injection factory for ThetaLocalRepository: get() takes a RicohThetaDao from
 * daoProvider and builds a new repository with it, so each call yields a separate instance.
 */
package app.theta.remote;

import app.panorama.dao.RicohThetaDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThetaLocalRepositoryProvider implements Factory<ThetaLocalRepository> {
  public final Provider<RicohThetaDao> daoProvider;

  public ThetaLocalRepositoryProvider(Provider<RicohThetaDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ThetaLocalRepository get() {
    return newInstance(daoProvider.get());
  }

  public static ThetaLocalRepositoryProvider create(Provider<RicohThetaDao> daoProvider) {
    return new ThetaLocalRepositoryProvider(daoProvider);
  }

  /**
   * Builds a repository from a DAO already in hand and skips the provider.
   */
  public static ThetaLocalRepository newInstance(RicohThetaDao dao) {
    return new ThetaLocalRepository(dao);
  }
}
