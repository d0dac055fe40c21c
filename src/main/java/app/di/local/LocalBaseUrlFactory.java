/*
 * Supplies the local base URL string by calling LocalModule.provideBaseUrl, and turns a null
 * result into an exception through Preconditions.checkNotNull.
 */
package app.di.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalBaseUrlFactory implements Factory<String> {
  public final LocalModule module;

  public LocalBaseUrlFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static LocalBaseUrlFactory create(LocalModule module) {
    return new LocalBaseUrlFactory(module);
  }

  /**
   * get() routes through this static method, so a null URL from the module throws here with the
   * quoted message.
   */
  public static String provideBaseUrl(LocalModule module) {
    return Preconditions.checkNotNull(module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
