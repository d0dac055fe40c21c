/*
 * Creates an EventLogger by reading a Context from its provider and calling
 * HelperModule.provideHelper, which delegates to EventLogger.create.
 */
package app.di.modules;

import android.content.Context;

import javax.inject.Provider;

import app.tracking.logging.EventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperFactory implements Factory<EventLogger> {
  public final HelperModule module;

  public final Provider<Context> contextProvider;

  public HelperFactory(HelperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    // Each call fetches the Context and runs the module method again, because the factory stores
    // no result.
    return proxyProvideHelper(module, contextProvider.get());
  }

  public static HelperFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperFactory(module, contextProvider);
  }

  /** Proxies {@link HelperModule#provideHelper(Context)}. */
  public static EventLogger proxyProvideHelper(HelperModule instance, Context context) {
    // A null from the module method becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
