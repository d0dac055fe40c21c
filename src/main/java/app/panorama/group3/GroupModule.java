/*
 * Dagger module for panorama groups that binds three singletons: the group DAO taken from the
 * database object, a PanoramaGroupService built by Retrofit, and the GroupBundle assembled from
 * injected parts.
 */
package app.panorama.group3;

import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.PanoramaGroupService;

import app.panorama.dao.PanoramaGroupDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class GroupModule {

    @Provides
    @Singleton
    public PanoramaGroupDao provideGroupDao(ViewmakeDatabase database) {
        // The DAO comes from the database's getPhotoDao getter, and its return value is bound as
        // PanoramaGroupDao.
        return database.getPhotoDao();
    }

    @Provides
    @Singleton
    public PanoramaGroupService provideGroupService(Retrofit retrofit) {
        return retrofit.create(PanoramaGroupService.class);
    }

    @Provides
    @Singleton
    public GroupBundle provideGroupBundle(GroupRepository repository, GroupRemoteSource remoteSource, GroupDataSource dataSource) {
        return new GroupBundle(repository, remoteSource, dataSource);
    }
}
