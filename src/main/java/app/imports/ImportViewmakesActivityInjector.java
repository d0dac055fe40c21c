package app.imports;

import com.brivolin.app.activity.import_viewmakes.ImportViewmakesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.tour.repository.TourRepositoryBundle;
import app.page.PageController;
import app.user.repo.UserRepository;

/**
 * Fills the three injected fields of an ImportViewmakesActivity from providers; each provider's
 * get() is called once per a() call, so the instance receives whatever that provider yields at
 * that moment.
 */
public final class ImportViewmakesActivityInjector implements MembersInjector<ImportViewmakesActivity> {
  public final Provider<TourRepositoryBundle> firstProvider;

  public final Provider<PageController> secondProvider;

  public final Provider<UserRepository> thirdProvider;

  public ImportViewmakesActivityInjector(
      Provider<TourRepositoryBundle> firstProvider,
      Provider<PageController> secondProvider,
      Provider<UserRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static MembersInjector<ImportViewmakesActivity> create(
      Provider<TourRepositoryBundle> firstProvider,
      Provider<PageController> secondProvider,
      Provider<UserRepository> thirdProvider) {
    return new ImportViewmakesActivityInjector(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Order is first, second, third; the setters are independent plain field writes, so the order
   * only matters if a provider's get() has side effects.
   */
  @Override
  public void injectMembers(ImportViewmakesActivity instance) {
    injectFirst(instance, firstProvider.get());
    injectSecond(instance, secondProvider.get());
    injectThird(instance, thirdProvider.get());
  }

  /**
   * Static so the field can be set without a provider; no null check, a null argument is stored as
   * is.
   */
  public static void injectFirst(
          ImportViewmakesActivity instance, TourRepositoryBundle accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectSecond(
          ImportViewmakesActivity instance, PageController pageController) {
    instance.pageController = pageController;
  }

  public static void injectThird(
          ImportViewmakesActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
