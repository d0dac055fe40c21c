/*
 * Creates TourRepository instances for dependency injection: get() takes a TourDao from its
 * provider on every call and hands it to newInstance, which calls the @Inject constructor, so each
 * get() produces a new repository.
 */
package app.tour.repository;

import app.panorama.dao.TourDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourRepositoryFactory implements Factory<TourRepository> {
  public final Provider<TourDao> tourDaoProvider;

  public TourRepositoryFactory(Provider<TourDao> tourDaoProvider) {
    this.tourDaoProvider = tourDaoProvider;
  }

  @Override
  public TourRepository get() {
    return newInstance(tourDaoProvider.get());
  }

  public static TourRepositoryFactory create(Provider<TourDao> tourDaoProvider) {
    return new TourRepositoryFactory(tourDaoProvider);
  }

  public static TourRepository newInstance(TourDao tourDao) {
    return new TourRepository(tourDao);
  }
}
