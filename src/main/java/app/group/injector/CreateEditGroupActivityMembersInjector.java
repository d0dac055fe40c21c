package app.group.injector;

import com.brivolin.app.activity.edit_area.manage_groups.CreateEditGroupActivity;

import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the GroupBundle into the activity's groupRepository field; provider.get() is called on each
 * injection, so the provider decides whether instances are shared.
 */
public final class CreateEditGroupActivityMembersInjector implements MembersInjector<CreateEditGroupActivity> {
  public final Provider<GroupBundle> provider;

  public CreateEditGroupActivityMembersInjector(Provider<GroupBundle> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CreateEditGroupActivity> create(Provider<GroupBundle> provider) {
    return new CreateEditGroupActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(CreateEditGroupActivity instance) {
    injectGroupRepository(instance, provider.get());
  }

  public static void injectGroupRepository(CreateEditGroupActivity instance, GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
