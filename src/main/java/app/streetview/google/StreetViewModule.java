/*
 * Dagger module for the Street View side. It turns the qualified Retrofit into the remote service
 * and wraps the injected StreetViewDao in a holder, both scoped @Singleton so a component keeps
 * one of each, and it includes NetworkModule's bindings.
 */
package app.streetview.google;

import com.brivolin.app.resource.database.remote_dao.GoogleStreetViewRemoteService;

import app.di.google.NetworkModule;
import app.di.google.RetrofitQualifier;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module(includes = NetworkModule.class)
public class StreetViewModule {

    @Singleton
    @Provides
    public GoogleStreetViewRemoteService provideStreetViewService(@RetrofitQualifier Retrofit retrofit) {
        return retrofit.create(GoogleStreetViewRemoteService.class);
    }

    @Singleton
    @Provides
    public StreetViewDaoHolder provideStreetViewDaoHolder(StreetViewDao dao){
        return new StreetViewDaoHolder(dao);
    }

}
