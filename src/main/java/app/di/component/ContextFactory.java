/*
 * Supplies a Context on request by asking the held ContextModule, and throws NullPointerException
 * if the module returns null.
 */
package app.di.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  public final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached, so each call reads the module's public, non-final context field afresh
    // and sees any reassignment.
    return proxyProvideContext(module);
  }

  public static ContextFactory create(ContextModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link ContextModule#provideContext()}. */
  public static Context proxyProvideContext(ContextModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
