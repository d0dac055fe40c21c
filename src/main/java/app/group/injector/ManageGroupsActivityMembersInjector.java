/*
 * Fills the activity's repositoryBundle and groupRepository fields from two providers.
 * injectMembers calls get() on each provider every time it runs, so the providers decide whether
 * instances are shared. The repository bundle is set before the group repository. The static
 * inject methods each set one field and can be called directly without a provider.
 */
package app.group.injector;

import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;

import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageGroupsActivityMembersInjector implements MembersInjector<ManageGroupsActivity> {
  public final Provider<RepositoryBundle> repositoryBundleProvider;

  public final Provider<GroupBundle> groupRepositoryProvider;

  public ManageGroupsActivityMembersInjector(Provider<RepositoryBundle> repositoryBundleProvider,
      Provider<GroupBundle> groupRepositoryProvider) {
    this.repositoryBundleProvider = repositoryBundleProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static MembersInjector<ManageGroupsActivity> create(Provider<RepositoryBundle> repositoryBundleProvider,
      Provider<GroupBundle> groupRepositoryProvider) {
    return new ManageGroupsActivityMembersInjector(repositoryBundleProvider, groupRepositoryProvider);
  }

  @Override
  public void injectMembers(ManageGroupsActivity instance) {
    // Each injection asks the provider again, and the injector keeps no value of its own.
    injectRepositoryBundle(instance, repositoryBundleProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
  }

  public static void injectRepositoryBundle(ManageGroupsActivity instance,
      RepositoryBundle repositoryBundle) {
    instance.repositoryBundle = repositoryBundle;
  }

  public static void injectGroupRepository(ManageGroupsActivity instance,
      GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
