/*
 * Dagger members injector for the password change screen. It writes a repository taken from its
 * provider into the activity's apiClient field; create wraps the provider, and injectMembers calls
 * it once per injection.
 */
package app.settings.di.account;

import com.brivolin.app.activity.settings.account.AccountModifyPasswordActivity;

import dagger.MembersInjector;

import app.user.repo.UserRepository;

import javax.inject.Provider;

public final class AccountModifyPasswordInjector implements MembersInjector<AccountModifyPasswordActivity> {
  public final Provider<UserRepository> dependencyProvider;

  public AccountModifyPasswordInjector(Provider<UserRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<AccountModifyPasswordActivity> create(
      Provider<UserRepository> dependencyProvider) {
    return new AccountModifyPasswordInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(AccountModifyPasswordActivity instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Public and static, so the field can be set directly with a repository obtained some other way.
   */
  public static void injectDependency(AccountModifyPasswordActivity instance, UserRepository apiClient) {
    instance.apiClient = apiClient;
  }
}
