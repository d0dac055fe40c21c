/*
 * Supplies the TourRepositoryBundle for dependency injection: get() draws one instance from each
 * of the three providers and passes them with the module to newInstance, which calls
 * provideTourRepositoryBundle and rejects a null result.
 */
package app.tour.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TourRepositoryBundleFactory implements Factory<TourRepositoryBundle> {
  public final TourRepositoryModule module;

  public final Provider<TourRepository> tourRepositoryProvider;

  /**
   * tourLocalProvider is typed to supply the TourRemoteRepository and tourRemoteProvider the
   * TourLocalDataSource; get() passes them in that order, matching the parameter order of
   * provideTourRepositoryBundle.
   */
  public final Provider<TourRemoteRepository> tourLocalProvider;

  public final Provider<TourLocalDataSource> tourRemoteProvider;

  public TourRepositoryBundleFactory(TourRepositoryModule module,
      Provider<TourRepository> tourRepositoryProvider,
      Provider<TourRemoteRepository> tourLocalProvider,
      Provider<TourLocalDataSource> tourRemoteProvider) {
    this.module = module;
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.tourLocalProvider = tourLocalProvider;
    this.tourRemoteProvider = tourRemoteProvider;
  }

  @Override
  public TourRepositoryBundle get() {
    return newInstance(module, tourRepositoryProvider.get(), tourLocalProvider.get(), tourRemoteProvider.get());
  }

  public static TourRepositoryBundleFactory create(TourRepositoryModule module,
      Provider<TourRepository> tourRepositoryProvider,
      Provider<TourRemoteRepository> tourLocalProvider,
      Provider<TourLocalDataSource> tourRemoteProvider) {
    return new TourRepositoryBundleFactory(module, tourRepositoryProvider, tourLocalProvider, tourRemoteProvider);
  }

  public static TourRepositoryBundle newInstance(TourRepositoryModule instance,
      TourRepository tourRepository, TourRemoteRepository tourRemoteRepository,
      TourLocalDataSource tourLocalDataSource) {
    // A null bundle from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTourRepositoryBundle(tourRepository, tourRemoteRepository, tourLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
