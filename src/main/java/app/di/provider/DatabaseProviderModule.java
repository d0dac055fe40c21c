/*
 * Dagger module that provides three singletons. They are an ExtraDataService built by Retrofit,
 * the PanoramaFolderDao returned by ViewmakeDatabase.getTourDao, and a ProviderPair bundling the
 * injected DataSyncPresenter and CountryRemoteRepository.
 */
package app.di.provider;

import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.ExtraDataService;

import app.panorama.dao.PanoramaFolderDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class DatabaseProviderModule {

    @Provides
    @Singleton
    public ExtraDataService provideExtraDataService(Retrofit retrofit) {
        // Retrofit.create generates an implementation of the ExtraDataService interface at run
        // time.
        return retrofit.create(ExtraDataService.class);
    }

    @Provides
    @Singleton
    public PanoramaFolderDao provideDatabaseDao(ViewmakeDatabase database) {
        return database.getTourDao();
    }

    @Provides
    @Singleton
    public ProviderPair provideProviderPair(DataSyncPresenter presenter, CountryRemoteRepository repository) {
        return new ProviderPair(presenter, repository);
    }

}
