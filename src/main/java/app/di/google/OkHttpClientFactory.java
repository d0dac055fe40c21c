/*
 * Builds the authenticated OkHttpClient by pulling an interceptor and an authenticator from their
 * providers and passing both to the module. Each get() reads both providers afresh and builds a
 * new client through the module, so single-instance use depends on a scoped wrapper around this
 * factory.
 */
package app.di.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import javax.inject.Provider;
import okhttp3.Authenticator;

/**
 * A {@link Factory} for generating {@link OkHttpClient} instances.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Interceptor> interceptorProvider;

  public final Provider<Authenticator> authenticatorProvider;

  public OkHttpClientFactory(
      NetworkModule module,

      Provider<Interceptor> interceptorProvider,

      Provider<Authenticator> authenticatorProvider

  ) {

    this.module = module;

    this.interceptorProvider = interceptorProvider;

    this.authenticatorProvider = authenticatorProvider;

  }

  public static OkHttpClientFactory create(

      NetworkModule module,

      Provider<Interceptor> interceptorProvider,

      Provider<Authenticator> authenticatorProvider) {

    return new OkHttpClientFactory(module, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(

      NetworkModule module, Interceptor interceptor, Authenticator authenticator) {

    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions

        .checkNotNull(module.provideOkHttpClient(interceptor, authenticator), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public OkHttpClient get() {

    // The interceptor is resolved before the authenticator, following the module method's
    // parameter order.
    return provideOkHttpClient(module, interceptorProvider.get(), authenticatorProvider.get());

  }
}
