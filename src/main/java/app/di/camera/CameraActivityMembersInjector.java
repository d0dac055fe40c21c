/*
 * Dagger members injector for SamsungGear360CameraActivity. It keeps four providers, and
 * injectMembers pulls one value from each in a fixed order (fragment injector, ItemController,
 * RepositoryBundle, GroupBundle) and hands each to a static setter that assigns the matching
 * activity field. The setters can also be called alone to fill a single field.
 */
package app.di.camera;

import androidx.fragment.app.Fragment;

import com.brivolin.app.activity.samsung_gear_360.camera.SamsungGear360CameraActivity;

import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CameraActivityMembersInjector implements MembersInjector<SamsungGear360CameraActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  public final Provider<ItemController> presenterProvider;
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;
  public final Provider<GroupBundle> groupRepositoryProvider;

  public CameraActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ItemController> presenterProvider, Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<GroupBundle> groupRepositoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  /**
   * The providers are stored as given, not resolved, so nothing is created until injectMembers
   * runs.
   */
  public static MembersInjector<SamsungGear360CameraActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ItemController> presenterProvider,
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<GroupBundle> groupRepositoryProvider) {
    return
        new CameraActivityMembersInjector(
            fragmentInjectorProvider,
            presenterProvider,
            panoramaRepositoryProvider,
            groupRepositoryProvider);
  }

  @Override
  public void injectMembers(SamsungGear360CameraActivity instance) {
    // Each provider's get() runs once per injection, so an unscoped binding yields a fresh object
    // for every activity instance.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
  }

  public static void injectFragmentInjector(
      SamsungGear360CameraActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Despite the method and parameter names, the ItemController goes into the activity's imageSaver
   * field, so renaming that field means updating this setter.
   */
  public static void injectPresenter(SamsungGear360CameraActivity instance,
      ItemController projectRepository) {
    instance.imageSaver = projectRepository;
  }

  /**
   * The RepositoryBundle is stored in panoramaRepository.
   */
  public static void injectPanoramaRepository(SamsungGear360CameraActivity instance,
      RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }

  /**
   * The GroupBundle ends up in groupRepository.
   */
  public static void injectGroupRepository(SamsungGear360CameraActivity instance,
      GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
