/*
 * Fills the repository and provider-pair fields of a SplashScreenActivity for Dagger. The
 * constructor or create captures the three providers. injectMembers then takes one value from each
 * provider, in the order tour bundle, user repository, provider pair, and passes it to the
 * matching static inject method, which assigns the activity field directly.
 */
package app.ui.splash.di;

import com.brivolin.app.activity.splash_screen.SplashScreenActivity;

import app.di.provider.ProviderPair;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets three fields on the splash activity from their providers.
 */
public final class SplashScreenActivityInjector implements MembersInjector<SplashScreenActivity> {
  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<ProviderPair> providerPairProvider;

  public SplashScreenActivityInjector(Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ProviderPair> providerPairProvider) {
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.providerPairProvider = providerPairProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<TourRepositoryBundle> tourRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ProviderPair> providerPairProvider) {
    return new SplashScreenActivityInjector(tourRepositoryProvider, userRepositoryProvider, providerPairProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each call asks every provider for a value, so whether the activity gets a shared or a fresh
    // instance depends on how each provider is scoped.
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectProviderPair(instance, providerPairProvider.get());
  }

  /**
   * The static setters let generated code inject a single field without an injector instance. They
   * write the field from another package, so the activity fields must stay public.
   */
  public static void injectTourRepository(SplashScreenActivity instance,
      TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }

  public static void injectUserRepository(SplashScreenActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectProviderPair(SplashScreenActivity instance, ProviderPair providerPair) {
    instance.providerPair = providerPair;
  }
}
