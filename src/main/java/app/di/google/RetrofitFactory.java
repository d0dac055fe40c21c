/*
 * Builds the Retrofit instance by fetching the HTTP client and base URL from providers and handing
 * them to the module, which attaches the null-serializing JSON converter. Every get() resolves
 * both providers and calls the module again.
 */
package app.di.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating {@link Retrofit} instances.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<String> baseUrlProvider;

  public RetrofitFactory(
      NetworkModule module,

      Provider<OkHttpClient> okHttpClientProvider,

      Provider<String> baseUrlProvider

  ) {

    this.module = module;

    this.okHttpClientProvider = okHttpClientProvider;

    this.baseUrlProvider = baseUrlProvider;

  }

  public static RetrofitFactory create(

      NetworkModule module,

      Provider<OkHttpClient> okHttpClientProvider,

      Provider<String> baseUrlProvider) {

    return new RetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(

      NetworkModule module, OkHttpClient client, String baseUrl) {

    // A null from the module is turned into a NullPointerException here.
    return Preconditions

        .checkNotNull(module.provideRetrofit(client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public Retrofit get() {

    // The client provider is read before the base URL provider, so a failure building the client
    // surfaces first.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());

  }
}
