package app.panorama.landing.orientation;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view.PanoramaLandingOrientationFragment;

import app.panorama.data.RepositoryBundle;
import app.card.CardImageLoader;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for the orientation fragment; fields are assigned directly, so they must
 * stay non-private.
 */
public final class PanoramaFragmentMembersInjector implements MembersInjector<PanoramaLandingOrientationFragment> {
    public final Provider<RepositoryBundle> connectionRepositoryProvider;

    public final Provider<CardImageLoader> imageRequestorProvider;

    public PanoramaFragmentMembersInjector(Provider<RepositoryBundle> connectionRepositoryProvider, Provider<CardImageLoader> imageRequestorProvider) {
        this.connectionRepositoryProvider = connectionRepositoryProvider;

        this.imageRequestorProvider = imageRequestorProvider;
    }

    public static MembersInjector<PanoramaLandingOrientationFragment> create(Provider<RepositoryBundle> connectionRepositoryProvider, Provider<CardImageLoader> imageRequestorProvider) {
        return new PanoramaFragmentMembersInjector(connectionRepositoryProvider, imageRequestorProvider);
    }

    /**
     * Each call asks the providers again, so scoping decides whether instances are shared between
     * fragments.
     */
    @Override public void injectMembers(PanoramaLandingOrientationFragment instance) {
        injectConnectionRepository(instance, connectionRepositoryProvider.get());
        injectImageRequestor(instance, imageRequestorProvider.get());
    }

    public static void injectConnectionRepository(PanoramaLandingOrientationFragment instance, RepositoryBundle connectionRepository) {
        instance.connectionRepository = connectionRepository;
    }

    public static void injectImageRequestor(PanoramaLandingOrientationFragment instance, CardImageLoader imageRequestor) {
        instance.imageRequestor = imageRequestor;
    }
}
