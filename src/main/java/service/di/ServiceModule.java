/*
 * Dagger module that builds a CardImageLoader from three repository dependencies.
 */
package service.di;

import app.card.CardImageLoader;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {
    @Provides
    public CardImageLoader provideService(RepositoryBundle repositoryBundle,
                                          NadirSources nadirSources,
                                          TourRepositoryBundle tourRepositoryBundle) {
        return new CardImageLoader(repositoryBundle, nadirSources, tourRepositoryBundle);
    }
}
