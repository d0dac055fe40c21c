/*
 * Builds a StepRunner from a StepFactory and an AnalyticsTracker, each taken from its provider and
 * passed to StatsTrackerModule.provideStatsTracker; a null result throws NullPointerException.
 */
package app.di.modules;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;
import app.step.dispatch.StepFactory;
import app.step.dispatch.StepRunner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatsTrackerFactory implements Factory<StepRunner> {
  public final StatsTrackerModule module;

  /**
   * Supplies the StepFactory argument, bound by StatsModule.
   */
  public final Provider<StepFactory> statsProvider;

  /**
   * Supplies the AnalyticsTracker argument, bound by AnalyticsModule, which itself needs
   * FirebaseAnalytics and therefore the Context.
   */
  public final Provider<AnalyticsTracker> trackerProvider;

  public StatsTrackerFactory(StatsTrackerModule module,
                              Provider<StepFactory> statsProvider,
                              Provider<AnalyticsTracker> trackerProvider) {
    this.module = module;
    this.statsProvider = statsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public StepRunner get() {
    // Providers are read in argument order, StepFactory then AnalyticsTracker; the factory keeps
    // no result, so every call yields a new StepRunner.
    return proxyProvideStatsTracker(module, statsProvider.get(), trackerProvider.get());
  }

  public static StatsTrackerFactory create(StatsTrackerModule module,
      Provider<StepFactory> statsProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new StatsTrackerFactory(module, statsProvider, trackerProvider);
  }

  /** Proxies {@link StatsTrackerModule#provideStatsTracker(StepFactory, AnalyticsTracker)}. */
  public static StepRunner proxyProvideStatsTracker(StatsTrackerModule instance, StepFactory statsManager, AnalyticsTracker eventTracker) {
    return Preconditions.checkNotNull(instance.provideStatsTracker(statsManager, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
