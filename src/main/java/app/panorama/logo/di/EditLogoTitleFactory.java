/*
 * Produces the edit step's title by taking a Context from its provider and asking EditLogoModule
 * for the resource string. The result is checked for null, and the component caches it, so the
 * resource lookup happens once per component.
 */
package app.panorama.logo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditLogoTitleFactory implements Factory<String> {
    public final EditLogoModule module;
    public final Provider<Context> contextProvider;

    public EditLogoTitleFactory(EditLogoModule module,
                                Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return proxyProvideEditLogoTitle(module, contextProvider.get());
    }

    public static EditLogoTitleFactory create(EditLogoModule module,
                                              Provider<Context> contextProvider) {
        return new EditLogoTitleFactory(module, contextProvider);
    }

    /**
     * Static, so it can run with an explicit module and context without a provider. It still
     * throws NullPointerException if the module returns null.
     */
    public static String proxyProvideEditLogoTitle(EditLogoModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideEditLogoTitle(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
