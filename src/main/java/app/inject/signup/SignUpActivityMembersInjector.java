/*
 * Injects three dependencies into the sign-up screen: on each injectMembers call it asks every
 * provider for a value, in the order repository, runner, locale source, and writes each one into
 * the activity's public field of that name. Each static helper does one write and can be called on
 * its own.
 */
package app.inject.signup;

import app.api2.FlowRunner;
import app.di.provider.ProviderPair;
import app.user.repo.UserRepository;
import com.brivolin.app.activity.authentication.register.SignUpActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the sign-up screen's user repository, request runner and country/province source from their providers.
 */
public final class SignUpActivityMembersInjector implements MembersInjector<SignUpActivity> {
  public final Provider<UserRepository> authRepositoryProvider;

  public final Provider<FlowRunner> flowRunnerProvider;

  /**
   * Supplies a ProviderPair, which is stored in the activity's localeRepository field.
   */
  public final Provider<ProviderPair> localeRepositoryProvider;

  public SignUpActivityMembersInjector(Provider<UserRepository> authRepositoryProvider, Provider<FlowRunner> flowRunnerProvider, Provider<ProviderPair> localeRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.flowRunnerProvider = flowRunnerProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<UserRepository> authRepositoryProvider, Provider<FlowRunner> flowRunnerProvider, Provider<ProviderPair> localeRepositoryProvider) {
    return new SignUpActivityMembersInjector(authRepositoryProvider, flowRunnerProvider, localeRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // get() is called anew on every injection; an exception from any provider leaves the later
    // fields unset.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectFlowRunner(instance, flowRunnerProvider.get());
    injectLocaleRepository(instance, localeRepositoryProvider.get());
  }

  public static void injectAuthRepository(SignUpActivity instance, UserRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectFlowRunner(SignUpActivity instance, FlowRunner flowRunner) {
    instance.flowRunner = flowRunner;
  }

  public static void injectLocaleRepository(SignUpActivity instance, ProviderPair localeRepository) {
    instance.localeRepository = localeRepository;
  }
}
