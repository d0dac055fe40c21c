/*
 * Dagger members injector for VisualizerBuildFragment that holds three providers. injectMembers
 * pulls one value from each and writes it into the matching field through a static setter. Besides
 * the two repository bundles, it supplies a dagger.android dispatcher that can inject the
 * fragment's child fragments.
 */
package app.visualizer.di;

import androidx.fragment.app.Fragment;

import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;

import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VisualizerBuildFragmentInjector implements MembersInjector<VisualizerBuildFragment> {
    /**
     * Typed on the androidx Fragment, so the dispatcher serves androidx fragments only.
     */
    public final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    public final Provider<RepositoryBundle> panoramaRepositoryProvider;
    public final Provider<TourRepositoryBundle> tourRepositoryProvider;

    public VisualizerBuildFragmentInjector(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<RepositoryBundle> panoramaRepositoryProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
        this.tourRepositoryProvider = tourRepositoryProvider;
    }

    public static MembersInjector<VisualizerBuildFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<RepositoryBundle> panoramaRepositoryProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider) {
        // Same as calling the constructor; the argument order is dispatcher, panorama bundle, tour
        // bundle.
        return new VisualizerBuildFragmentInjector(androidInjectorProvider, panoramaRepositoryProvider, tourRepositoryProvider);
    }

    @Override
    public void injectMembers(VisualizerBuildFragment instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
        // Every get call runs on each injection, so a second injectMembers on the same instance
        // overwrites all three fields.
        injectTourRepository(instance,tourRepositoryProvider.get());
    }

    public static void injectAndroidInjector(VisualizerBuildFragment instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        // VisualizerBuildFragment is in another package, so these direct writes need its fields to
        // be public.
        instance.androidInjector = androidInjector;
    }

    public static void injectPanoramaRepository(VisualizerBuildFragment instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }

    public static void injectTourRepository(VisualizerBuildFragment instance, TourRepositoryBundle tourRepository) {
        instance.tourRepository = tourRepository;
    }
}
