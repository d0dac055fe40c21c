/*
 * Supplies the Context held by a ContextModule. Each get() asks the module again and fails with
 * NullPointerException when the module holds null; the component wraps this in a cache, so the
 * lookup runs once.
 */
package app.panorama.logo.di;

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
        return proxyProvideContext(module);
    }

    public static ContextFactory create(ContextModule module) {
        return new ContextFactory(module);
    }

    public static Context proxyProvideContext(ContextModule instance) {
        return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
