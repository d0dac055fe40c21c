/*
 * Builds an AnalyticsTracker by first obtaining a FirebaseAnalytics from its provider, then
 * passing it to AnalyticsModule's provider method; a null from that method raises
 * NullPointerException with the given message.
 */
package app.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsHelperFactory implements Factory<AnalyticsTracker> {
  public final AnalyticsModule module;

  public final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsHelperFactory(AnalyticsModule module,
                                 Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The FirebaseAnalytics provider is asked on each call, so every get() runs both steps again;
    // no instance is kept here.
    return proxyProvideAnalyticsHelper(module, analyticsProvider.get());
  }

  public static AnalyticsHelperFactory create(AnalyticsModule module,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsHelperFactory(module, analyticsProvider);
  }

  /** Proxies {@link AnalyticsModule#provideAnalyticsHelper(FirebaseAnalytics)}. */
  public static AnalyticsTracker proxyProvideAnalyticsHelper(AnalyticsModule instance, FirebaseAnalytics firebaseAnalytics) {
    // Being static, this lets a caller holding the module and the argument invoke the provider
    // method with the null check but without a factory instance.
    return Preconditions.checkNotNull(instance.provideAnalyticsHelper(firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
