package app.imports;

import com.brivolin.app.activity.import_viewmakes.PanoramaThumbnailListActivity;

import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the panorama repository, tour repository and session manager fields of a
 * PanoramaThumbnailListActivity, calling each provider's get() once per a() call.
 */
public final class PanoramaThumbnailListActivityInjector implements MembersInjector<PanoramaThumbnailListActivity> {
  public final Provider<RepositoryBundle> firstProvider;

  public final Provider<TourRepositoryBundle> secondProvider;

  public final Provider<UserRepository> thirdProvider;

  public PanoramaThumbnailListActivityInjector(
      Provider<RepositoryBundle> firstProvider,
      Provider<TourRepositoryBundle> secondProvider,
      Provider<UserRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static MembersInjector<PanoramaThumbnailListActivity> create(
      Provider<RepositoryBundle> firstProvider,
      Provider<TourRepositoryBundle> secondProvider,
      Provider<UserRepository> thirdProvider) {
    return new PanoramaThumbnailListActivityInjector(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Fields are set first, second, third; each setter is a plain field write, so only side effects
   * inside a provider's get() could make the order matter.
   */
  @Override
  public void injectMembers(PanoramaThumbnailListActivity instance) {
    injectFirst(instance, firstProvider.get());
    injectSecond(instance, secondProvider.get());
    injectThird(instance, thirdProvider.get());
  }

  /**
   * Static setters allow direct injection without providers; values, null included, are stored
   * unchanged.
   */
  public static void injectFirst(PanoramaThumbnailListActivity instance,
                                 RepositoryBundle panoramaRepository){
    instance.panoramaRepository = panoramaRepository;
  }

  public static void injectSecond(PanoramaThumbnailListActivity instance,
                                  TourRepositoryBundle tourRepository){
    instance.tourRepository = tourRepository;
  }

  public static void injectThird(PanoramaThumbnailListActivity instance,
                                 UserRepository sessionManager){
    instance.sessionManager = sessionManager;
  }
}
