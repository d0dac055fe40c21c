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

    public final Provider<CardImageLoader> preferencesProvider;

    public final Provider<TourRepositoryBundle> fileProvider;

    /**
     * Keeps providers rather than instances, so each injection asks the provider again.
     */
    public PanoramaActivityInjector(Provider<RepositoryBundle> presenterProvider, Provider<NadirSources> repositoryProvider,
                                    Provider<CardImageLoader> preferencesProvider, Provider<TourRepositoryBundle> fileProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.fileProvider = fileProvider;
    }

    public static MembersInjector<ViewPanoramaActivity> create(Provider<RepositoryBundle> presenterProvider,
                                                               Provider<NadirSources> repositoryProvider,
                                                               Provider<CardImageLoader> preferencesProvider,
                                                               Provider<TourRepositoryBundle> fileProvider) {
        return new PanoramaActivityInjector(presenterProvider, repositoryProvider, preferencesProvider, fileProvider);
    }

    /**
     * Each provider is asked once per injection; a scoped provider may return the same instance
     * every time.
     */
    @Override
    public void injectMembers(ViewPanoramaActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectFileManager(instance, fileProvider.get());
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
     * Stores the card image loader into the activity's sessionManager field.
     */
    public static void injectPreferences(ViewPanoramaActivity instance, CardImageLoader sessionManager) {
        instance.sessionManager = sessionManager;
    }

    /**
     * Stores the tour repository bundle into the activity's nadirStore field.
     */
    public static void injectFileManager(ViewPanoramaActivity instance, TourRepositoryBundle nadirStore) {
        instance.nadirStore = nadirStore;
    }
}
