package app.visualizer.di;

import androidx.fragment.app.Fragment;

import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuilderActivity;

import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the activity's repositories and the child injector its fragments use to inject themselves.
 */
public final class VisualizerBuilderActivityInjector implements MembersInjector<VisualizerBuilderActivity> {
    public final Provider<RepositoryBundle> repositoryProvider;
    public final Provider<TourRepositoryBundle> tourRepositoryProvider;
    public final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

    public VisualizerBuilderActivityInjector(
            Provider<RepositoryBundle> repositoryProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.tourRepositoryProvider = tourRepositoryProvider;
        this.childInjectorProvider = childInjectorProvider;
    }

    /**
     * Static factory for generated component code.
     */
    public static MembersInjector<VisualizerBuilderActivity> create(
            Provider<RepositoryBundle> repositoryProvider,
            Provider<TourRepositoryBundle> tourRepositoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        return new VisualizerBuilderActivityInjector(repositoryProvider, tourRepositoryProvider, childInjectorProvider);
    }

    /**
     * Each get() resolves through the provider, scoped or fresh per the binding.
     */
    @Override
    public void injectMembers(VisualizerBuilderActivity instance) {
        injectRepository(instance, repositoryProvider.get());
        injectTourRepository(instance, tourRepositoryProvider.get());
        injectChildInjector(instance, childInjectorProvider.get());
    }

    /**
     * Without this field, fragments hosted here cannot find their injector factory.
     */
    public static void injectChildInjector(VisualizerBuilderActivity instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.androidInjector = injector;
    }

    public static void injectRepository(VisualizerBuilderActivity instance, RepositoryBundle repository) {
        instance.panoramaRepository = repository;
    }

    public static void injectTourRepository(VisualizerBuilderActivity instance, TourRepositoryBundle tourRepository) {
        instance.tourRepository = tourRepository;
    }
}
