/*
 * Member injection for PanoramaThumbnailListActivity: create wraps three providers, and
 * injectMembers takes one value from each and writes it through the static setters into the
 * activity's panoramaRepository, tourRepository and userRepository fields.
 */
package app.imports;

import com.brivolin.app.activity.import_viewmakes.PanoramaThumbnailListActivity;

import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the panorama repository, tour repository and session manager fields of a
 * PanoramaThumbnailListActivity, calling each provider's get() once per injection.
 */
public final class PanoramaThumbnailListActivityInjector implements MembersInjector<PanoramaThumbnailListActivity> {
  /**
   * Providers are stored as given with no null check, so a null provider fails only when
   * injectMembers calls get() on it.
   */
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;

  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public PanoramaThumbnailListActivityInjector(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<PanoramaThumbnailListActivity> create(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PanoramaThumbnailListActivityInjector(panoramaRepositoryProvider, tourRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Fields are set in declared order; each setter is a plain field write, so only side effects
   * inside a provider's get() could make the order matter.
   */
  @Override
  public void injectMembers(PanoramaThumbnailListActivity instance) {
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    // Whether each get() returns a new or a shared instance depends on how the provider is bound;
    // this class keeps no copy of the result.
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field with no checks, so a field can be set without building an
   * injector or a provider.
   */
  public static void injectPanoramaRepository(PanoramaThumbnailListActivity instance,
                                 RepositoryBundle panoramaRepository){
    instance.panoramaRepository = panoramaRepository;
  }

  public static void injectTourRepository(PanoramaThumbnailListActivity instance,
                                  TourRepositoryBundle tourRepository){
    instance.tourRepository = tourRepository;
  }

  public static void injectUserRepository(PanoramaThumbnailListActivity instance,
                                 UserRepository userRepository){
    instance.userRepository = userRepository;
  }
}
