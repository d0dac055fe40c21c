package panorama.orientation.inject;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;

import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;
import g.g_2;
import n.b.c_2;

/**
 * Member injector filling the repository and resource releaser fields of the orientation screen.
 */
public final class PanoramaOrientationInjector implements g_2<PanoramaModifyStartingOrientation> {

    public final c_2<RepositoryBundle> panoramaLoaderProvider;
    public final c_2<CardImageLoader> settingsProvider;

    public PanoramaOrientationInjector(c_2<RepositoryBundle> panoramaLoaderProvider,
                                       c_2<CardImageLoader> settingsProvider) {
        this.panoramaLoaderProvider = panoramaLoaderProvider;
        this.settingsProvider = settingsProvider;
    }

    public static g_2<PanoramaModifyStartingOrientation> create(c_2<RepositoryBundle> panoramaLoaderProvider,
                                                                c_2<CardImageLoader> settingsProvider) {
        return new PanoramaOrientationInjector(panoramaLoaderProvider, settingsProvider);
    }

    /**
     * Each call fetches fresh values from the providers, so the scope depends on the providers
     * given.
     */
    @Override
    public void a(PanoramaModifyStartingOrientation instance) {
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
