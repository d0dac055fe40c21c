/*
 * Binds one RequestDispatcher built from a RequestRouter and an AnalyticsSender; including
 * HelperModule and StoreModule brings in the bindings for both arguments.
 */
package app.di.modules;

import javax.inject.Singleton;

import app.analytics.AnalyticsSender;
import app.request.routing.RequestDispatcher;
import app.request.routing.RequestRouter;
import dagger.Module;
import dagger.Provides;

@Module(includes = {HelperModule.class,StoreModule.class})
public class CacheModule {

    @Provides
    @Singleton
    public RequestDispatcher provideCache(RequestRouter store, AnalyticsSender helperWrapper) {
        return new RequestDispatcher(store,helperWrapper);
    }
}
