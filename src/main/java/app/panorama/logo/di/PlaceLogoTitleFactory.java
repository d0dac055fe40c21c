/*
 * Produces the place step's title by taking a Context from its provider and asking PlaceLogoModule
 * for the resource string. The result is checked for null, and the component caches it, so the
 * resource lookup happens once per component.
 */
package app.panorama.logo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaceLogoTitleFactory implements Factory<String> {
    public final PlaceLogoModule module;
    public final Provider<Context> contextProvider;

    public PlaceLogoTitleFactory(PlaceLogoModule module,
                                 Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return proxyProvidePlaceLogoTitle(module, contextProvider.get());
    }

    public static PlaceLogoTitleFactory create(PlaceLogoModule module,
                                               Provider<Context> contextProvider) {
        return new PlaceLogoTitleFactory(module, contextProvider);
    }

    /**
     * Static, so it can run with an explicit module and context without a provider. It still
     * throws NullPointerException if the module returns null.
     */
    public static String proxyProvidePlaceLogoTitle(PlaceLogoModule instance, Context context) {
        return Preconditions.checkNotNull(instance.providePlaceLogoTitle(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
