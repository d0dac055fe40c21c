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

  public final Provider<UserRepository> loginServiceProvider;

  public final Provider<ProviderPair> deepLinkHandlerProvider;

  public SplashScreenActivityInjector(Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<UserRepository> loginServiceProvider, Provider<ProviderPair> deepLinkHandlerProvider) {
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<TourRepositoryBundle> tourRepositoryProvider, Provider<UserRepository> loginServiceProvider,
      Provider<ProviderPair> deepLinkHandlerProvider) {
    return new SplashScreenActivityInjector(tourRepositoryProvider, loginServiceProvider, deepLinkHandlerProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each provider is queried once per injection, in this order.
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
  }

  public static void injectTourRepository(SplashScreenActivity instance,
      TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }

  public static void injectLoginService(SplashScreenActivity instance, UserRepository loginService) {
    instance.loginService = loginService;
  }

  public static void injectDeepLinkHandler(SplashScreenActivity instance, ProviderPair deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
