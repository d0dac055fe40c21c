package panorama.orientation.inject;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;

import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Member injector filling the repository and resource releaser fields of the orientation screen.
 */
public final class PanoramaOrientationInjector implements MembersInjector<PanoramaModifyStartingOrientation> {

    public final Provider<RepositoryBundle> panoramaLoaderProvider;
    public final Provider<CardImageLoader> settingsProvider;

    public PanoramaOrientationInjector(Provider<RepositoryBundle> panoramaLoaderProvider,
                                       Provider<CardImageLoader> settingsProvider) {
        this.panoramaLoaderProvider = panoramaLoaderProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<PanoramaModifyStartingOrientation> create(Provider<RepositoryBundle> panoramaLoaderProvider,
                                                                Provider<CardImageLoader> settingsProvider) {
        return new PanoramaOrientationInjector(panoramaLoaderProvider, settingsProvider);
    }

    /**
     * Each call fetches fresh values from the providers, so the scope depends on the providers
     * given.
     */
    @Override
    public void injectMembers(PanoramaModifyStartingOrientation instance) {
        injectLoader(instance, panoramaLoaderProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectLoader(PanoramaModifyStartingOrientation instance, RepositoryBundle loader) {
        instance.panoramaRepository = loader;
    }

    public static void injectSettings(PanoramaModifyStartingOrientation instance, CardImageLoader settings) {
        // The CardImageLoader is stored in the resourceReleaser field despite the parameter name.
        instance.resourceReleaser = settings;
    }
}
