/*
 * Produces the import step's title by taking a Context from its provider and asking
 * ImportLogoModule for the resource string. The result is checked for null, and the component
 * caches it, so the resource lookup happens once per component.
 */
package app.panorama.logo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImportLogoTitleFactory implements Factory<String> {
    public final ImportLogoModule module;
    public final Provider<Context> contextProvider;

    public ImportLogoTitleFactory(ImportLogoModule module,
                                  Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return proxyProvideImportLogoTitle(module, contextProvider.get());
    }

    public static ImportLogoTitleFactory create(ImportLogoModule module,
                                                Provider<Context> contextProvider) {
        return new ImportLogoTitleFactory(module, contextProvider);
    }

    /**
     * Static, so it can run with an explicit module and context without a provider. It still
     * throws NullPointerException if the module returns null.
     */
    public static String proxyProvideImportLogoTitle(ImportLogoModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideImportLogoTitle(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
