/*
 * Dagger members injector for PanoramaConnectionsView that holds three providers and, when
 * injectMembers runs, takes one value from each and assigns it to a field of the view. The
 * RepositoryBundle goes to panoramaUseCase, the PanoramaDependencies to connectionUseCase and the
 * CardImageLoader to panoramaImageLoader. The static inject methods are public, so generated
 * component code can set a single field directly without an injector instance.
 */
package app.panorama.connection2;

import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PanoramaConnectionsViewMembersInjector implements MembersInjector<PanoramaConnectionsView> {
    public final Provider<RepositoryBundle> trackerProvider;
    public final Provider<PanoramaDependencies> sourceProvider;
    public final Provider<CardImageLoader> resourceProvider;

    public PanoramaConnectionsViewMembersInjector(Provider<RepositoryBundle> trackerProvider, Provider<PanoramaDependencies> sourceProvider, Provider<CardImageLoader> resourceProvider) {
        this.trackerProvider = trackerProvider;
        this.sourceProvider = sourceProvider;
        this.resourceProvider = resourceProvider;
    }

    public static MembersInjector<PanoramaConnectionsView> create(Provider<RepositoryBundle> trackerProvider, Provider<PanoramaDependencies> sourceProvider, Provider<CardImageLoader> resourceProvider) {
        return new PanoramaConnectionsViewMembersInjector(trackerProvider, sourceProvider, resourceProvider);
    }

    @Override
    public void injectMembers(PanoramaConnectionsView instance) {
        // Each get() happens at injection time, so the provider's own scoping decides whether the
        // view receives a shared instance or a new one.
        injectTracker(instance, trackerProvider.get());
        injectSource(instance, sourceProvider.get());
        injectResource(instance, resourceProvider.get());
    }

    public static void injectTracker(PanoramaConnectionsView instance, RepositoryBundle tracker) {
        instance.panoramaUseCase = tracker;
    }

    public static void injectSource(PanoramaConnectionsView instance, PanoramaDependencies source) {
        instance.connectionUseCase = source;
    }

    public static void injectResource(PanoramaConnectionsView instance, CardImageLoader resource) {
        instance.panoramaImageLoader = resource;
    }
}
