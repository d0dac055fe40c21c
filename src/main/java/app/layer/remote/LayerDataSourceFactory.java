/*
 * Builds LayerDataSource for Dagger. Each get() fetches a LayerDao from the provider and calls the
 * @Inject constructor through newInstance, which needs no null check because a constructor never
 * returns null.
 */
package app.layer.remote;

import app.panorama.dao.LayerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LayerDataSourceFactory implements Factory<LayerDataSource> {
  public final Provider<LayerDao> daoProvider;

  public LayerDataSourceFactory(Provider<LayerDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LayerDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static LayerDataSourceFactory create(Provider<LayerDao> daoProvider) {
    return new LayerDataSourceFactory(daoProvider);
  }

  public static LayerDataSource newInstance(LayerDao dao) {
    return new LayerDataSource(dao);
  }
}
