/*
 * Supplies a plain OkHttpClient from the emulator network module, which takes no dependencies;
 * each get() builds a fresh client through the module and a null result throws.
 */
package app.di.insta360;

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
  public final EmulatorNetworkModule module;

  public OkHttpClientFactory(
      EmulatorNetworkModule module

  ) {

    this.module = module;

  }

  public static OkHttpClientFactory create(

      EmulatorNetworkModule module) {

    return new OkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(

      EmulatorNetworkModule instance) {

    return Preconditions

        .checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public OkHttpClient get() {

    return provideOkHttpClient(module);

  }
}
