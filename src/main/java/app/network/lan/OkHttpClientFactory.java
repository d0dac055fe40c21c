package app.network.lan;

import g.m.h_2;
import g.m.t_2;

import u.z;

/**
 * A {@link h_2} for generating {@link z} instances.
 */
public final class OkHttpClientFactory implements h_2<z> {
  /**
   * Only dependency, since this client takes no extra pieces.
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

  /**
   * Throws with the message below if the module returns null.
   */
  public static z provideOkHttpClient(

      LanNetworkModule instance) {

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
