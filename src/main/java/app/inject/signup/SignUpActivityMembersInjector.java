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

  public final Provider<FlowRunner> analyticsTrackerProvider;

  public final Provider<ProviderPair> localeRepositoryProvider;

  public SignUpActivityMembersInjector(Provider<UserRepository> authRepositoryProvider, Provider<FlowRunner> analyticsTrackerProvider, Provider<ProviderPair> localeRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<UserRepository> authRepositoryProvider, Provider<FlowRunner> analyticsTrackerProvider, Provider<ProviderPair> localeRepositoryProvider) {
    return new SignUpActivityMembersInjector(authRepositoryProvider, analyticsTrackerProvider, localeRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectLocaleRepository(instance, localeRepositoryProvider.get());
  }

  public static void injectAuthRepository(SignUpActivity instance, UserRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectAnalyticsTracker(SignUpActivity instance, FlowRunner analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectLocaleRepository(SignUpActivity instance, ProviderPair localeRepository) {
    instance.localeRepository = localeRepository;
  }
}
