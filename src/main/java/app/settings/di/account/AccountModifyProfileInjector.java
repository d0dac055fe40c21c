/*
 * Dagger members injector for the profile editing screen. Each injectMembers call takes one
 * repository from the provider and stores it in the activity's profileService field.
 */
package app.settings.di.account;

import com.brivolin.app.activity.settings.account.AccountModifyProfileActivity;

import dagger.MembersInjector;

import app.user.repo.UserRepository;

import javax.inject.Provider;

public final class AccountModifyProfileInjector implements MembersInjector<AccountModifyProfileActivity> {
  public final Provider<UserRepository> dependencyProvider;

  public AccountModifyProfileInjector(Provider<UserRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<AccountModifyProfileActivity> create(
      Provider<UserRepository> dependencyProvider) {
    return new AccountModifyProfileInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(AccountModifyProfileActivity instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Sets the field without a null check, so a null repository passed here is stored as it is.
   */
  public static void injectDependency(AccountModifyProfileActivity instance, UserRepository profileService) {
    instance.profileService = profileService;
  }
}
