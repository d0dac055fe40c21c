/*
 * Gives the login screen one UserRepository, taken from the provider on each injectMembers call
 * and written straight into its authService field.
 */
package app.inject.login;

import app.user.repo.UserRepository;
import com.brivolin.app.activity.authentication.login.LoginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the login screen's user repository from its provider.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<UserRepository> authServiceProvider;

  public LoginActivityMembersInjector(Provider<UserRepository> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserRepository> authServiceProvider) {
    return new LoginActivityMembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance, authServiceProvider.get());
  }

  /**
   * Sets the authService field, which must be public because the activity lives in another
   * package.
   */
  public static void injectPresenter(LoginActivity instance, UserRepository authService) {
    instance.authService = authService;
  }
}
