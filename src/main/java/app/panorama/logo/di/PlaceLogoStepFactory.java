/*
 * Builds the place TabPage by reading a title from its provider and passing it to
 * PlaceLogoModule.providePlaceLogoStep. The component caches this factory's result, so get() runs
 * once per component. A null step from the module raises NullPointerException.
 */
package app.panorama.logo.di;

import app.panorama.nadir.TabPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaceLogoStepFactory implements Factory<TabPage> {
    public final PlaceLogoModule module;
    public final Provider<String> titleProvider;

    public PlaceLogoStepFactory(PlaceLogoModule module, Provider<String> titleProvider) {
        this.module = module;
        this.titleProvider = titleProvider;
    }

    @Override
    public TabPage get() {
        // The title is fetched before the module call, so a failing title lookup stops step
        // creation.
        return proxyProvidePlaceLogoStep(module, titleProvider.get());
    }

    public static PlaceLogoStepFactory create(PlaceLogoModule module,
                                              Provider<String> titleProvider) {
        return new PlaceLogoStepFactory(module, titleProvider);
    }

    public static TabPage proxyProvidePlaceLogoStep(PlaceLogoModule instance, String title) {
        return Preconditions.checkNotNull(instance.providePlaceLogoStep(title), "Cannot return null from a non-@Nullable @Provides method");
    }
}
