/*
 * Builds the import TabPage by reading a title from its provider and passing it to
 * ImportLogoModule.provideImportLogoStep. The component caches this factory's result, so get()
 * runs once per component. A null step from the module raises NullPointerException.
 */
package app.panorama.logo.di;

import app.panorama.nadir.TabPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImportLogoStepFactory implements Factory<TabPage> {
    public final ImportLogoModule module;
    public final Provider<String> titleProvider;

    public ImportLogoStepFactory(ImportLogoModule module, Provider<String> titleProvider) {
        this.module = module;
        this.titleProvider = titleProvider;
    }

    @Override
    public TabPage get() {
        // The title is fetched before the module call, so a failing title lookup stops step
        // creation.
        return proxyProvideImportLogoStep(module, titleProvider.get());
    }

    public static ImportLogoStepFactory create(ImportLogoModule module,
                                               Provider<String> titleProvider) {
        return new ImportLogoStepFactory(module, titleProvider);
    }

    public static TabPage proxyProvideImportLogoStep(ImportLogoModule instance, String title) {
        return Preconditions.checkNotNull(instance.provideImportLogoStep(title), "Cannot return null from a non-@Nullable @Provides method");
    }
}
