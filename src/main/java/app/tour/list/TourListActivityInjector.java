/*
 * Fills the dependency fields of a ViewTourListActivity from Dagger providers. injectMembers first
 * sets the two inherited fields through TourBaseActivityInjector's static setters, then sets the
 * rest through this class's own static setters. Because the inherited setters accept this
 * activity, ViewTourListActivity must be a subtype of TourBaseActivity. Every provider is queried
 * once per injection, except the RepositoryBundle provider, which is queried twice.
 */
package app.tour.list;

import com.brivolin.app.activity.tours.list.ViewTourListActivity;

import app.api2.FlowRunner;
import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A Dagger 2 injector for a {@link ViewTourListActivity}. This implementation sets the {@link UserRepository}, {@link RepositoryBundle},
 * {@link TourRepositoryBundle}, {@link CardImageLoader} and {@link FlowRunner} fields.
 */
public final class TourListActivityInjector implements MembersInjector<ViewTourListActivity> {

    public final Provider<UserRepository> repositoryProvider;
    /**
     * Holds the RepositoryBundle provider; the constructor receives it as savedToursProvider.
     */
    public final Provider<RepositoryBundle> tourRepositoryProvider;
    /**
     * Holds the TourRepositoryBundle provider, whose value injectSyncManager stores in
     * tourRepositoryBundle.
     */
    public final Provider<TourRepositoryBundle> syncManagerProvider;
    public final Provider<CardImageLoader> imageLoaderProvider;
    public final Provider<FlowRunner> flowRunnerProvider;

    public TourListActivityInjector(Provider<UserRepository> repositoryProvider,
                                    Provider<RepositoryBundle> savedToursProvider,
                                    Provider<TourRepositoryBundle> syncManagerProvider,
                                    Provider<CardImageLoader> imageLoaderProvider, Provider<FlowRunner> flowRunnerProvider) {

        this.repositoryProvider = repositoryProvider;
        this.tourRepositoryProvider = savedToursProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.flowRunnerProvider = flowRunnerProvider;
    }

    /**
     * Passes its arguments straight to the constructor in the same order; nothing is resolved
     * until injectMembers.
     */
    public static MembersInjector<ViewTourListActivity> create(Provider<UserRepository> repositoryProvider, Provider<RepositoryBundle> repositoryBundleProvider,
                                                               Provider<TourRepositoryBundle> syncManagerProvider,
                                                               Provider<CardImageLoader> imageLoaderProvider, Provider<FlowRunner> flowRunnerProvider) {

        return new TourListActivityInjector(repositoryProvider, repositoryBundleProvider, syncManagerProvider,
                imageLoaderProvider, flowRunnerProvider);
    }

    @Override
    public void injectMembers(ViewTourListActivity instance) {
        TourBaseActivityInjector.injectRepository(instance, repositoryProvider.get());
        // tourRepositoryProvider is read here and again for injectTourRepository, and both setters
        // write a field named repositoryBundle. Whether the two get() calls return the same object
        // depends on the provider's binding.
        TourBaseActivityInjector.injectManager(instance, tourRepositoryProvider.get());
        injectSyncManager(instance, syncManagerProvider.get());
        injectTourRepository(instance, tourRepositoryProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectFlowRunner(instance, flowRunnerProvider.get());
    }

    public static void injectSyncManager(ViewTourListActivity instance, TourRepositoryBundle manager) {
        instance.tourRepositoryBundle = manager;
    }

    /**
     * Takes a RepositoryBundle, which injectMembers obtains from tourRepositoryProvider.
     */
    public static void injectTourRepository(ViewTourListActivity instance, RepositoryBundle bundle) {
        instance.repositoryBundle = bundle;
    }

    public static void injectImageLoader(ViewTourListActivity instance, CardImageLoader imageLoader) {
        instance.cardImageLoader = imageLoader;
    }

    public static void injectFlowRunner(ViewTourListActivity instance, FlowRunner flowRunner) {
        instance.flowRunner = flowRunner;
    }
}
