/*
 * Dagger module that has dagger.android generate a subcomponent able to inject the account
 * preference fragment.
 */
package app.settings.di.account;

import com.brivolin.app.activity.settings.AccountSettingsActivity;

import dagger.Module;

import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AccountSettingsModule {

  @ContributesAndroidInjector
  public abstract AccountSettingsActivity.AccountPreferenceFragment bindSubcomponentBuilder();
}
