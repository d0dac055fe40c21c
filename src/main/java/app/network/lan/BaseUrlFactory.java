package app.network.lan;

import g.m.h_2;
import g.m.t_2;

/**
 * A {@link h_2} for generating base URL {@link String} instances.
 */
public final class BaseUrlFactory implements h_2<String> {
  /**
   * Module that supplies the base URL.
   */
  public final LanNetworkModule module;

  public BaseUrlFactory(
      LanNetworkModule module

  ) {

    this.module = module;

  }

  public static BaseUrlFactory create(

      LanNetworkModule module) {

    return new BaseUrlFactory(module);
  }

  /**
   * Rejects a null URL with the message below.
   */
  public static String provideBaseUrl(

      LanNetworkModule instance) {

    return t_2

        .a(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");

  }

  /**
   * Delegates to the module on every call.
   */
  @Override
  public String get() {

    return provideBaseUrl(module);

  }
}
