/*
 * Builds LayerRepository for Dagger. Each get() takes a LayerDao from the provider and passes it
 * to the @Inject constructor through newInstance, which can also be called directly when a DAO is
 * already at hand.
 */
package app.layer.remote;

import app.panorama.dao.LayerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LayerRepositoryFactory implements Factory<LayerRepository> {
  public final Provider<LayerDao> daoProvider;

  public LayerRepositoryFactory(Provider<LayerDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LayerRepository get() {
    return newInstance(daoProvider.get());
  }

  public static LayerRepositoryFactory create(Provider<LayerDao> daoProvider) {
    return new LayerRepositoryFactory(daoProvider);
  }

  public static LayerRepository newInstance(LayerDao dao) {
    return new LayerRepository(dao);
  }
}
