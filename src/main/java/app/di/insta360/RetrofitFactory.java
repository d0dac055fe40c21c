package app.di.insta360;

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
  public final EmulatorNetworkModule module;

  public final n.b.c_2<z> okHttpClientProvider;

  public final n.b.c_2<String> baseUrlProvider;

  /**
   * Stores providers so the client and URL are only resolved when get() runs.
   */
  public RetrofitFactory(
      EmulatorNetworkModule module,

      n.b.c_2<z> okHttpClientProvider,

      n.b.c_2<String> baseUrlProvider

  ) {

    this.module = module;

    this.okHttpClientProvider = okHttpClientProvider;

    this.baseUrlProvider = baseUrlProvider;

  }

  public static RetrofitFactory create(

      EmulatorNetworkModule module,

      n.b.c_2<z> okHttpClientProvider,

      n.b.c_2<String> baseUrlProvider) {

    return new RetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Throws with the message below if the module returns null.
   */
  public static Retrofit provideRetrofit(

      EmulatorNetworkModule module, z client, String baseUrl) {

    return t_2

        .a(module.provideRetrofit(client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");

  }

  /**
   * Resolves both dependencies and builds on each call.
   */
  @Override
  public Retrofit get() {

    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());

  }
}
