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

  public final Provider<GroupBundle> groupRepositoryProvider;

  public InsertPanoramaFromGalleryActivityMembersInjector(Provider<RepositoryBundle> presenterProvider, Provider<GroupBundle> groupRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static MembersInjector<InsertPanoramaFromGalleryActivity> create(Provider<RepositoryBundle> presenterProvider, Provider<GroupBundle> groupRepositoryProvider) {
    return new InsertPanoramaFromGalleryActivityMembersInjector(presenterProvider, groupRepositoryProvider);
  }

  @Override
  public void injectMembers(InsertPanoramaFromGalleryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
  }

  public static void injectPresenter(InsertPanoramaFromGalleryActivity instance, RepositoryBundle presenter) {
    instance.presenter = presenter;
  }

  public static void injectGroupRepository(InsertPanoramaFromGalleryActivity instance, GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
