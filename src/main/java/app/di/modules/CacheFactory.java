/*
 * Produces a RequestDispatcher by pulling a RequestRouter and an AnalyticsSender from their
 * providers and passing both to CacheModule.provideCache, which must not return null.
 */
package app.di.modules;

import javax.inject.Provider;

import app.analytics.AnalyticsSender;
import app.request.routing.RequestDispatcher;
import app.request.routing.RequestRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<RequestDispatcher> {
  public final CacheModule module;

  /**
   * Supplies the RequestRouter argument, bound by StoreModule's provideStore.
   */
  public final Provider<RequestRouter> storeProvider;

  /**
   * Supplies the AnalyticsSender argument, bound by HelperModule's provideHelperWrapper.
   */
  public final Provider<AnalyticsSender> helperProvider;

  public CacheFactory(CacheModule module,
                       Provider<RequestRouter> storeProvider,
                       Provider<AnalyticsSender> helperProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RequestDispatcher get() {
    // Arguments are evaluated left to right, so the router is fetched before the sender, and a
    // failure in the router's provider surfaces first.
    return proxyProvideCache(module, storeProvider.get(), helperProvider.get());
  }

  public static CacheFactory create(CacheModule module,
      Provider<RequestRouter> storeProvider,
      Provider<AnalyticsSender> helperProvider) {
    return new CacheFactory(module, storeProvider, helperProvider);
  }

  /** Proxies {@link CacheModule#provideCache(RequestRouter, AnalyticsSender)}. */
  public static RequestDispatcher proxyProvideCache(CacheModule instance, RequestRouter store, AnalyticsSender helperWrapper) {
    return Preconditions.checkNotNull(instance.provideCache(store, helperWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
