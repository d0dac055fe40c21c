/*
 * Supplies LayerBundle instances to Dagger. get() asks each of the three providers for a value and
 * hands the values to LayerModule.provideLayerBundle, while create only stores the module and
 * providers in a new factory.
 */
package app.layer.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayerBundleFactory implements Factory<LayerBundle> {
  public final LayerModule module;

  public final Provider<LayerRepository> repositoryProvider;

  public final Provider<LayerRemoteSource> remoteSourceProvider;

  public final Provider<LayerDataSource> dataSourceProvider;

  public LayerBundleFactory(LayerModule module, Provider<LayerRepository> repositoryProvider,
      Provider<LayerRemoteSource> remoteSourceProvider,
      Provider<LayerDataSource> dataSourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Each call draws a new value from every provider, in the order repository, remote source, data
   * source, before the module method runs.
   */
  @Override
  public LayerBundle get() {
    return proxyProvideLayerBundle(module, repositoryProvider.get(), remoteSourceProvider.get(), dataSourceProvider.get());
  }

  public static LayerBundleFactory create(LayerModule module,
      Provider<LayerRepository> repositoryProvider,
      Provider<LayerRemoteSource> remoteSourceProvider,
      Provider<LayerDataSource> dataSourceProvider) {
    return new LayerBundleFactory(module, repositoryProvider, remoteSourceProvider, dataSourceProvider);
  }

  /**
   * Static path used by get(). Preconditions.checkNotNull turns a null return from the module into
   * a NullPointerException that carries this message, rather than passing null on to the consumer.
   */
  public static LayerBundle proxyProvideLayerBundle(LayerModule instance,
      LayerRepository layerRepository, LayerRemoteSource remoteSource, LayerDataSource dataSource) {
    return Preconditions.checkNotNull(instance.provideLayerBundle(layerRepository, remoteSource, dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
