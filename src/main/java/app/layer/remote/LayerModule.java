/*
 * Dagger module for layers that binds three singletons. It takes the DAO from the database object,
 * creates the LayerService through Retrofit, and assembles LayerBundle from the injected
 * repository, remote source and data source.
 */
package app.layer.remote;

import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.LayerService;

import app.panorama.dao.LayerDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class LayerModule {

    @Provides
    @Singleton
    public LayerDao provideLayerDao(ViewmakeDatabase database) {
        return database.getPanoramaDao();
    }

    @Provides
    @Singleton
    public LayerService provideLayerService(Retrofit retrofit) {
        // Retrofit builds an implementation of the LayerService interface from the interface's
        // annotations.
        return retrofit.create(LayerService.class);
    }

    @Provides
    @Singleton
    public LayerBundle provideLayerBundle(LayerRepository layerRepository, LayerRemoteSource remoteSource, LayerDataSource dataSource) {
        return new LayerBundle(layerRepository, remoteSource, dataSource);
    }

}
