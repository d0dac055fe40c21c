/*
 * Builds the camera Retrofit by fetching the plain client and base URL from providers and passing
 * them to the module, which adds Gson's default converter. Each get() resolves both providers and
 * calls the module again.
 */
package app.di.insta360;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating {@link Retrofit} instances.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  public final EmulatorNetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<String> baseUrlProvider;

  public RetrofitFactory(
      EmulatorNetworkModule module,

      Provider<OkHttpClient> okHttpClientProvider,

      Provider<String> baseUrlProvider

  ) {

    this.module = module;

    this.okHttpClientProvider = okHttpClientProvider;

    this.baseUrlProvider = baseUrlProvider;

  }

  public static RetrofitFactory create(

      EmulatorNetworkModule module,

      Provider<OkHttpClient> okHttpClientProvider,

      Provider<String> baseUrlProvider) {

    return new RetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(

      EmulatorNetworkModule module, OkHttpClient client, String baseUrl) {

    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions

        .checkNotNull(module.provideRetrofit(client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public Retrofit get() {

    // Retrofit throws IllegalArgumentException when the base URL has a path not ending in a slash;
    // a bare host and port passes, since its path is the root.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());

  }
}
