/*
 * Dagger factory for PanoramaArrowRemoteDataSource. Each get() takes a
 * PanoramaArrowConnectionService from the provider and wraps it in a new data source, so nothing
 * is shared between calls unless the provider itself returns the same service.
 */
package app.panorama.local;

import com.brivolin.app.resource.database.remote_dao.PanoramaArrowConnectionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PanoramaArrowRemoteDataSourceFactory implements Factory<PanoramaArrowRemoteDataSource> {
  public final Provider<PanoramaArrowConnectionService> provider;

  public PanoramaArrowRemoteDataSourceFactory(
      Provider<PanoramaArrowConnectionService> provider) {
    this.provider = provider;
  }

  @Override
  public PanoramaArrowRemoteDataSource get() {
    return provideService(provider.get());
  }

  public static PanoramaArrowRemoteDataSourceFactory create(
      Provider<PanoramaArrowConnectionService> provider) {
    return new PanoramaArrowRemoteDataSourceFactory(provider);
  }

  /**
   * Builds a new PanoramaArrowRemoteDataSource around the given service. The static form lets
   * generated code skip the factory instance.
   */
  public static PanoramaArrowRemoteDataSource provideService(
      PanoramaArrowConnectionService service) {
    return new PanoramaArrowRemoteDataSource(service);
  }
}
