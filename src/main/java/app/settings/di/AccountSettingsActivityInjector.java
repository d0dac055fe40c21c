/*
 * Dagger members injector that fills the settings activity's fragment injector field from a
 * provider, so the activity can later hand out injectors to its fragments. create wraps the
 * provider, and injectMembers calls the provider's get once for each injection.
 */
package app.settings.di;

import android.app.Fragment;

import com.brivolin.app.activity.settings.AccountSettingsActivity;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingsActivityInjector implements MembersInjector<AccountSettingsActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public AccountSettingsActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<AccountSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new AccountSettingsActivityInjector(injectorProvider);
  }

  @Override
  public void injectMembers(AccountSettingsActivity instance) {
    injectDispatchingInjector(instance, injectorProvider.get());
  }

  /**
   * Static, so a caller can set the field on an existing activity without building an injector.
   * The value is written with no null check.
   */
  public static void injectDispatchingInjector(AccountSettingsActivity instance,
      DispatchingAndroidInjector<Fragment> injector) {
    instance.fragmentInjector = injector;
  }
}
