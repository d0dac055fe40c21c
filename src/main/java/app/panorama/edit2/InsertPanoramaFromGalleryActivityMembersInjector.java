package app.panorama.edit2;

import com.brivolin.app.activity.panoramas.InsertPanoramaFromGalleryActivity;

import app.panorama.group3.GroupBundle;
import app.panorama.data.RepositoryBundle;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a RepositoryBundle and a GroupBundle into InsertPanoramaFromGalleryActivity.
 */
public final class InsertPanoramaFromGalleryActivityMembersInjector implements MembersInjector<InsertPanoramaFromGalleryActivity> {
  public final Provider<RepositoryBundle> presenterProvider;

  public final Provider<GroupBundle> galleryProvider;

  public InsertPanoramaFromGalleryActivityMembersInjector(Provider<RepositoryBundle> presenterProvider, Provider<GroupBundle> galleryProvider) {
    this.presenterProvider = presenterProvider;
    this.galleryProvider = galleryProvider;
  }

  public static MembersInjector<InsertPanoramaFromGalleryActivity> create(Provider<RepositoryBundle> presenterProvider, Provider<GroupBundle> galleryProvider) {
    return new InsertPanoramaFromGalleryActivityMembersInjector(presenterProvider, galleryProvider);
  }

  @Override
  public void injectMembers(InsertPanoramaFromGalleryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectGallery(instance, galleryProvider.get());
  }

  public static void injectPresenter(InsertPanoramaFromGalleryActivity instance, RepositoryBundle presenter) {
    instance.presenter = presenter;
  }

  /**
   * The GroupBundle is stored in the activity field named hybridMapStyle.
   */
  public static void injectGallery(InsertPanoramaFromGalleryActivity instance, GroupBundle gallery) {
    instance.hybridMapStyle = gallery;
  }
}
