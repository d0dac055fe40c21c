package app.layer.remote;

import com.brivolin.app.resource.database.remote_dao.LayerService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new LayerRemoteSource from the provided service.
 */
public final class LayerRemoteSourceFactory implements Factory<LayerRemoteSource> {
  public final Provider<LayerService> serviceProvider;

  public LayerRemoteSourceFactory(Provider<LayerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LayerRemoteSourceFactory create(Provider<LayerService> serviceProvider) {
    return new LayerRemoteSourceFactory(serviceProvider);
  }

  /**
   * Bypasses the provider, for code that already holds a LayerService.
   */
  public static LayerRemoteSource newInstance(LayerService service) {
    return new LayerRemoteSource(service);
  }

  @Override
  public LayerRemoteSource get() {
    return newInstance(serviceProvider.get());
  }
}
