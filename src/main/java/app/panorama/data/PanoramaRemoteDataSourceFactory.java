/*
 * Dagger factory that builds a PanoramaRemoteDataSource from a provided PanoramaRemoteService.
 * get() pulls a service from the provider and constructs a new data source on every call, with no
 * caching in this class. The static create and newInstance let generated components build the
 * factory or the object without an instance.
 */
package app.panorama.data;

import com.brivolin.app.resource.database.remote_dao.PanoramaRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PanoramaRemoteDataSourceFactory implements Factory<PanoramaRemoteDataSource> {
  public final Provider<PanoramaRemoteService> provider;

  public PanoramaRemoteDataSourceFactory(Provider<PanoramaRemoteService> provider) {
    this.provider = provider;
  }

  @Override
  public PanoramaRemoteDataSource get() {
    return newInstance(provider.get());
  }

  public static PanoramaRemoteDataSourceFactory create(
      Provider<PanoramaRemoteService> provider) {
    return new PanoramaRemoteDataSourceFactory(provider);
  }

  public static PanoramaRemoteDataSource newInstance(PanoramaRemoteService panoramaRemoteService) {
    return new PanoramaRemoteDataSource(panoramaRemoteService);
  }
}
