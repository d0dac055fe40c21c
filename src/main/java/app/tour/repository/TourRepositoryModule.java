/*
 * Declares the Dagger bindings for the tour layer: the DAO taken from ViewmakeDatabase, the two
 * Retrofit service interfaces built with Retrofit.create, and the bundle of repositories. Each
 * binding is scoped @Singleton, so a component reuses one instance per binding. The provider
 * factories in this package call these methods.
 */
package app.tour.repository;

import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.CheckoutRemoteService;
import com.brivolin.app.resource.database.remote_dao.TourRemoteService;

import app.panorama.dao.TourDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class TourRepositoryModule {

    @Provides
    @Singleton
    public TourDao provideTourDao(ViewmakeDatabase viewmakeDatabase) {
        // Whatever getUserDao() returns is used wherever a TourDao is injected, including
        // TourRepository and TourLocalDataSource.
        return viewmakeDatabase.getUserDao();
    }

    @Provides
    @Singleton
    public TourRemoteService provideTourService(Retrofit retrofit) {
        return retrofit.create(TourRemoteService.class);
    }

    @Provides
    @Singleton
    public CheckoutRemoteService provideCheckoutService(Retrofit retrofit) {
        return retrofit.create(CheckoutRemoteService.class);
    }

    @Provides
    @Singleton
    public TourRepositoryBundle provideTourRepositoryBundle(TourRepository tourRepository,
                                                            TourRemoteRepository tourRemoteRepository, TourLocalDataSource tourLocalDataSource) {
        return new TourRepositoryBundle(tourRepository, tourRemoteRepository, tourLocalDataSource);
    }
}
