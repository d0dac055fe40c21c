/*
 * Dagger members injector that fills the repository bundle and card image loader fields of a
 * PanoramaLandingOrientationFragment. create wraps the two providers. On each injectMembers call,
 * one value is taken from each provider and handed to the static setters. Those setters assign the
 * fragment's fields directly, so the fields must stay reachable from this package.
 */
package app.panorama.landing.orientation;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view.PanoramaLandingOrientationFragment;

import app.panorama.data.RepositoryBundle;
import app.card.CardImageLoader;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PanoramaFragmentMembersInjector implements MembersInjector<PanoramaLandingOrientationFragment> {
    public final Provider<RepositoryBundle> panoramaRepositoryProvider;

    public final Provider<CardImageLoader> imageLoaderProvider;

    public PanoramaFragmentMembersInjector(Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<CardImageLoader> imageLoaderProvider) {
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;

        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<PanoramaLandingOrientationFragment> create(Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<CardImageLoader> imageLoaderProvider) {
        return new PanoramaFragmentMembersInjector(panoramaRepositoryProvider, imageLoaderProvider);
    }

    @Override public void injectMembers(PanoramaLandingOrientationFragment instance) {
        // Each provider is queried once per injection. A provider that makes new instances
        // therefore gives every fragment its own value.
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Static, so a caller that already holds a value can set it without an injector instance.
     */
    public static void injectPanoramaRepository(PanoramaLandingOrientationFragment instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }

    public static void injectImageLoader(PanoramaLandingOrientationFragment instance, CardImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
