package app.gallery2;

import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;

import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the three gallery dependencies into SamsungGear360GalleryActivity, in the order they are
 * declared.
 */
public final class GalleryActivityMembersInjector implements MembersInjector<SamsungGear360GalleryActivity> {
  public final Provider<ItemController> fileRepositoryProvider;
  public final Provider<RepositoryBundle> cameraRepositoryProvider;
  public final Provider<GroupBundle> imageDownloaderProvider;

  public GalleryActivityMembersInjector(Provider<ItemController> fileRepositoryProvider,
      Provider<RepositoryBundle> cameraRepositoryProvider, Provider<GroupBundle> imageDownloaderProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
  }

  public static MembersInjector<SamsungGear360GalleryActivity> create(
      Provider<ItemController> fileRepositoryProvider,
      Provider<RepositoryBundle> cameraRepositoryProvider, Provider<GroupBundle> imageDownloaderProvider) {
    return
        new GalleryActivityMembersInjector(
            fileRepositoryProvider,
            cameraRepositoryProvider,
            imageDownloaderProvider);
  }

  /**
   * A fresh get() is taken from each provider on every call.
   */
  @Override
  public void injectMembers(SamsungGear360GalleryActivity instance) {
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectCameraRepository(instance, cameraRepositoryProvider.get());
    injectImageDownloader(instance, imageDownloaderProvider.get());
  }

  public static void injectFileRepository(SamsungGear360GalleryActivity instance,
      ItemController fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectCameraRepository(SamsungGear360GalleryActivity instance,
      RepositoryBundle cameraRepository) {
    instance.cameraRepository = cameraRepository;
  }

  public static void injectImageDownloader(
      SamsungGear360GalleryActivity instance,
      GroupBundle imageDownloader) {
    instance.imageDownloader = imageDownloader;
  }
}
