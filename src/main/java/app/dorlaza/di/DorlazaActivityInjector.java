/*
 * Dagger members injector that copies three dependencies into a ManageDorlazaActivity. The
 * constructor or create stores one provider per dependency. injectMembers calls get on each
 * provider, in nadir, tour, panorama order, and passes the result to a static setter that writes
 * one field. The static setters only assign, so they can also be called directly with ready
 * values.
 */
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
    /**
     * Providers are kept instead of their values, so each injectMembers call asks them again.
     * Whether that yields a fresh or a shared object depends on the binding behind each provider.
     */
    public final Provider<NadirSources> nadirSourcesProvider;
    public final Provider<TourRepositoryBundle> tourRepositoryProvider;
    public final Provider<RepositoryBundle> panoramaRepositoryProvider;

    public DorlazaActivityInjector(
            Provider<NadirSources> nadirSourcesProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<RepositoryBundle> panoramaRepositoryProvider) {
        this.nadirSourcesProvider = nadirSourcesProvider;
        this.tourRepositoryProvider = tourRepositoryProvider;
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    }

    public static MembersInjector<ManageDorlazaActivity> create(
            Provider<NadirSources> nadirSourcesProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<RepositoryBundle> panoramaRepositoryProvider) {
        // Static factory equal to the constructor, with the same argument order.
        return new DorlazaActivityInjector(nadirSourcesProvider, tourRepositoryProvider, panoramaRepositoryProvider);
    }

    @Override
    public void injectMembers(ManageDorlazaActivity instance) {
        injectNadirSources(instance, nadirSourcesProvider.get());
        injectTourRepository(instance,tourRepositoryProvider.get());
        injectPanoramaRepository(instance,panoramaRepositoryProvider.get());
    }

    /**
     * The NadirSources value lands in the field named nadirSources.
     */
    public static void injectNadirSources(ManageDorlazaActivity instance, NadirSources nadirSources) {
        // The activity lives in another package, so this direct write needs the field to stay
        // public.
        instance.nadirSources = nadirSources;
    }

    public static void injectTourRepository(ManageDorlazaActivity instance, TourRepositoryBundle tourRepository) {
        instance.tourRepository = tourRepository;
    }

    public static void injectPanoramaRepository(ManageDorlazaActivity instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }
}
