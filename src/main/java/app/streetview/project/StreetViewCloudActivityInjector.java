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
 * Fills five fields of StreetViewCloudActivity from providers. Provider field names do not match
 * the target fields, so rely on the types and the assignments in injectMembers.
 */
public final class StreetViewCloudActivityInjector implements MembersInjector<StreetViewCloudActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Supplies StreetViewDaoHolder, which goes into projectRepository.
   */
  public final Provider<StreetViewDaoHolder> projectListPresenterProvider;

  /**
   * Supplies UserRepository, which goes into tourRepository.
   */
  public final Provider<UserRepository> streetViewPresenterProvider;

  /**
   * Supplies TourRepositoryBundle, which goes into remoteProjectRepository.
   */
  public final Provider<TourRepositoryBundle> photoPresenterProvider;

  /**
   * Supplies PageController, which goes into accountRepository.
   */
  public final Provider<PageController> publishPresenterProvider;

  public StreetViewCloudActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StreetViewDaoHolder> projectListPresenterProvider,
      Provider<UserRepository> streetViewPresenterProvider,
      Provider<TourRepositoryBundle> photoPresenterProvider,
      Provider<PageController> publishPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.projectListPresenterProvider = projectListPresenterProvider;
    this.streetViewPresenterProvider = streetViewPresenterProvider;
    this.photoPresenterProvider = photoPresenterProvider;
    this.publishPresenterProvider = publishPresenterProvider;
  }

  public static MembersInjector<StreetViewCloudActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StreetViewDaoHolder> projectListPresenterProvider,
      Provider<UserRepository> streetViewPresenterProvider,
      Provider<TourRepositoryBundle> photoPresenterProvider,
      Provider<PageController> publishPresenterProvider) {
    return new StreetViewCloudActivityInjector(
        fragmentInjectorProvider,
        projectListPresenterProvider,
        streetViewPresenterProvider,
        photoPresenterProvider,
        publishPresenterProvider);
  }

  @Override
  public void injectMembers(StreetViewCloudActivity instance) {
    // Each get() may return a new or a shared instance, depending on the binding's scope; this
    // class does not decide that.
    instance.fragmentInjector = fragmentInjectorProvider.get() ;
    instance.projectRepository = projectListPresenterProvider.get() ;
    instance.tourRepository = streetViewPresenterProvider.get() ;
    instance.remoteProjectRepository = photoPresenterProvider.get() ;
    instance.accountRepository = publishPresenterProvider.get() ;
  }

  /**
   * The static injectors each set one field and ignore the provider fields, so partial or test
   * injection bypasses injectMembers.
   */
  public static void injectFragmentInjector(StreetViewCloudActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectProjectListPresenter(StreetViewCloudActivity instance, StreetViewDaoHolder projectRepository) {
    instance.projectRepository = projectRepository;
  }

  /**
   * The method name says presenter, but it sets tourRepository with a UserRepository.
   */
  public static void injectStreetViewPresenter(StreetViewCloudActivity instance, UserRepository tourRepository) {
    instance.tourRepository = tourRepository;
  }

  public static void injectPhotoPresenter(StreetViewCloudActivity instance, TourRepositoryBundle remoteProjectRepository) {
    instance.remoteProjectRepository = remoteProjectRepository;
  }

  public static void injectPublishPresenter(StreetViewCloudActivity instance, PageController accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
