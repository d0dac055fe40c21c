/*
 * Supplies a RequestRouter by calling StoreModule.provideStore with no arguments, and throws
 * NullPointerException with the given message if that returns null.
 */
package app.di.modules;

import app.request.routing.RequestRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory<RequestRouter> {
  public final StoreModule module;

  public StoreFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public RequestRouter get() {
    // Each call builds a new RequestRouter through the module; nothing is stored here.
    return proxyProvideStore(module);
  }

  public static StoreFactory create(StoreModule module) {
    return new StoreFactory(module);
  }

  /** Proxies {@link StoreModule#provideStore()}. */
  public static RequestRouter proxyProvideStore(StoreModule instance) {
    return Preconditions.checkNotNull(instance.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
