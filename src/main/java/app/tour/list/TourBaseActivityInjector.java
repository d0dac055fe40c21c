/*
 * Fills the two dependency fields of a TourBaseActivity from Dagger providers: injectMembers takes
 * one value from each provider and passes it to a static setter. TourListActivityInjector calls
 * these same static setters for the fields its activity inherits.
 */
package app.tour.list;

import com.brivolin.app.activity.tours.list.TourBaseActivity;

import app.panorama.data.RepositoryBundle;
import app.user.repo.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A Dagger 2 injector for a {@link TourBaseActivity}. This implementation sets the {@link UserRepository} and {@link RepositoryBundle} fields.
 */
public final class TourBaseActivityInjector  implements MembersInjector<TourBaseActivity> {

    public final Provider<UserRepository> repositoryProvider;
    public final Provider<RepositoryBundle> managerProvider;
    public TourBaseActivityInjector(Provider<UserRepository> repositoryProvider,
                                    Provider<RepositoryBundle> managerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Static factory; it only wraps the two providers, and no value is fetched until injectMembers
     * runs.
     */
    public static MembersInjector<TourBaseActivity> create(Provider<UserRepository> repositoryProvider,
                                                           Provider<RepositoryBundle> managerProvider) {
        return new TourBaseActivityInjector(repositoryProvider, managerProvider);
    }

    @Override
    public void injectMembers(TourBaseActivity instance) {
        // Each get() is resolved at injection time, so whether the activity receives a shared or a
        // fresh object depends on how the provider was bound.
        injectRepository(instance, repositoryProvider.get());
        injectManager(instance, managerProvider.get());

    }

    /**
     * Writes the field directly, with no null check.
     */
    public static void injectRepository(TourBaseActivity instance, UserRepository repository) {
        instance.userRepository = repository;

    }
   public static void injectManager(TourBaseActivity instance, RepositoryBundle manager) {
        instance.repositoryBundle = manager;
   }
}
