/*
 * Fills the injected fields of GeolocalizePanoramasActivity, written in the shape of a Dagger
 * members injector. A component creates one through create with four providers. Each injectMembers
 * call takes one value from each provider and writes it straight into the matching activity field.
 * Each static inject method sets a single field and can also be called on its own.
 */
package app.panorama.geolocalize;

import androidx.fragment.app.Fragment;

import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.tour.repository.TourRepositoryBundle;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GeolocalizePanoramasActivityInjector implements MembersInjector<GeolocalizePanoramasActivity> {
    /**
     * Providers are stored rather than values, so each injectMembers call asks them again. Whether
     * the activity gets a shared or a fresh object depends on how each provider is scoped.
     */
    public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    public final Provider<TourRepositoryBundle> tourRepositoryBundleProvider;
    public final Provider<RepositoryBundle> repositoryBundleProvider;
    public final Provider<PanoramaDependencies> panoramaDependenciesProvider;

    public GeolocalizePanoramasActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<TourRepositoryBundle> tourRepositoryBundleProvider,  Provider<RepositoryBundle> repositoryBundleProvider, Provider<PanoramaDependencies> panoramaDependenciesProvider){
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.tourRepositoryBundleProvider = tourRepositoryBundleProvider;
        this.repositoryBundleProvider = repositoryBundleProvider;
        this.panoramaDependenciesProvider = panoramaDependenciesProvider;
    }

    /**
     * Static factory doing the same as the constructor, returned as the MembersInjector interface
     * type.
     */
    public static MembersInjector<GeolocalizePanoramasActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                                                       Provider<TourRepositoryBundle> tourRepositoryBundleProvider,
                                                                       Provider<RepositoryBundle> repositoryBundleProvider,
                                                                       Provider<PanoramaDependencies> panoramaDependenciesProvider) {
        return new GeolocalizePanoramasActivityInjector(fragmentInjectorProvider, tourRepositoryBundleProvider, repositoryBundleProvider, panoramaDependenciesProvider);
    }

    /**
     * Each of the four assignments touches a different field, so their order does not matter. A
     * provider that throws leaves the fields after it unset.
     */
    @Override
    public void injectMembers(GeolocalizePanoramasActivity instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectTourRepositoryBundle(instance, tourRepositoryBundleProvider.get());
        injectRepositoryBundle(instance, repositoryBundleProvider.get());
        injectPanoramaDependencies(instance, panoramaDependenciesProvider.get());
    }

    /**
     * This assigns the activity's androidInjector field directly, so that field must stay visible
     * to this package or this class will not compile.
     */
    public static void injectFragmentInjector(GeolocalizePanoramasActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.androidInjector = fragmentInjector;
    }

    /**
     * Like the other static setters, this does no null check; whatever the provider returns is
     * stored as is.
     */
    public static void injectTourRepositoryBundle(GeolocalizePanoramasActivity instance, TourRepositoryBundle tourRepositoryBundle) {
        instance.tourRepositoryBundle = tourRepositoryBundle;
    }

    public static void injectRepositoryBundle(GeolocalizePanoramasActivity instance, RepositoryBundle repositoryBundle) {
        instance.repositoryBundle = repositoryBundle;
    }

    public static void injectPanoramaDependencies(GeolocalizePanoramasActivity instance, PanoramaDependencies panoramaDependencies) {
        instance.panoramaDependencies = panoramaDependencies;
    }
}
