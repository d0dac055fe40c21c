/*
 * Assembles a FlowRunner from a StepRunner and a RequestDispatcher, fetched from their providers
 * and passed to RepositoryModule.provideRepository; a null result throws NullPointerException.
 */
package app.di.modules;

import javax.inject.Provider;

import app.request.routing.RequestDispatcher;
import app.api2.FlowRunner;
import app.step.dispatch.StepRunner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<FlowRunner> {
  public final RepositoryModule module;

  /**
   * Provides the StepRunner argument, bound in StatsTrackerModule.
   */
  public final Provider<StepRunner> dataProvider;

  /**
   * Provides the RequestDispatcher argument, bound in CacheModule.
   */
  public final Provider<RequestDispatcher> cacheProvider;

  public RepositoryFactory(RepositoryModule module,
                            Provider<StepRunner> dataProvider,
                            Provider<RequestDispatcher> cacheProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FlowRunner get() {
    // The StepRunner is fetched first, then the dispatcher; these bindings in turn depend on the
    // analytics, stats, router and sender bindings, so one get() may reach deep into the included
    // modules.
    return proxyProvideRepository(module, dataProvider.get(), cacheProvider.get());
  }

  public static RepositoryFactory create(RepositoryModule module,
      Provider<StepRunner> dataProvider,
      Provider<RequestDispatcher> cacheProvider) {
    return new RepositoryFactory(module, dataProvider, cacheProvider);
  }

  /** Proxies {@link RepositoryModule#provideRepository(StepRunner, RequestDispatcher)}. */
  public static FlowRunner proxyProvideRepository(RepositoryModule instance, StepRunner dataSource, RequestDispatcher cache) {
    return Preconditions.checkNotNull(instance.provideRepository(dataSource, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
