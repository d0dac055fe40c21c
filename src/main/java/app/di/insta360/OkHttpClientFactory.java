package app.di.insta360;

import g.m.h_2;
import g.m.t_2;

import u.z;

/**
 * A {@link h_2} for generating {@link z} instances.
 */
public final class OkHttpClientFactory implements h_2<z> {
  /**
   * Only dependency, since this client needs no interceptor or authenticator.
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

  /**
   * Throws with the message below if the module returns null.
   */
  public static z provideOkHttpClient(

      EmulatorNetworkModule instance) {

    return t_2

        .a(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");

  }

  /**
   * Delegates on every call without caching.
   */
  @Override
  public z get() {

    return provideOkHttpClient(module);

  }
}
