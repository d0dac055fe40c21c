package app.panorama.loader2;

import com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity;

import app.card.CardImageLoader;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills four fields on the panorama view activity; field names differ
 * from provider names, so check each pairing below.
 */
public final class PanoramaActivityInjector implements MembersInjector<ViewPanoramaActivity> {
    public final Provider<RepositoryBundle> presenterProvider;

    public final Provider<NadirSources> repositoryProvider;

    public final Provider<CardImageLoader> cardImageLoaderProvider;

    public final Provider<TourRepositoryBundle> tourRepositoryProvider;

    /**
     * Keeps providers rather than instances, so each injection asks the provider again.
     */
    public PanoramaActivityInjector(Provider<RepositoryBundle> presenterProvider, Provider<NadirSources> repositoryProvider,
                                    Provider<CardImageLoader> cardImageLoaderProvider, Provider<TourRepositoryBundle> tourRepositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
        this.cardImageLoaderProvider = cardImageLoaderProvider;
        this.tourRepositoryProvider = tourRepositoryProvider;
    }

    public static MembersInjector<ViewPanoramaActivity> create(Provider<RepositoryBundle> presenterProvider,
                                                               Provider<NadirSources> repositoryProvider,
                                                               Provider<CardImageLoader> cardImageLoaderProvider,
                                                               Provider<TourRepositoryBundle> tourRepositoryProvider) {
        return new PanoramaActivityInjector(presenterProvider, repositoryProvider, cardImageLoaderProvider, tourRepositoryProvider);
    }

    /**
     * Each provider is asked once per injection; a scoped provider may return the same instance
     * every time.
     */
    @Override
    public void injectMembers(ViewPanoramaActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectCardImageLoader(instance, cardImageLoaderProvider.get());
        injectTourRepository(instance, tourRepositoryProvider.get());
    }

    /**
     * Stores the repository bundle into the activity's panoramaRepository field.
     */
    public static void injectPresenter(ViewPanoramaActivity instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }

    /**
     * Stores the nadir sources into the activity's nadirRepository field.
     */
    public static void injectRepository(ViewPanoramaActivity instance, NadirSources nadirRepository) {
        instance.nadirRepository = nadirRepository;
    }

    /**
     * Stores the card image loader into the activity's cardImageLoader field.
     */
    public static void injectCardImageLoader(ViewPanoramaActivity instance, CardImageLoader cardImageLoader) {
        instance.cardImageLoader = cardImageLoader;
    }

    /**
     * Stores the tour repository bundle into the activity's tourRepository field.
     */
    public static void injectTourRepository(ViewPanoramaActivity instance, TourRepositoryBundle tourRepository) {
        instance.tourRepository = tourRepository;
    }
}
