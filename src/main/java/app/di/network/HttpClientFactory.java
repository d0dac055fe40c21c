/*
 * Supplies the Interceptor bound under HttpClientQualifier by handing its UserRepository provider
 * to HttpModule.provideHttpClient. get() passes the Provider itself and never calls its get(), so
 * building the interceptor does not resolve a repository.
 */
package app.di.network;

import app.user.repo.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class HttpClientFactory implements Factory<Interceptor> {
  public final HttpModule module;

  public final Provider<UserRepository> clientProvider;

  public HttpClientFactory(HttpModule module,
      Provider<UserRepository> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Interceptor get() {
    // clientProvider stays unresolved here, so when the repository is read is left to the
    // interceptor.
    return provideClient(module, clientProvider);
  }

  public static HttpClientFactory create(HttpModule module,
      Provider<UserRepository> clientProvider) {
    return new HttpClientFactory(module, clientProvider);
  }

  public static Interceptor provideClient(HttpModule module,
      Provider<UserRepository> clientProvider) {
    return Preconditions.checkNotNull(module.provideHttpClient(clientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
