/*
 * Yields an AnalyticsSender by taking an EventLogger from its provider and passing it to
 * HelperModule.provideHelperWrapper, failing with NullPointerException if that returns null.
 */
package app.di.modules;

import javax.inject.Provider;

import app.analytics.AnalyticsSender;
import app.tracking.logging.EventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperWrapperFactory implements Factory<AnalyticsSender> {
  public final HelperModule module;

  /**
   * Supplies the EventLogger argument, bound by HelperModule.provideHelper.
   */
  public final Provider<EventLogger> helperProvider;

  public HelperWrapperFactory(HelperModule module, Provider<EventLogger> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public AnalyticsSender get() {
    // No caching here: each call gets a logger from the provider and constructs a new
    // AnalyticsSender through the module.
    return proxyProvideHelperWrapper(module, helperProvider.get());
  }

  public static HelperWrapperFactory create(HelperModule module,
      Provider<EventLogger> helperProvider) {
    return new HelperWrapperFactory(module, helperProvider);
  }

  /** Proxies {@link HelperModule#provideHelperWrapper(EventLogger)}. */
  public static AnalyticsSender proxyProvideHelperWrapper(HelperModule instance, EventLogger helper) {
    return Preconditions.checkNotNull(instance.provideHelperWrapper(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
