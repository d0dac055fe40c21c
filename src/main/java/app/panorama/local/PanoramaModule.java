/*
 * Dagger module for the panorama link feature. It supplies the arrow connection DAO from the app
 * database, the Retrofit-backed remote service, and the PanoramaDependencies bundle. Each binding
 * is @Singleton, so within one component every consumer receives the same instance of each.
 */
package app.panorama.local;

import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.PanoramaArrowConnectionService;

import app.panorama.dao.PanoramaArrowConnectionDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class PanoramaModule {

    @Provides
    @Singleton
    public PanoramaArrowConnectionDao providePanoramaDao(ViewmakeDatabase db) {
        // Reuses the DAO object owned by the database instead of creating a new one.
        return db.getLinkDao();
    }

    @Provides
    @Singleton
    public PanoramaArrowConnectionService providePanoramaArrowService(Retrofit retrofit) {
        // Retrofit builds the implementation from the interface's annotations, so the base URL and
        // client come from whichever Retrofit instance is bound.
        return retrofit.create(PanoramaArrowConnectionService.class);
    }


    @Provides
    @Singleton
    public PanoramaDependencies providePanoramaDependencies(PanoramaLocalRepository repository, PanoramaArrowRemoteDataSource remote, PanoramaLocalDataStore localDataStore) {
        return new PanoramaDependencies(repository, remote, localDataStore);
    }
}
