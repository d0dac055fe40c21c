/*
 * Dagger MembersInjector for StreetViewCloudActivity. create stores one Provider per dependency,
 * and each injectMembers call takes a value from every provider and writes it straight into the
 * activity's fields. The static inject methods set one field each from a value already in hand and
 * skip the providers. The activity is in another package and its fields are assigned directly, so
 * they must be public.
 */
package app.streetview.project;

import androidx.fragment.app.Fragment;

import app.streetview.google.StreetViewDaoHolder;
import app.user.repo.UserRepository;
import app.tour.repository.TourRepositoryBundle;
import app.page.PageController;

import com.brivolin.app.activity.google_street_view_cloud_area.StreetViewCloudActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills five fields of StreetViewCloudActivity from providers. The name projectListPresenterProvider
 * does not match its target field projectRepository, so rely on the types and the assignments in
 * injectMembers.
 */
public final class StreetViewCloudActivityInjector implements MembersInjector<StreetViewCloudActivity> {
  /**
   * Supplies the DispatchingAndroidInjector of Fragment, which goes into fragmentInjector.
   */
  public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Supplies the StreetViewDaoHolder that injectMembers writes into projectRepository.
   */
  public final Provider<StreetViewDaoHolder> projectListPresenterProvider;

  /**
   * Supplies UserRepository, which goes into userRepository.
   */
  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies TourRepositoryBundle, which goes into tourRepository.
   */
  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  /**
   * Supplies PageController, which goes into pageController.
   */
  public final Provider<PageController> pageControllerProvider;

  public StreetViewCloudActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StreetViewDaoHolder> projectListPresenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<PageController> pageControllerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.projectListPresenterProvider = projectListPresenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.pageControllerProvider = pageControllerProvider;
  }

  /**
   * Wraps the constructor and takes the five providers in the same order it does.
   */
  public static MembersInjector<StreetViewCloudActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StreetViewDaoHolder> projectListPresenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<PageController> pageControllerProvider) {
    return new StreetViewCloudActivityInjector(
        fragmentInjectorProvider,
        projectListPresenterProvider,
        userRepositoryProvider,
        tourRepositoryProvider,
        pageControllerProvider);
  }

  /**
   * Fields are set in declaration order. If a provider throws, the fields before it are already
   * set and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(StreetViewCloudActivity instance) {
    instance.fragmentInjector = fragmentInjectorProvider.get() ;
    instance.projectRepository = projectListPresenterProvider.get() ;
    instance.userRepository = userRepositoryProvider.get() ;
    instance.tourRepository = tourRepositoryProvider.get() ;
    instance.pageController = pageControllerProvider.get() ;
  }

  /**
   * Each static inject method writes one field without using a provider, so a caller can set or
   * replace a single dependency.
   */
  public static void injectFragmentInjector(StreetViewCloudActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Despite the method name, this writes projectRepository, the same field that injectMembers
   * fills from projectListPresenterProvider.
   */
  public static void injectProjectListPresenter(StreetViewCloudActivity instance, StreetViewDaoHolder projectRepository) {
    instance.projectRepository = projectRepository;
  }

  public static void injectUserRepository(StreetViewCloudActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectTourRepository(StreetViewCloudActivity instance, TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }

  public static void injectPageController(StreetViewCloudActivity instance, PageController pageController) {
    instance.pageController = pageController;
  }
}
