/*
 * Binds a RequestRouter, built with its no-argument constructor and scoped @Singleton.
 */
package app.di.modules;

import javax.inject.Singleton;

import app.request.routing.RequestRouter;
import dagger.Module;
import dagger.Provides;

@Module
public class StoreModule {

    @Provides
    @Singleton
    public RequestRouter provideStore(){
        return new RequestRouter();
    }
}
