package app.group.injector;

import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;

import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects two dependencies into ManageGroupsActivity, the repository bundle first and then the
 * GroupBundle.
 */
public final class ManageGroupsActivityMembersInjector implements MembersInjector<ManageGroupsActivity> {
  public final Provider<RepositoryBundle> dataProvider;

  public final Provider<GroupBundle> managerProvider;

  public ManageGroupsActivityMembersInjector(Provider<RepositoryBundle> dataProvider,
      Provider<GroupBundle> managerProvider) {
    this.dataProvider = dataProvider;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ManageGroupsActivity> create(Provider<RepositoryBundle> dataProvider,
      Provider<GroupBundle> managerProvider) {
    return new ManageGroupsActivityMembersInjector(dataProvider, managerProvider);
  }

  @Override
  public void injectMembers(ManageGroupsActivity instance) {
    injectData(instance, dataProvider.get());
    injectManager(instance, managerProvider.get());
  }

  public static void injectData(ManageGroupsActivity instance,
      RepositoryBundle repositoryBundle) {
    instance.repositoryBundle = repositoryBundle;
  }

  public static void injectManager(ManageGroupsActivity instance,
      GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
