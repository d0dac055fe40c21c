/*
 * Supplies the remote API base URL from the network module; each get() asks the module again, and
 * a null value aborts with a NullPointerException.
 */
package app.di.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating base URL {@link String} instances.
 */
public final class BaseUrlFactory implements Factory<String> {
  /**
   * Module whose provideBaseUrl supplies the value; it is consulted on every call.
   */
  public final NetworkModule module;

  public BaseUrlFactory(
      NetworkModule module

  ) {

    this.module = module;

  }

  public static BaseUrlFactory create(

      NetworkModule module) {

    return new BaseUrlFactory(module);
  }

  public static String provideBaseUrl(

      NetworkModule instance) {

    return Preconditions

        .checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public String get() {

    return provideBaseUrl(module);

  }
}
