/*
 * Dagger members injector for ModifyFieldActivity that sets its single dataManager field from a
 * RepositoryBundle provider. injectMembers calls get once per activity and passes the result to
 * the static injectField.
 */
package app.ui.template;

import com.brivolin.app.activity.template.ModifyFieldActivity;

import app.panorama.data.RepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyFieldActivityInjector implements MembersInjector<ModifyFieldActivity> {
  public final Provider<RepositoryBundle> fieldProvider;

  public ModifyFieldActivityInjector(Provider<RepositoryBundle> fieldProvider) {
    this.fieldProvider = fieldProvider;
  }

  public static MembersInjector<ModifyFieldActivity> create(
      Provider<RepositoryBundle> fieldProvider) {
    return new ModifyFieldActivityInjector(fieldProvider);
  }

  @Override
  public void injectMembers(ModifyFieldActivity instance) {
    injectField(instance, fieldProvider.get());
  }

  /**
   * Writes the field directly from another package, so ModifyFieldActivity must keep dataManager
   * public.
   */
  public static void injectField(ModifyFieldActivity instance, RepositoryBundle dataManager) {
    instance.dataManager = dataManager;
  }
}
