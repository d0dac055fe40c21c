/*
 * Gets a FirebaseAnalytics by fetching a Context from its provider and handing it to
 * AnalyticsModule.provideFirebaseAnalytics, which calls FirebaseAnalytics.getInstance.
 */
package app.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public final AnalyticsModule module;

  public final Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Nothing is cached here; a Context is fetched and getInstance is called on every get().
    return proxyProvideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(module, contextProvider);
  }

  /** Proxies {@link AnalyticsModule#provideFirebaseAnalytics(Context)}. */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(AnalyticsModule instance, Context context) {
    // A null from the module method throws NullPointerException carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
