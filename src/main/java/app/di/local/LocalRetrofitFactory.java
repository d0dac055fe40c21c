/*
 * Builds the local Retrofit: get() first resolves the client and then the base URL from their
 * providers, and hands both to LocalModule.provideRetrofit. A null result is rejected by
 * Preconditions.checkNotNull. Both providers are resolved on every get(), so any caching of the
 * client or the Retrofit has to happen outside this class.
 */
package app.di.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LocalRetrofitFactory implements Factory<Retrofit> {
  public final LocalModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<String> baseUrlProvider;

  public LocalRetrofitFactory(LocalModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get(), baseUrlProvider.get());
  }

  public static LocalRetrofitFactory create(LocalModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new LocalRetrofitFactory(module, clientProvider, baseUrlProvider);
  }

  /**
   * get() delegates here; callers that already hold a client and URL can call it directly, without
   * providers.
   */
  public static Retrofit provideRetrofit(LocalModule module, OkHttpClient clientProvider,
      String baseUrlProvider) {
    return Preconditions.checkNotNull(module.provideRetrofit(clientProvider, baseUrlProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
