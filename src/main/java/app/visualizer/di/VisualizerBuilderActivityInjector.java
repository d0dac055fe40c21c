/*
 * Dagger members injector for VisualizerBuilderActivity. The constructor or create stores its
 * three providers. injectMembers fetches the panorama bundle, then the tour bundle, then the
 * fragment dispatcher, handing each to a static setter that assigns one field.
 */
package app.visualizer.di;

import androidx.fragment.app.Fragment;

import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuilderActivity;

import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VisualizerBuilderActivityInjector implements MembersInjector<VisualizerBuilderActivity> {
    public final Provider<RepositoryBundle> panoramaRepositoryProvider;
    public final Provider<TourRepositoryBundle> tourRepositoryProvider;
    /**
     * Dispatcher typed on the androidx Fragment, used for injecting androidx fragments.
     */
    public final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

    public VisualizerBuilderActivityInjector(
            Provider<RepositoryBundle> panoramaRepositoryProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
        this.tourRepositoryProvider = tourRepositoryProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<VisualizerBuilderActivity> create(
            Provider<RepositoryBundle> panoramaRepositoryProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
        // Same as the constructor. The argument order differs from
        // VisualizerBuildFragmentInjector's, so calls to the two must not be written the same way.
        return new VisualizerBuilderActivityInjector(panoramaRepositoryProvider, tourRepositoryProvider, androidInjectorProvider);
    }

    @Override
    public void injectMembers(VisualizerBuilderActivity instance) {
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
        injectTourRepository(instance, tourRepositoryProvider.get());
        // Nothing here checks the provided value; whatever get returns is written as is.
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectAndroidInjector(VisualizerBuilderActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        // Direct writes into a class of another package need these fields to be public.
        instance.androidInjector = androidInjector;
    }

    public static void injectPanoramaRepository(VisualizerBuilderActivity instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }

    public static void injectTourRepository(VisualizerBuilderActivity instance, TourRepositoryBundle tourRepository) {
        instance.tourRepository = tourRepository;
    }
}
