/*
 * Builds the camera Retrofit by fetching the plain client and base URL from providers and passing
 * them to the module, which adds Gson's default converter. Each get() resolves both providers and
 * calls the module again, so it returns a new Retrofit every time.
 */
package app.network.lan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for generating {@link Retrofit} instances.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  public final LanNetworkModule module;

  public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public final javax.inject.Provider<String> baseUrlProvider;

  public RetrofitFactory(
      LanNetworkModule module,

      javax.inject.Provider<OkHttpClient> okHttpClientProvider,

      javax.inject.Provider<String> baseUrlProvider

  ) {

    this.module = module;

    this.okHttpClientProvider = okHttpClientProvider;

    this.baseUrlProvider = baseUrlProvider;

  }

  public static RetrofitFactory create(

      LanNetworkModule module,

      javax.inject.Provider<OkHttpClient> okHttpClientProvider,

      javax.inject.Provider<String> baseUrlProvider) {

    return new RetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(

      LanNetworkModule module, OkHttpClient client, String baseUrl) {

    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions

        .checkNotNull(module.provideRetrofit(client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public Retrofit get() {

    // The client is resolved before the base URL; a base URL whose path lacks a trailing slash
    // makes Retrofit's builder throw inside the module call.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());

  }
}
