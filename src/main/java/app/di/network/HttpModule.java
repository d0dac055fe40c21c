/*
 * Binds the two authentication hooks used by the API client: an AuthInterceptor under
 * HttpClientQualifier and a TokenAuthenticator under InterceptorQualifier. Both are @Singleton,
 * and each is built around a Provider of UserRepository rather than the repository itself.
 */
package app.di.network;

import app.user.repo.UserRepository;
import f.w.a.l.auth.AuthInterceptor;
import f.w.a.l.auth.LoginRedirector;
import f.w.a.l.auth.TokenAuthenticator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

@Module
public class HttpModule  {
  @Provides
  @Singleton
  @HttpClientQualifier
  public Interceptor provideHttpClient(Provider<UserRepository> clientProvider) {
    return new AuthInterceptor(clientProvider);
  }

  @Provides
  @Singleton
  @InterceptorQualifier
  public Authenticator provideInterceptor(
      Provider<UserRepository> clientProvider,
      LoginRedirector configProvider
  ) {
    // The LoginRedirector arrives already resolved, unlike the repository, which stays behind its
    // Provider.
    return new TokenAuthenticator(clientProvider, configProvider);
  }
}
