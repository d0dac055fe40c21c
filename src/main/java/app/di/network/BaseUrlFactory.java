/*
 * Supplies the API base URL by calling ApiModule.provideBaseUrl on each get(), and throws through
 * Preconditions.checkNotNull if the module returns null.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
  public final ApiModule module;

  public BaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static BaseUrlFactory create(ApiModule module) {
    return new BaseUrlFactory(module);
  }

  /**
   * get() delegates here, and no value is kept between calls.
   */
  public static String provideBaseUrl(ApiModule module) {
    return Preconditions.checkNotNull(module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
