package app.panorama.connection2;

import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;

import g.g_2;
import n.b.c_2;

/**
 * Assigns three dependencies from their providers into a PanoramaConnectionsView.
 */
public final class PanoramaConnectionsViewMembersInjector implements g_2<PanoramaConnectionsView> {
    public final c_2<RepositoryBundle> trackerProvider;
    public final c_2<PanoramaDependencies> sourceProvider;
    public final c_2<CardImageLoader> resourceProvider;

    public PanoramaConnectionsViewMembersInjector(c_2<RepositoryBundle> trackerProvider, c_2<PanoramaDependencies> sourceProvider, c_2<CardImageLoader> resourceProvider) {
        this.trackerProvider = trackerProvider;
        this.sourceProvider = sourceProvider;
        this.resourceProvider = resourceProvider;
    }

    public static g_2<PanoramaConnectionsView> create(c_2<RepositoryBundle> trackerProvider, c_2<PanoramaDependencies> sourceProvider, c_2<CardImageLoader> resourceProvider) {
        return new PanoramaConnectionsViewMembersInjector(trackerProvider, sourceProvider, resourceProvider);
    }

    @Override
    public void a(PanoramaConnectionsView instance) {
        injectTracker(instance, trackerProvider.get());
        injectSource(instance, sourceProvider.get());
        injectResource(instance, resourceProvider.get());
    }

    public static void injectTracker(PanoramaConnectionsView instance, RepositoryBundle tracker) {
        // The provider called tracker fills panoramaUseCase.
        instance.panoramaUseCase = tracker;
    }

    public static void injectSource(PanoramaConnectionsView instance, PanoramaDependencies source) {
        // The provider called source fills connectionUseCase.
        instance.connectionUseCase = source;
    }

    public static void injectResource(PanoramaConnectionsView instance, CardImageLoader resource) {
        instance.panoramaImageLoader = resource;
    }
}
