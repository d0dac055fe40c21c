/*
 * Supplies the API OkHttpClient by resolving an Interceptor and an Authenticator from its two
 * providers and passing them to ApiModule.provideApiClient. The field httpClientProvider carries
 * the Interceptor and interceptorProvider carries the Authenticator, and they are passed in that
 * order to match the module method's parameters. Preconditions.checkNotNull rejects a null client.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiClientFactory implements Factory<OkHttpClient> {
  public final ApiModule module;

  /**
   * Source of the Interceptor that the module adds to the client.
   */
  public final Provider<Interceptor> httpClientProvider;

  /**
   * Source of the Authenticator that the module sets on the client.
   */
  public final Provider<Authenticator> interceptorProvider;

  public ApiClientFactory(ApiModule module,
      Provider<Interceptor> httpClientProvider,
      Provider<Authenticator> interceptorProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved on every call, before the module builds the client.
    return provideApiClient(module, httpClientProvider.get(), interceptorProvider.get());
  }

  public static ApiClientFactory create(ApiModule module,
      Provider<Interceptor> httpClientProvider,
      Provider<Authenticator> interceptorProvider) {
    return new ApiClientFactory(module, httpClientProvider, interceptorProvider);
  }

  public static OkHttpClient provideApiClient(ApiModule module,
      Interceptor httpClientProvider, Authenticator interceptorProvider) {
    return Preconditions.checkNotNull(module.provideApiClient(httpClientProvider, interceptorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
