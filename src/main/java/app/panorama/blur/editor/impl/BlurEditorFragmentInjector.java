/*
 * Members injector for BlurEditorFragment. injectMembers takes a RepositoryBundle from the
 * provider and stores it in the fragment's panoramaRepository field. The static injectDataStore
 * makes the same assignment with a value the caller supplies.
 */
package app.panorama.blur.editor.impl;

import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.editor.BlurEditorFragment;

import app.panorama.data.RepositoryBundle;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BlurEditorFragmentInjector implements MembersInjector<BlurEditorFragment> {
    public final Provider<RepositoryBundle> provider;

    public BlurEditorFragmentInjector(final Provider<RepositoryBundle> provider) {
        this.provider = provider;
    }

    public static MembersInjector<BlurEditorFragment> create(final Provider<RepositoryBundle> provider) {
        return new BlurEditorFragmentInjector(provider);
    }

    @Override
    public void injectMembers(final BlurEditorFragment instance) {
        // provider.get() runs on every injection, so the bundle handed over follows the provider's
        // scope.
        injectDataStore(instance, provider.get());
    }

    public static void injectDataStore(final BlurEditorFragment instance, final RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }
}
