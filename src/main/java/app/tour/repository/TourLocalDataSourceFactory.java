/*
 * Builds TourLocalDataSource instances for dependency injection: get() takes a TourDao from the
 * provider on each call and passes it to newInstance, which calls the @Inject constructor
 * directly, so every call yields a new data source object.
 */
package app.tour.repository;

import app.panorama.dao.TourDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourLocalDataSourceFactory implements Factory<TourLocalDataSource> {
  public final Provider<TourDao> tourDaoProvider;

  public TourLocalDataSourceFactory(Provider<TourDao> tourDaoProvider) {
    this.tourDaoProvider = tourDaoProvider;
  }

  @Override
  public TourLocalDataSource get() {
    return newInstance(tourDaoProvider.get());
  }

  public static TourLocalDataSourceFactory create(Provider<TourDao> tourDaoProvider) {
    return new TourLocalDataSourceFactory(tourDaoProvider);
  }

  public static TourLocalDataSource newInstance(TourDao tourDao) {
    return new TourLocalDataSource(tourDao);
  }
}
