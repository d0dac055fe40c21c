/*
 * Dagger members injector for the account preference fragment. injectMembers takes one repository
 * from the provider and writes it into the fragment through the static setter, which callers can
 * also use directly with a repository of their own.
 */
package app.settings.di;

import com.brivolin.app.activity.settings.AccountSettingsActivity;

import dagger.MembersInjector;

import app.user.repo.UserRepository;

import javax.inject.Provider;

/**
 * Member injector for the account preference fragment; sets its repository field named userRepository.
 */
public final class AccountSettingsSubInjector implements MembersInjector<AccountSettingsActivity.AccountPreferenceFragment> {
  public final Provider<UserRepository> userRepositoryProvider;

  public AccountSettingsSubInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AccountSettingsActivity.AccountPreferenceFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AccountSettingsSubInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountSettingsActivity.AccountPreferenceFragment instance) {
    // The provider is asked at injection time, not at construction, so the fragment keeps whatever
    // instance the provider supplies at that moment.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(AccountSettingsActivity.AccountPreferenceFragment instance,
                                      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
