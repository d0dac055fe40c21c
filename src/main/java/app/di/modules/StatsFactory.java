/*
 * Supplies a StepFactory by calling StatsModule.provideStats, which takes no arguments; a null
 * return throws NullPointerException with the given message.
 */
package app.di.modules;

import app.step.dispatch.StepFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatsFactory implements Factory<StepFactory> {
  public final StatsModule module;

  public StatsFactory(StatsModule module) {
    this.module = module;
  }

  @Override
  public StepFactory get() {
    // No caching: every call constructs a new StepFactory through the module.
    return proxyProvideStats(module);
  }

  public static StatsFactory create(StatsModule module) {
    return new StatsFactory(module);
  }

  /** Proxies {@link StatsModule#provideStats()}. */
  public static StepFactory proxyProvideStats(StatsModule instance) {
    return Preconditions.checkNotNull(instance.provideStats(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
