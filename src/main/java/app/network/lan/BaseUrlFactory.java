/*
 * Supplies the camera base URL from the LAN network module; each get() asks the module again, and
 * a null value aborts with a NullPointerException.
 */
package app.network.lan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating base URL {@link String} instances.
 */
public final class BaseUrlFactory implements Factory<String> {
  /**
   * Module whose provideBaseUrl is called on every get().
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

  public static String provideBaseUrl(

      LanNetworkModule instance) {

    return Preconditions

        .checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public String get() {

    return provideBaseUrl(module);

  }
}
