/*
 * Supplies the Authenticator bound under InterceptorQualifier by giving
 * HttpModule.provideInterceptor a UserRepository provider and a resolved LoginRedirector.
 * Preconditions.checkNotNull rejects a null result from the module.
 */
package app.di.network;

import app.user.repo.UserRepository;
import f.w.a.l.auth.LoginRedirector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class HttpInterceptorFactory implements Factory<Authenticator> {
  public final HttpModule module;

  public final Provider<UserRepository> clientProvider;

  public final Provider<LoginRedirector> configProvider;

  public HttpInterceptorFactory(HttpModule module,
      Provider<UserRepository> clientProvider, Provider<LoginRedirector> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Authenticator get() {
    // Only configProvider is resolved here. clientProvider is passed on as a Provider, so the
    // LoginRedirector is obtained when the authenticator is built, while the repository is not.
    return provideInterceptor(module, clientProvider, configProvider.get());
  }

  public static HttpInterceptorFactory create(HttpModule module,
      Provider<UserRepository> clientProvider, Provider<LoginRedirector> configProvider) {
    return new HttpInterceptorFactory(module, clientProvider, configProvider);
  }

  /**
   * The mixed parameters mirror HttpModule.provideInterceptor, which takes a Provider of
   * UserRepository but a plain LoginRedirector.
   */
  public static Authenticator provideInterceptor(HttpModule module,
      Provider<UserRepository> clientProvider, LoginRedirector configProvider) {
    return Preconditions.checkNotNull(module.provideInterceptor(clientProvider, configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
