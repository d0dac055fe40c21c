package app.imports;

import com.brivolin.app.activity.import_viewmakes.PanoramaThumbnailListActivity;

import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

import g.g_2;

import n.b.c_2;

/**
 * Fills the panorama repository, tour repository and session manager fields of a
 * PanoramaThumbnailListActivity, calling each provider's get() once per a() call.
 */
public final class PanoramaThumbnailListActivityInjector implements g_2<PanoramaThumbnailListActivity> {
  public final c_2<RepositoryBundle> firstProvider;

  public final c_2<TourRepositoryBundle> secondProvider;

  public final c_2<UserRepository> thirdProvider;

  public PanoramaThumbnailListActivityInjector(
      c_2<RepositoryBundle> firstProvider,
      c_2<TourRepositoryBundle> secondProvider,
      c_2<UserRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static g_2<PanoramaThumbnailListActivity> create(
      c_2<RepositoryBundle> firstProvider,
      c_2<TourRepositoryBundle> secondProvider,
      c_2<UserRepository> thirdProvider) {
    return new PanoramaThumbnailListActivityInjector(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Fields are set first, second, third; each setter is a plain field write, so only side effects
   * inside a provider's get() could make the order matter.
   */
  @Override
  public void a(PanoramaThumbnailListActivity instance) {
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
