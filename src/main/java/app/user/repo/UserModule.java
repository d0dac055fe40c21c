/*
 * Declares the singleton-scoped bindings for the user layer: the dao is the database's sync dao,
 * the remote service is a Retrofit proxy of UserRemoteService, and the repository bundles the
 * cache, the remote and the record cache.
 */
package app.user.repo;

import app.panorama.dao.UserDao;

import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class UserModule {

    @Singleton
    @Provides
    public UserDao provideUserDao(ViewmakeDatabase database) {
        return database.getSyncDao();
    }

    @Singleton
    @Provides
    public UserRemoteService provideUserRemoteService(Retrofit retrofitInstance) {
        return retrofitInstance.create(UserRemoteService.class);
    }

    @Singleton
    @Provides
    public UserRepository provideUserRepository(UserCache cache, UserRemote remote, UserRecordCache recordCache) {
        return new UserRepository(cache, remote, recordCache);
    }
}
