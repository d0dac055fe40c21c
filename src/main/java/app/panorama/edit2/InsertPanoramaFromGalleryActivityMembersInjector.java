/*
 * Dagger members injector for InsertPanoramaFromGalleryActivity that fills two fields,
 * panoramaRepository and groupRepository. Both providers are held from construction. injectMembers
 * fetches one value from each provider and routes it through the matching static inject method,
 * the panorama repository first and then the group repository.
 */
package app.panorama.edit2;

import com.brivolin.app.activity.panoramas.InsertPanoramaFromGalleryActivity;

import app.panorama.group3.GroupBundle;
import app.panorama.data.RepositoryBundle;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InsertPanoramaFromGalleryActivityMembersInjector implements MembersInjector<InsertPanoramaFromGalleryActivity> {
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;

  public final Provider<GroupBundle> groupRepositoryProvider;

  public InsertPanoramaFromGalleryActivityMembersInjector(Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<GroupBundle> groupRepositoryProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static MembersInjector<InsertPanoramaFromGalleryActivity> create(Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<GroupBundle> groupRepositoryProvider) {
    return new InsertPanoramaFromGalleryActivityMembersInjector(panoramaRepositoryProvider, groupRepositoryProvider);
  }

  @Override
  public void injectMembers(InsertPanoramaFromGalleryActivity instance) {
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    // Runs after the panorama repository is assigned. Each provider's get is called once per
    // injectMembers call.
    injectGroupRepository(instance, groupRepositoryProvider.get());
  }

  public static void injectPanoramaRepository(InsertPanoramaFromGalleryActivity instance, RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }

  /**
   * Public and static, so the group repository can be set on its own without going through the
   * provider.
   */
  public static void injectGroupRepository(InsertPanoramaFromGalleryActivity instance, GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
