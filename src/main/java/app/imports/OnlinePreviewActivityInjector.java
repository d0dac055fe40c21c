package app.imports;

import com.brivolin.app.activity.import_viewmakes.OnlinePreviewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.user.repo.UserRepository;

/**
 * Sets the one injected field, tokenProvider, of an OnlinePreviewActivity from a UserRepository
 * provider, calling get() once per injection.
 */
public final class OnlinePreviewActivityInjector implements MembersInjector<OnlinePreviewActivity> {
  public final Provider<UserRepository> provider;

  public OnlinePreviewActivityInjector(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OnlinePreviewActivity> create(
      Provider<UserRepository> provider) {
    return new OnlinePreviewActivityInjector(provider);
  }

  @Override
  public void injectMembers(OnlinePreviewActivity instance) {
    injectDependency(instance, provider.get());
  }

  /**
   * Static so the field can be set directly; the argument is stored without a null check.
   */
  public static void injectDependency(
          OnlinePreviewActivity instance, UserRepository tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }
}
