/*
 * Dagger module supplying the Nadir DAO from the database, the remote service from Retrofit, and
 * the NadirSources bundle. Each binding is @Singleton, so within a component every dependent
 * shares one instance.
 */
package app.nadir.repository;

import app.panorama.dao.NadirDao;

import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.NadirRemoteService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class NadirModule {

    @Provides
    @Singleton
    public NadirDao provideNadirDao(ViewmakeDatabase mDatabase) {
        return mDatabase.getLayerDao();
    }

    @Provides
    @Singleton
    public NadirRemoteService provideNadirRemoteService(Retrofit retrofit) {
        // Retrofit builds the implementation from the annotations on the NadirRemoteService
        // interface.
        return retrofit.create(NadirRemoteService.class);
    }

    @Provides
    @Singleton
    public NadirSources provideNadirSources(
            NadirRepository repository,
            NadirRemoteSource remoteSource,
            NadirLocalSource localSource
    ){
        return new NadirSources(repository, remoteSource, localSource);
    }
}
