package app.group.injector;

import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;

import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import g.g_2;

import n.b.c_2;

/**
 * Injects two dependencies into ManageGroupsActivity, the repository bundle first and then the
 * GroupBundle.
 */
public final class ManageGroupsActivityMembersInjector implements g_2<ManageGroupsActivity> {
  public final c_2<RepositoryBundle> dataProvider;

  public final c_2<GroupBundle> managerProvider;

  public ManageGroupsActivityMembersInjector(c_2<RepositoryBundle> dataProvider,
      c_2<GroupBundle> managerProvider) {
    this.dataProvider = dataProvider;
    this.managerProvider = managerProvider;
  }

  public static g_2<ManageGroupsActivity> create(c_2<RepositoryBundle> dataProvider,
      c_2<GroupBundle> managerProvider) {
    return new ManageGroupsActivityMembersInjector(dataProvider, managerProvider);
  }

  @Override
  public void a(ManageGroupsActivity instance) {
    injectData(instance, dataProvider.get());
    injectManager(instance, managerProvider.get());
  }

  public static void injectData(ManageGroupsActivity instance,
      RepositoryBundle repositoryBundle) {
    instance.repositoryBundle = repositoryBundle;
  }

  /**
   * The GroupBundle ends up in the field named hybridMapStyle.
   */
  public static void injectManager(ManageGroupsActivity instance,
      GroupBundle hybridMapStyle) {
    instance.hybridMapStyle = hybridMapStyle;
  }
}
