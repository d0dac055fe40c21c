package app.ui.splash.di;

import com.brivolin.app.activity.splash_screen.SplashScreenActivity;

import app.di.provider.ProviderPair;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets three fields on the splash activity from their providers. The provider names do not match
 * the types they supply: presenterProvider supplies the tour repository, and routerProvider
 * supplies the user repository.
 */
public final class SplashScreenActivityInjector implements MembersInjector<SplashScreenActivity> {
  public final Provider<TourRepositoryBundle> presenterProvider;

  public final Provider<UserRepository> routerProvider;

  public final Provider<ProviderPair> helperProvider;

  public SplashScreenActivityInjector(Provider<TourRepositoryBundle> presenterProvider,
      Provider<UserRepository> routerProvider, Provider<ProviderPair> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<TourRepositoryBundle> presenterProvider, Provider<UserRepository> routerProvider,
      Provider<ProviderPair> helperProvider) {
    return new SplashScreenActivityInjector(presenterProvider, routerProvider, helperProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each provider is queried once per injection, in this order.
    injectTourRepository(instance, presenterProvider.get());
    injectPresenter(instance, routerProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectTourRepository(SplashScreenActivity instance,
      TourRepositoryBundle tourRepository) {
    instance.tokenService = tourRepository;
  }

  public static void injectPresenter(SplashScreenActivity instance, UserRepository presenter) {
    // The parameter named presenter is a UserRepository and is stored as loginService.
    instance.loginService = presenter;
  }

  public static void injectHelper(SplashScreenActivity instance, ProviderPair helper) {
    instance.deepLinkHandler = helper;
  }
}
