package app.settings.di;

import com.brivolin.app.activity.settings.AccountSettingsActivity;

import dagger.MembersInjector;

import app.user.repo.UserRepository;

import javax.inject.Provider;

/**
 * Member injector for the account preference fragment; sets its repository field named presenter.
 */
public final class AccountSettingsSubInjector implements MembersInjector<AccountSettingsActivity.AccountPreferenceFragment> {
  public final Provider<UserRepository> dependencyProvider;

  public AccountSettingsSubInjector(Provider<UserRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<AccountSettingsActivity.AccountPreferenceFragment> create(
      Provider<UserRepository> dependencyProvider) {
    return new AccountSettingsSubInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(AccountSettingsActivity.AccountPreferenceFragment instance) {
    // The provider is queried per injection, not cached in this injector.
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Static helper usable without an instance; assigns whatever is passed, including null.
   */
  public static void injectDependency(AccountSettingsActivity.AccountPreferenceFragment instance,
                                      UserRepository presenter) {
    instance.presenter = presenter;
  }
}
