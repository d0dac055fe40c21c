/*
 * Dependency injection for OnlinePreviewActivity: create wraps a UserRepository provider, and
 * injectMembers writes the provider's current value into the activity's userRepository field.
 */
package app.imports;

import com.brivolin.app.activity.import_viewmakes.OnlinePreviewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.user.repo.UserRepository;

/**
 * Sets the one injected field, userRepository, of an OnlinePreviewActivity from a UserRepository
 * provider, calling get() once per injection.
 */
public final class OnlinePreviewActivityInjector implements MembersInjector<OnlinePreviewActivity> {
  public final Provider<UserRepository> userRepositoryProvider;

  public OnlinePreviewActivityInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<OnlinePreviewActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new OnlinePreviewActivityInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(OnlinePreviewActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Plain field write with no checks. Being static, it needs neither an injector nor a provider.
   */
  public static void injectUserRepository(
          OnlinePreviewActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
