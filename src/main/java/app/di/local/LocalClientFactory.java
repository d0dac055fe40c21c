/*
 * Supplies the local OkHttpClient by calling LocalModule.provideClient on each get(), and rejects
 * a null client through Preconditions.checkNotNull.
 */
package app.di.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class LocalClientFactory implements Factory<OkHttpClient> {
  public final LocalModule module;

  public LocalClientFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  public static LocalClientFactory create(LocalModule module) {
    return new LocalClientFactory(module);
  }

  /**
   * Each call asks the module again, and the module builds a fresh client, so this class holds no
   * instance of its own.
   */
  public static OkHttpClient provideClient(LocalModule module) {
    return Preconditions.checkNotNull(module.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
