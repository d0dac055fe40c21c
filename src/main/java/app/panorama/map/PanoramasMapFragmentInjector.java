/*
 * Dagger members injector for PanoramasMapFragment that fills the fragment's panoramaRepository
 * field with a RepositoryBundle taken from a provider. create wraps a provider in a new injector,
 * and injectMembers asks that provider for an instance on each call. The static
 * injectPanoramaRepository performs the field write, so it can also be called directly with a
 * bundle.
 */
package app.panorama.map;

import app.panorama.data.RepositoryBundle;

import com.brivolin.app.activity.edit_area.visualizer.map.PanoramasMapFragment;

import dagger.MembersInjector;

public final class PanoramasMapFragmentInjector implements MembersInjector<PanoramasMapFragment> {
    public final javax.inject.Provider<RepositoryBundle> panoramaRepositoryProvider;

    public PanoramasMapFragmentInjector(javax.inject.Provider<RepositoryBundle> panoramaRepositoryProvider) {
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    }

    @Override
    public void injectMembers(PanoramasMapFragment instance) {
        // Whether each call gets a new bundle or a shared one depends on how the provider is
        // bound.
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    }

    public static MembersInjector<PanoramasMapFragment> create(javax.inject.Provider<RepositoryBundle> panoramaRepositoryProvider) {
        return new PanoramasMapFragmentInjector(panoramaRepositoryProvider);
    }


    public static void injectPanoramaRepository(PanoramasMapFragment instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }
}
