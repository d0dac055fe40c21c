/*
 * Builds the edit TabPage by reading a title from its provider and passing it to
 * EditLogoModule.provideEditLogoStep. The component caches this factory's result, so get() runs
 * once per component. A null step from the module raises NullPointerException.
 */
package app.panorama.logo.di;

import app.panorama.nadir.TabPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditLogoStepFactory implements Factory<TabPage> {
    public final EditLogoModule module;
    public final Provider<String> titleProvider;

    public EditLogoStepFactory(EditLogoModule module, Provider<String> titleProvider) {
        this.module = module;
        this.titleProvider = titleProvider;
    }

    @Override
    public TabPage get() {
        // The title is fetched before the module call, so a failing title lookup stops step
        // creation.
        return proxyProvideEditLogoStep(module, titleProvider.get());
    }

    public static EditLogoStepFactory create(EditLogoModule module,
                                             Provider<String> titleProvider) {
        return new EditLogoStepFactory(module, titleProvider);
    }

    public static TabPage proxyProvideEditLogoStep(EditLogoModule instance, String title) {
        return Preconditions.checkNotNull(instance.provideEditLogoStep(title), "Cannot return null from a non-@Nullable @Provides method");
    }
}
