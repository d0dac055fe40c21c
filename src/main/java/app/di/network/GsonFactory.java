/*
 * Supplies the API Gson by calling ApiModule.provideGson, and Preconditions.checkNotNull turns a
 * null result into an exception.
 */
package app.di.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  public final ApiModule module;

  public GsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(ApiModule module) {
    return new GsonFactory(module);
  }

  /**
   * The module builds a new Gson on every call, and this class does not cache it.
   */
  public static Gson provideGson(ApiModule module) {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
