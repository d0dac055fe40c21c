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
 * Fills VisualizerBuilderFragment's five fields from providers; field names differ from the
 * injected types, so each injector method names its target field.
 */
public final class VisualizerBuilderFragmentMembersInjector implements MembersInjector<VisualizerBuilderFragment> {
    public final Provider<TourRepositoryBundle> tourRepositoryProvider;
    public final Provider<RepositoryBundle> repositoryProvider;
    public final Provider<PanoramaDependencies> analyticsProvider;
    public final Provider<NadirSources> cacheProvider;
    public final Provider<CardImageLoader> presenterProvider;

    public VisualizerBuilderFragmentMembersInjector(Provider<TourRepositoryBundle> tourRepositoryProvider,
                                                    Provider<RepositoryBundle> repositoryProvider,
                                                    Provider<PanoramaDependencies> analyticsProvider,
                                                    Provider<NadirSources> cacheProvider,
                                                    Provider<CardImageLoader> presenterProvider) {
        this.tourRepositoryProvider = tourRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory used by generated component code.
     */
    public static MembersInjector<VisualizerBuilderFragment> create(
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<RepositoryBundle> repositoryProvider,
            Provider<PanoramaDependencies> analyticsProvider,
            Provider<NadirSources> cacheProvider,
            Provider<CardImageLoader> presenterProvider
    ) {

        return new VisualizerBuilderFragmentMembersInjector(tourRepositoryProvider, repositoryProvider, analyticsProvider, cacheProvider, presenterProvider);
    }

    public static void injectTourRepository(VisualizerBuilderFragment instance, TourRepositoryBundle tourRepository) {
        instance.tourRepository = tourRepository;
    }

    public static void injectRepository(VisualizerBuilderFragment instance, RepositoryBundle repository) {
        instance.panoramaRepository = repository;
    }

    /**
     * PanoramaDependencies goes into poiRepository.
     */
    public static void injectAnalytics(VisualizerBuilderFragment instance, PanoramaDependencies analytics) {
        instance.poiRepository = analytics;
    }

    /**
     * NadirSources goes into routeRepository.
     */
    public static void injectCache(VisualizerBuilderFragment instance, NadirSources cache) {
        instance.routeRepository = cache;
    }

    /**
     * CardImageLoader goes into cacheManager.
     */
    public static void injectPresenter(VisualizerBuilderFragment instance, CardImageLoader presenter) {
        instance.cacheManager = presenter;
    }

    /**
     * Each get() is called once per injected fragment; the assignments do not depend on each
     * other.
     */
    @Override
    public void injectMembers(VisualizerBuilderFragment instance) {
        injectTourRepository(instance, tourRepositoryProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectCache(instance, cacheProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }
}
