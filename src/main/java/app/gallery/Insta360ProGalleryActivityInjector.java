/*
 * Fills the gallery activity's fields from four Dagger providers. injectMembers calls each
 * provider once and passes the result to a static method that writes one activity field:
 * ClientBundle, RepositoryBundle, ItemController and GroupBundle, in that order. The activity
 * fields must be public, because this class is in another package and assigns them directly.
 */
package app.gallery;

import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity;

import app.camera.remote.ClientBundle;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The provider names do not match the fields they fill: camera→remoteProjectRepository,
 * viewer→lastLocation, preview→groupRepository.
 */
public final class Insta360ProGalleryActivityInjector implements MembersInjector<Insta360ProGalleryActivity> {
  public final Provider<ClientBundle> cameraManagerProvider;
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;
  public final Provider<ItemController> viewerProvider;
  public final Provider<GroupBundle> previewProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers runs.
   */
  public Insta360ProGalleryActivityInjector(Provider<ClientBundle> cameraManagerProvider,
      Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<ItemController> viewerProvider,
      Provider<GroupBundle> previewProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.viewerProvider = viewerProvider;
    this.previewProvider = previewProvider;
  }

  /**
   * Static factory that takes the same parameters in the same order as the constructor.
   */
  public static MembersInjector<Insta360ProGalleryActivity> create(
      Provider<ClientBundle> cameraManagerProvider,
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<ItemController> viewerProvider,
      Provider<GroupBundle> previewProvider) {
    return new Insta360ProGalleryActivityInjector(cameraManagerProvider, panoramaRepositoryProvider,
        viewerProvider, previewProvider);
  }

  @Override
  public void injectMembers(Insta360ProGalleryActivity instance) {
    // The assignment order is fixed, but none of the four fields depends on another.
    injectCameraManager(instance, cameraManagerProvider.get());
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    injectViewer(instance, viewerProvider.get());
    injectPreview(instance, previewProvider.get());
  }

  public static void injectCameraManager(Insta360ProGalleryActivity instance,
      ClientBundle remoteProjectRepository) {
    instance.remoteProjectRepository = remoteProjectRepository;
  }

  public static void injectPanoramaRepository(Insta360ProGalleryActivity instance,
      RepositoryBundle panoramaRepository) {
    // The only one of the four whose provider, method and field names agree.
    instance.panoramaRepository = panoramaRepository;
  }

  public static void injectViewer(Insta360ProGalleryActivity instance,
      ItemController lastLocation) {
    // The ItemController from viewerProvider is stored in lastLocation.
    instance.lastLocation = lastLocation;
  }

  public static void injectPreview(Insta360ProGalleryActivity instance,
      GroupBundle groupRepository) {
    // The GroupBundle from previewProvider is stored in groupRepository.
    instance.groupRepository = groupRepository;
  }
}
