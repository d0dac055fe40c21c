/*
 * Produces the LayerDao for Dagger by taking the database from its provider and passing it to
 * LayerModule.provideLayerDao. create only wraps the module and provider in a new factory.
 */
package app.layer.remote;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.LayerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayerDaoFactory implements Factory<LayerDao> {
  public final LayerModule module;

  public final Provider<ViewmakeDatabase> databaseProvider;

  public LayerDaoFactory(LayerModule module, Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LayerDao get() {
    return proxyProvideLayerDao(module, databaseProvider.get());
  }

  public static LayerDaoFactory create(LayerModule module,
      Provider<ViewmakeDatabase> databaseProvider) {
    return new LayerDaoFactory(module, databaseProvider);
  }

  /**
   * Rejects a null DAO from the module with a NullPointerException, so code that uses this factory
   * never receives null.
   */
  public static LayerDao proxyProvideLayerDao(LayerModule instance, ViewmakeDatabase database) {
    return Preconditions.checkNotNull(instance.provideLayerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
