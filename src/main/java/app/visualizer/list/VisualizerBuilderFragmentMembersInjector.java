/*
 * Dagger members injector that fills five fields of a VisualizerBuilderFragment: two repository
 * bundles, panorama dependencies, nadir sources and a card image loader. The constructor or create
 * keeps one provider per field. injectMembers asks each provider once, in declaration order, then
 * passes the value to the static setter for that field. The setters only assign, so they can also
 * be called directly with prepared objects.
 */
package app.visualizer.list;

import com.brivolin.app.activity.edit_area.visualizer.builder.VisualizerBuilderFragment;

import app.card.CardImageLoader;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills VisualizerBuilderFragment's five fields from providers; each injector method is named
 * after its target field.
 */
public final class VisualizerBuilderFragmentMembersInjector implements MembersInjector<VisualizerBuilderFragment> {
    /**
     * Providers are kept instead of their values, so each injectMembers call asks them again.
     */
    public final Provider<TourRepositoryBundle> tourRepositoryProvider;
    public final Provider<RepositoryBundle> panoramaRepositoryProvider;
    public final Provider<PanoramaDependencies> panoramaDependenciesProvider;
    public final Provider<NadirSources> nadirSourcesProvider;
    public final Provider<CardImageLoader> imageLoaderProvider;

    public VisualizerBuilderFragmentMembersInjector(Provider<TourRepositoryBundle> tourRepositoryProvider,
                                                    Provider<RepositoryBundle> panoramaRepositoryProvider,
                                                    Provider<PanoramaDependencies> panoramaDependenciesProvider,
                                                    Provider<NadirSources> nadirSourcesProvider,
                                                    Provider<CardImageLoader> imageLoaderProvider) {
        this.tourRepositoryProvider = tourRepositoryProvider;
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
        this.panoramaDependenciesProvider = panoramaDependenciesProvider;
        this.nadirSourcesProvider = nadirSourcesProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<VisualizerBuilderFragment> create(
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<RepositoryBundle> panoramaRepositoryProvider,
            Provider<PanoramaDependencies> panoramaDependenciesProvider,
            Provider<NadirSources> nadirSourcesProvider,
            Provider<CardImageLoader> imageLoaderProvider
    ) {

        // Only delegates to the constructor; no provider is called until injectMembers. All five
        // parameter types differ, so a swapped argument fails to compile.
        return new VisualizerBuilderFragmentMembersInjector(tourRepositoryProvider, panoramaRepositoryProvider, panoramaDependenciesProvider, nadirSourcesProvider, imageLoaderProvider);
    }

    public static void injectTourRepository(VisualizerBuilderFragment instance, TourRepositoryBundle tourRepository) {
        // The fragment is in another package, so every field written by these setters must be
        // public.
        instance.tourRepository = tourRepository;
    }

    public static void injectPanoramaRepository(VisualizerBuilderFragment instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }

    /**
     * PanoramaDependencies goes into panoramaDependencies.
     */
    public static void injectPanoramaDependencies(VisualizerBuilderFragment instance, PanoramaDependencies panoramaDependencies) {
        instance.panoramaDependencies = panoramaDependencies;
    }

    /**
     * NadirSources goes into nadirSources.
     */
    public static void injectNadirSources(VisualizerBuilderFragment instance, NadirSources nadirSources) {
        instance.nadirSources = nadirSources;
    }

    /**
     * CardImageLoader goes into imageLoader.
     */
    public static void injectImageLoader(VisualizerBuilderFragment instance, CardImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @Override
    public void injectMembers(VisualizerBuilderFragment instance) {
        // The order is tour bundle, panorama bundle, dependencies, nadir sources, image loader. If
        // a provider throws, the fields set before it stay set and the rest stay unchanged.
        injectTourRepository(instance, tourRepositoryProvider.get());
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
        injectPanoramaDependencies(instance, panoramaDependenciesProvider.get());
        injectNadirSources(instance, nadirSourcesProvider.get());
        // Running injectMembers again overwrites all five fields with fresh provider results.
        injectImageLoader(instance, imageLoaderProvider.get());
    }
}
