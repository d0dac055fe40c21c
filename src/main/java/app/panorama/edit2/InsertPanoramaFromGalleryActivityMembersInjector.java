package app.panorama.edit2;

import com.brivolin.app.activity.panoramas.InsertPanoramaFromGalleryActivity;

import app.panorama.group3.GroupBundle;
import app.panorama.data.RepositoryBundle;
import g.g_2;
import n.b.c_2;

/**
 * Injects a RepositoryBundle and a GroupBundle into InsertPanoramaFromGalleryActivity.
 */
public final class InsertPanoramaFromGalleryActivityMembersInjector implements g_2<InsertPanoramaFromGalleryActivity> {
  public final c_2<RepositoryBundle> presenterProvider;

  public final c_2<GroupBundle> galleryProvider;

  public InsertPanoramaFromGalleryActivityMembersInjector(c_2<RepositoryBundle> presenterProvider, c_2<GroupBundle> galleryProvider) {
    this.presenterProvider = presenterProvider;
    this.galleryProvider = galleryProvider;
  }

  public static g_2<InsertPanoramaFromGalleryActivity> create(c_2<RepositoryBundle> presenterProvider, c_2<GroupBundle> galleryProvider) {
    return new InsertPanoramaFromGalleryActivityMembersInjector(presenterProvider, galleryProvider);
  }

  @Override
  public void a(InsertPanoramaFromGalleryActivity instance) {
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
