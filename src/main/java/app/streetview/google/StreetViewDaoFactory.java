/*
 * Dagger factory that builds a new StreetViewDao on every get(), taking the remote service from
 * the provider at that moment. Static create returns the factory, and provideDao builds a DAO
 * directly from a given service.
 */
package app.streetview.google;

import com.brivolin.app.resource.database.remote_dao.GoogleStreetViewRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreetViewDaoFactory implements Factory<StreetViewDao> {
  public final Provider<GoogleStreetViewRemoteService> serviceProvider;

  public StreetViewDaoFactory(Provider<GoogleStreetViewRemoteService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StreetViewDao get() {
    return new StreetViewDao(serviceProvider.get());
  }

  public static StreetViewDaoFactory create(
      Provider<GoogleStreetViewRemoteService> serviceProvider) {
    return new StreetViewDaoFactory(serviceProvider);
  }

  public static StreetViewDao provideDao(GoogleStreetViewRemoteService service) {
    return new StreetViewDao(service);
  }
}
