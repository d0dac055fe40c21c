/*
 * Declares a subcomponent for the account preference fragment and puts its factory into the
 * multibound map keyed by fragment class. A DispatchingAndroidInjector looks factories up in that
 * map to inject fragments.
 */
package app.settings.di.account;

import com.brivolin.app.activity.settings.AccountSettingsActivity;

import dagger.Module;

import dagger.Binds;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;

import dagger.multibindings.IntoMap;

@Module(
        subcomponents = AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.class
)
public abstract class  AccountSettingsSubcomponentsModule {

  /**
   * The class key must match the fragment's runtime class. If it doesn't, dispatch finds no
   * factory for that fragment and injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountSettingsActivity.AccountPreferenceFragment.class)
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(AccountSettingsSubcomponent.AccountSettingsSubcomponentBuilder builder);

  @Subcomponent
  public interface AccountSettingsSubcomponent extends AndroidInjector<AccountSettingsActivity.AccountPreferenceFragment> {

    @Subcomponent.Factory
    interface AccountSettingsSubcomponentBuilder extends AndroidInjector.Factory<AccountSettingsActivity.AccountPreferenceFragment>{ }
  }
}
