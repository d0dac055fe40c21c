package app.settings.di.account;

import com.brivolin.app.activity.settings.AccountSettingsActivity;

import g.Module;

import g.Binds;

import g.Subcomponent;

import g.l.AndroidInjector;

import g.n.ClassKey;

import g.n.IntoMap;

/**
 * Registers the fragment subcomponent and maps the fragment class to its factory for dispatch
 * injection.
 */
@Module(
        subcomponents = AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.class
)
public abstract class  AccountSettingsSubcomponentsModule {

  /**
   * The class key must be the fragment's exact class; a subclass would not be found in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountSettingsActivity.AccountPreferenceFragment.class)
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(AccountSettingsSubcomponent.AccountSettingsSubcomponentBuilder builder);

  @Subcomponent
  public interface AccountSettingsSubcomponent extends AndroidInjector<AccountSettingsActivity.AccountPreferenceFragment> {

    /**
     * Factory used by the dispatching injector to build the subcomponent for each fragment
     * instance.
     */
    @Subcomponent.Factory
    interface AccountSettingsSubcomponentBuilder extends AndroidInjector.Factory<AccountSettingsActivity.AccountPreferenceFragment>{ }
  }
}
