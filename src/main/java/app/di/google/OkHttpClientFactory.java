package app.di.google;

import g.m.h_2;
import g.m.t_2;

import u.w_2;
import u.z;

/**
 * A {@link h_2} for generating {@link z} instances.
 */
public final class OkHttpClientFactory implements h_2<z> {
  /**
   * Module whose provider method builds the client.
   */
  public final NetworkModule module;

  /**
   * Interceptor source, resolved only inside get().
   */
  public final n.b.c_2<w_2> interceptorProvider;

  /**
   * Authenticator source, resolved only inside get().
   */
  public final n.b.c_2<u.b_2> authenticatorProvider;

  public OkHttpClientFactory(
      NetworkModule module,

      n.b.c_2<w_2> interceptorProvider,

      n.b.c_2<u.b_2> authenticatorProvider

  ) {

    this.module = module;

    this.interceptorProvider = interceptorProvider;

    this.authenticatorProvider = authenticatorProvider;

  }

  public static OkHttpClientFactory create(

      NetworkModule module,

      n.b.c_2<w_2> interceptorProvider,

      n.b.c_2<u.b_2> authenticatorProvider) {

    return new OkHttpClientFactory(module, interceptorProvider, authenticatorProvider);
  }

  /**
   * Rejects a null client with the message below, so dependants never get null.
   */
  public static z provideOkHttpClient(

      NetworkModule module, w_2 interceptor, u.b_2 authenticator) {

    return t_2

        .a(module.provideOkHttpClient(interceptor, authenticator), "Cannot return null from a non-@Nullable @Provides method");

  }

  /**
   * Reads both providers each call, then builds through the module; no caching here.
   */
  @Override
  public z get() {

    return provideOkHttpClient(module, interceptorProvider.get(), authenticatorProvider.get());

  }
}
