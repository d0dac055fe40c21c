/*
 * Dagger module for this package's data layer. It binds a DAO taken from ViewmakeDatabase, a
 * service that Retrofit generates from the RicohThetaRemoteService interface, and a ThetaBundle
 * that pairs the repository and the client. Each binding is @Singleton, and LocalModule's bindings
 * are included with it.
 */
package app.theta.remote;

import app.di.local.LocalModule;
import app.di.local.LocalRetrofitQualifier;
import app.panorama.dao.RicohThetaDao;

import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.RicohThetaRemoteService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module(includes = LocalModule.class)
public class ThetaModule {

    @Provides
    @Singleton
    public RicohThetaDao provideDao(ViewmakeDatabase db) {
        return db.getCacheDao();
    }

    @Provides
    @Singleton
    public RicohThetaRemoteService provideRemoteService(@LocalRetrofitQualifier Retrofit retrofit) {
        return retrofit.create(RicohThetaRemoteService.class);
    }
    @Provides
    @Singleton
    public ThetaBundle provideBundle(ThetaLocalRepository repository, ThetaRemoteClient client) {
        return new ThetaBundle(repository, client);
    }
}
