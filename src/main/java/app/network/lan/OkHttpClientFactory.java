/*
 * Supplies a plain OkHttpClient from the LAN network module, which takes no dependencies; each
 * get() builds a fresh client through the module and a null result throws.
 */
package app.network.lan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for generating {@link OkHttpClient} instances.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module is the only input, since this client has no interceptor or authenticator.
   */
  public final LanNetworkModule module;

  public OkHttpClientFactory(
      LanNetworkModule module

  ) {

    this.module = module;

  }

  public static OkHttpClientFactory create(

      LanNetworkModule module) {

    return new OkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(

      LanNetworkModule instance) {

    return Preconditions

        .checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public OkHttpClient get() {

    return provideOkHttpClient(module);

  }
}
