/*
 * Copies four dependencies into a ViewPanoramaActivity. The injector holds one provider per
 * dependency, and injectMembers pulls a value from each provider and passes it to a static setter
 * that assigns the matching public field on the activity. The static setters can also be called on
 * their own to set a single field without building an injector.
 */
package app.panorama.loader2;

import com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity;

import app.card.CardImageLoader;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills four fields on the panorama view activity, each provider and
 * setter named after the field it fills.
 */
public final class PanoramaActivityInjector implements MembersInjector<ViewPanoramaActivity> {
    public final Provider<RepositoryBundle> panoramaRepositoryProvider;

    public final Provider<NadirSources> nadirRepositoryProvider;

    public final Provider<CardImageLoader> cardImageLoaderProvider;

    public final Provider<TourRepositoryBundle> tourRepositoryProvider;

    public PanoramaActivityInjector(Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<NadirSources> nadirRepositoryProvider,
                                    Provider<CardImageLoader> cardImageLoaderProvider, Provider<TourRepositoryBundle> tourRepositoryProvider) {
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
        this.nadirRepositoryProvider = nadirRepositoryProvider;
        this.cardImageLoaderProvider = cardImageLoaderProvider;
        this.tourRepositoryProvider = tourRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor; the providers are stored as given and are not
     * queried until injectMembers runs.
     */
    public static MembersInjector<ViewPanoramaActivity> create(Provider<RepositoryBundle> panoramaRepositoryProvider,
                                                               Provider<NadirSources> nadirRepositoryProvider,
                                                               Provider<CardImageLoader> cardImageLoaderProvider,
                                                               Provider<TourRepositoryBundle> tourRepositoryProvider) {
        return new PanoramaActivityInjector(panoramaRepositoryProvider, nadirRepositoryProvider, cardImageLoaderProvider, tourRepositoryProvider);
    }

    @Override
    public void injectMembers(ViewPanoramaActivity instance) {
        // Each provider's get is called here, once per injection, so the provider decides whether
        // the activity receives a shared or a fresh instance; the fields are filled in the order
        // repository bundle, nadir sources, image loader, tour bundle.
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
        injectNadirRepository(instance, nadirRepositoryProvider.get());
        injectCardImageLoader(instance, cardImageLoaderProvider.get());
        injectTourRepository(instance, tourRepositoryProvider.get());
    }

    /**
     * Assigns the field directly; being static, it needs no injector instance and sets only this
     * one dependency.
     */
    public static void injectPanoramaRepository(ViewPanoramaActivity instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }

    /**
     * Same direct assignment as the other setters, for the nadir sources field.
     */
    public static void injectNadirRepository(ViewPanoramaActivity instance, NadirSources nadirRepository) {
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
