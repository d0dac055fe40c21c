package app.di.google;

import g.m.h_2;
import g.m.t_2;

import retrofit2.Retrofit;

import u.z;

/**
 * A {@link h_2} for generating {@link Retrofit} instances.
 */
public final class RetrofitFactory implements h_2<Retrofit> {
  /**
   * Module whose provider method builds the Retrofit instance.
   */
  public final NetworkModule module;

  public final n.b.c_2<z> okHttpClientProvider;

  public final n.b.c_2<String> baseUrlProvider;

  /**
   * Holds providers rather than values, so the client and URL are only resolved when get() runs.
   */
  public RetrofitFactory(
      NetworkModule module,

      n.b.c_2<z> okHttpClientProvider,

      n.b.c_2<String> baseUrlProvider

  ) {

    this.module = module;

    this.okHttpClientProvider = okHttpClientProvider;

    this.baseUrlProvider = baseUrlProvider;

  }

  public static RetrofitFactory create(

      NetworkModule module,

      n.b.c_2<z> okHttpClientProvider,

      n.b.c_2<String> baseUrlProvider) {

    return new RetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Converts a null result from the module into an error with the message below.
   */
  public static Retrofit provideRetrofit(

      NetworkModule module, z client, String baseUrl) {

    return t_2

        .a(module.provideRetrofit(client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");

  }

  /**
   * Pulls the client and base URL, then builds; no result is cached here.
   */
  @Override
  public Retrofit get() {

    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());

  }
}
