/*
 * Dagger members injector for SamsungGear360GalleryActivity: each injectMembers call takes one
 * ItemController, RepositoryBundle and GroupBundle from the three providers, in that order, and
 * assigns them to the activity's fileRepository, panoramaRepository and groupRepository fields
 * through static setters. create only wraps the providers; nothing is resolved until injection.
 */
package app.gallery2;

import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;

import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivityMembersInjector implements MembersInjector<SamsungGear360GalleryActivity> {
  public final Provider<ItemController> fileRepositoryProvider;
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;
  public final Provider<GroupBundle> groupRepositoryProvider;

  public GalleryActivityMembersInjector(Provider<ItemController> fileRepositoryProvider,
      Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<GroupBundle> groupRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static MembersInjector<SamsungGear360GalleryActivity> create(
      Provider<ItemController> fileRepositoryProvider,
      Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<GroupBundle> groupRepositoryProvider) {
    return
        new GalleryActivityMembersInjector(
            fileRepositoryProvider,
            panoramaRepositoryProvider,
            groupRepositoryProvider);
  }

  @Override
  public void injectMembers(SamsungGear360GalleryActivity instance) {
    // Each get() runs per injection, so every activity instance receives whatever its provider
    // returns at that moment, shared only if the binding is scoped.
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
  }

  /**
   * The static setters assign a single field without touching the others, so generated code can
   * call them one at a time.
   */
  public static void injectFileRepository(SamsungGear360GalleryActivity instance,
      ItemController fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectPanoramaRepository(SamsungGear360GalleryActivity instance,
      RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }

  public static void injectGroupRepository(
      SamsungGear360GalleryActivity instance,
      GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
