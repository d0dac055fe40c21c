/*
 * Fills the two injected fields of PanoramaModifyStartingOrientation from Dagger providers.
 * injectMembers asks each provider for a value on every call and assigns the repository before the
 * image loader. It does this through static setters that callers can also use directly with
 * ready-made values, and create builds the injector from the two providers.
 */
package panorama.orientation.inject;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;

import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Member injector filling the repository and image loader fields of the orientation screen.
 */
public final class PanoramaOrientationInjector implements MembersInjector<PanoramaModifyStartingOrientation> {

    /**
     * Providers are stored rather than values, so each injection gets whatever the provider
     * returns at that moment, and any scoping is the provider's decision.
     */
    public final Provider<RepositoryBundle> panoramaRepositoryProvider;
    public final Provider<CardImageLoader> imageLoaderProvider;

    public PanoramaOrientationInjector(Provider<RepositoryBundle> panoramaRepositoryProvider,
                                       Provider<CardImageLoader> imageLoaderProvider) {
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<PanoramaModifyStartingOrientation> create(Provider<RepositoryBundle> panoramaRepositoryProvider,
                                                                Provider<CardImageLoader> imageLoaderProvider) {
        return new PanoramaOrientationInjector(panoramaRepositoryProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(PanoramaModifyStartingOrientation instance) {
        // Writes the fields directly, which requires them to be public because the screen class
        // lives in another package.
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    public static void injectPanoramaRepository(PanoramaModifyStartingOrientation instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }

    public static void injectImageLoader(PanoramaModifyStartingOrientation instance, CardImageLoader imageLoader) {
        // The CardImageLoader is stored in the imageLoader field.
        instance.imageLoader = imageLoader;
    }
}
