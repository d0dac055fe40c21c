package app.imports;

import com.brivolin.app.activity.import_viewmakes.ImportViewmakesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.tour.repository.TourRepositoryBundle;
import app.page.PageController;
import app.user.repo.UserRepository;

/**
 * Fills the three injected fields of an ImportViewmakesActivity from providers; each provider's
 * get() is called once per injection, so the instance receives whatever that provider yields at
 * that moment.
 */
public final class ImportViewmakesActivityInjector implements MembersInjector<ImportViewmakesActivity> {
  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  public final Provider<PageController> pageControllerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public ImportViewmakesActivityInjector(
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<PageController> pageControllerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.pageControllerProvider = pageControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ImportViewmakesActivity> create(
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<PageController> pageControllerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ImportViewmakesActivityInjector(tourRepositoryProvider, pageControllerProvider, userRepositoryProvider);
  }

  /**
   * Order is as declared; the setters are independent plain field writes, so the order
   * only matters if a provider's get() has side effects.
   */
  @Override
  public void injectMembers(ImportViewmakesActivity instance) {
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectPageController(instance, pageControllerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static so the field can be set without a provider; no null check, a null argument is stored as
   * is.
   */
  public static void injectTourRepository(
          ImportViewmakesActivity instance, TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }

  public static void injectPageController(
          ImportViewmakesActivity instance, PageController pageController) {
    instance.pageController = pageController;
  }

  public static void injectUserRepository(
          ImportViewmakesActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
