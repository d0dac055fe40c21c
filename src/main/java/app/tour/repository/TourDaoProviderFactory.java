/*
 * Supplies the TourDao for dependency injection: get() asks the database provider for a
 * ViewmakeDatabase and passes it through newInstance to TourRepositoryModule.provideTourDao.
 */
package app.tour.repository;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.TourDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TourDaoProviderFactory implements Factory<TourDao> {
  public final TourRepositoryModule module;

  public final Provider<ViewmakeDatabase> databaseProvider;

  public TourDaoProviderFactory(TourRepositoryModule module,
      Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TourDao get() {
    return newInstance(module, databaseProvider.get());
  }

  public static TourDaoProviderFactory create(TourRepositoryModule module,
      Provider<ViewmakeDatabase> databaseProvider) {
    return new TourDaoProviderFactory(module, databaseProvider);
  }

  public static TourDao newInstance(TourRepositoryModule instance, ViewmakeDatabase database) {
    // The module returns the database's getUserDao() here, and a null from it throws a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideTourDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
