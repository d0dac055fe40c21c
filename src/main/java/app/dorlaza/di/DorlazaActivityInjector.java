package app.dorlaza.di;

import com.brivolin.app.activity.edit_area.manage_dorlaza.ManageDorlazaActivity;

import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three repository fields of ManageDorlazaActivity from Dagger providers; each injection
 * sets exactly one field.
 */
public final class DorlazaActivityInjector implements MembersInjector<ManageDorlazaActivity> {
    public final Provider<NadirSources> settingsProvider;
    public final Provider<TourRepositoryBundle> tourRepositoryProvider;
    public final Provider<RepositoryBundle> repositoryProvider;

    public DorlazaActivityInjector(
            Provider<NadirSources> settingsProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<RepositoryBundle> repositoryProvider) {
        this.settingsProvider = settingsProvider;
        this.tourRepositoryProvider = tourRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static factory so generated component code can build the injector without calling the
     * constructor.
     */
    public static MembersInjector<ManageDorlazaActivity> create(
            Provider<NadirSources> settingsProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<RepositoryBundle> repositoryProvider) {
        return new DorlazaActivityInjector(settingsProvider, tourRepositoryProvider, repositoryProvider);
    }

    /**
     * Every injection calls get() on its provider, so unscoped bindings yield a fresh instance per
     * injected activity.
     */
    @Override
    public void injectMembers(ManageDorlazaActivity instance) {
        injectSettings(instance, settingsProvider.get());
        injectTourRepository(instance,tourRepositoryProvider.get());
        injectRepository(instance,repositoryProvider.get());
    }

    /**
     * The NadirSources value lands in the field named dataManager.
     */
    public static void injectSettings(ManageDorlazaActivity instance, NadirSources nadirSources) {
        instance.dataManager = nadirSources;
    }

    public static void injectTourRepository(ManageDorlazaActivity instance, TourRepositoryBundle tourRepository) {
        instance.tourRepository = tourRepository;
    }

    public static void injectRepository(ManageDorlazaActivity instance, RepositoryBundle repository) {
        instance.panoramaRepository = repository;
    }
}
