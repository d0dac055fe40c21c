/*
 * Supplies the camera base URL from the emulator network module; each get() asks the module again,
 * and a null value aborts with a NullPointerException.
 */
package app.di.insta360;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating base URL {@link String} instances.
 */
public final class BaseUrlFactory implements Factory<String> {
  /**
   * Module whose provideBaseUrl is called on every get().
   */
  public final EmulatorNetworkModule module;

  public BaseUrlFactory(
      EmulatorNetworkModule module

  ) {

    this.module = module;

  }

  public static BaseUrlFactory create(

      EmulatorNetworkModule module) {

    return new BaseUrlFactory(module);
  }

  public static String provideBaseUrl(

      EmulatorNetworkModule instance) {

    return Preconditions

        .checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public String get() {

    return provideBaseUrl(module);

  }
}
