package app.visualizer.di;

import androidx.fragment.app.Fragment;

import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;

import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's child injector and its repository fields; fields must be visible to this
 * package or class.
 */
public final class VisualizerBuildFragmentInjector implements MembersInjector<VisualizerBuildFragment> {
    public final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
    public final Provider<RepositoryBundle> repositoryProvider;
    public final Provider<TourRepositoryBundle> tourRepositoryProvider;

    public VisualizerBuildFragmentInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
            Provider<RepositoryBundle> repositoryProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider) {
        this.childInjectorProvider = childInjectorProvider;
        this.repositoryProvider = repositoryProvider;
        this.tourRepositoryProvider = tourRepositoryProvider;
    }

    /**
     * Static factory for generated component code.
     */
    public static MembersInjector<VisualizerBuildFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
            Provider<RepositoryBundle> repositoryProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider) {
        return new VisualizerBuildFragmentInjector(childInjectorProvider, repositoryProvider, tourRepositoryProvider);
    }

    /**
     * Order follows the provider list; the assignments do not depend on each other.
     */
    @Override
    public void injectMembers(VisualizerBuildFragment instance) {
        injectChildInjector(instance, childInjectorProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectTourRepository(instance,tourRepositoryProvider.get());
    }

    /**
     * The child injector lets nested fragments of this fragment be injected through its map of
     * factories.
     */
    public static void injectChildInjector(VisualizerBuildFragment instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.androidInjector = injector;
    }

    public static void injectRepository(VisualizerBuildFragment instance, RepositoryBundle repository) {
        instance.panoramaRepository = repository;
    }

    public static void injectTourRepository(VisualizerBuildFragment instance, TourRepositoryBundle tourRepository) {
        instance.tourRepository = tourRepository;
    }
}
