/*
 * Dagger module that turns the database and Retrofit into the panorama DAO and remote service, and
 * groups the three repository pieces into one RepositoryBundle; @Singleton asks for one instance
 * of each per scoped component.
 */
package app.panorama.data;

import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.PanoramaRemoteService;

import app.panorama.dao.PanoramaDao;

import retrofit2.Retrofit;

@dagger.Module
public class AppModule {
    @dagger.Provides @javax.inject.Singleton public PanoramaDao provideDao(ViewmakeDatabase database) {
        // The DAO is whatever the database's getGroupDao method returns.
        return database.getGroupDao();
    }

    @dagger.Provides
    @javax.inject.Singleton
    public PanoramaRemoteService provideRemoteService (Retrofit retrofit) {
        // Retrofit generates the service implementation from the interface's annotations.
        return retrofit.create(PanoramaRemoteService.class);
    } // ссылка для получение доступа к  сервису

    @dagger.Provides
    @javax.inject.Singleton
    public RepositoryBundle provideBundle(ItemRepository aPanoramaRepository, PanoramaRemoteDataSource aRemoteDataSource, LocalItemStore aPanoramaLocalDataSource) {
        return new RepositoryBundle(aPanoramaRepository, aRemoteDataSource, aPanoramaLocalDataSource);
    }
}
