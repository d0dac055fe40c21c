/*
 * Dagger-style members injector for EditPanoramaBlurActivity. It holds two providers, and on
 * injectMembers it asks each provider for a value and writes that value into the matching activity
 * field. The static inject methods set a single field directly from a value the caller already
 * has, without building the injector.
 */
package app.panorama.blur.editor;

import androidx.fragment.app.Fragment;

import app.panorama.data.RepositoryBundle;

import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BlurActivityInjector implements MembersInjector<EditPanoramaBlurActivity> {
    /**
     * Supplies the fragment dispatcher that is stored in the activity's dispatchingAndroidInjector
     * field.
     */
    public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    public final Provider<RepositoryBundle> dataStore;

    public BlurActivityInjector(final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, final Provider<RepositoryBundle> dataStore) {
        this.fragmentInjector = fragmentInjector;
        this.dataStore = dataStore;
    }

    public static MembersInjector<EditPanoramaBlurActivity> create(final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, final Provider<RepositoryBundle> dataStore) {
        return new BlurActivityInjector(fragmentInjector, dataStore);
    }

    @Override
    public void injectMembers(EditPanoramaBlurActivity instance) {
        // Each provider's get() runs on every injection, so whether the activity receives a shared
        // or a fresh instance depends on the provider's scope.
        injectFragmentInjector(instance, fragmentInjector.get());
        injectDataStore(instance, dataStore.get());
    }

    public static void injectFragmentInjector(EditPanoramaBlurActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.dispatchingAndroidInjector = fragmentInjector;
    }

    public static void injectDataStore(final EditPanoramaBlurActivity instance, final RepositoryBundle dataStore) {
        instance.panoramaRepository = dataStore;
    }
}
