/*
 * Factory supplying the Context stored in a ContextModule. get calls the static provideContext,
 * which throws a NullPointerException with the given message if the module's context is null.
 */
package app.di2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextProvider implements Factory<Context> {
  public final ContextModule module;

  public ContextProvider(ContextModule module) {
    this.module = module;
  }

  public static ContextProvider create(ContextModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(ContextModule module) {
    return checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
