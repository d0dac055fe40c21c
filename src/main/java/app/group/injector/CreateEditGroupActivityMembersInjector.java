package app.group.injector;

import com.brivolin.app.activity.edit_area.manage_groups.CreateEditGroupActivity;

import app.panorama.group3.GroupBundle;

import g.g_2;

import n.b.c_2;

/**
 * Injects the GroupBundle into the activity's mapView field; provider.get() is called on each
 * injection, so the provider decides whether instances are shared.
 */
public final class CreateEditGroupActivityMembersInjector implements g_2<CreateEditGroupActivity> {
  public final c_2<GroupBundle> provider;

  public CreateEditGroupActivityMembersInjector(c_2<GroupBundle> provider) {
    this.provider = provider;
  }

  public static g_2<CreateEditGroupActivity> create(c_2<GroupBundle> provider) {
    return new CreateEditGroupActivityMembersInjector(provider);
  }

  @Override
  public void a(CreateEditGroupActivity instance) {
    injectGroupManager(instance, provider.get());
  }

  public static void injectGroupManager(CreateEditGroupActivity instance, GroupBundle groupBundle) {
    instance.mapView = groupBundle;
  }
}
