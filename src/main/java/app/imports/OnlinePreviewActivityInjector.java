package app.imports;

import com.brivolin.app.activity.import_viewmakes.OnlinePreviewActivity;

import g.g_2;

import n.b.c_2;

import app.user.repo.UserRepository;

/**
 * Sets the one injected field, tokenProvider, of an OnlinePreviewActivity from a UserRepository
 * provider, calling get() once per a() call.
 */
public final class OnlinePreviewActivityInjector implements g_2<OnlinePreviewActivity> {
  public final c_2<UserRepository> provider;

  public OnlinePreviewActivityInjector(c_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static g_2<OnlinePreviewActivity> create(
      c_2<UserRepository> provider) {
    return new OnlinePreviewActivityInjector(provider);
  }

  @Override
  public void a(OnlinePreviewActivity instance) {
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
