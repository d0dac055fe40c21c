/*
 * Declares the root object graph that injects the application, assembled from the listed modules;
 * its @Singleton bindings resolve to one instance per component.
 */
package app.di.component;

import com.brivolin.app.ViewmakeApplication;

import javax.inject.Singleton;

import app.database.module.DatabaseModule;
import app.di.injectors.ActivityBindingModule;
import app.di.injectors.EmptyInjectionModule;
import app.di.injectors.ServiceProviderModule;
import app.di.modules.RepositoryModule;
import app.di.network.ApiModule;
import app.di.root.RootModule;
import service.di.ServiceModule;
import app.data.AppModule;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

/**
 * Analytics, cache, helper, stats and store modules are not listed here; they enter through
 * RepositoryModule's includes, which pull in StatsTrackerModule and CacheModule and, through
 * those, the rest.
 */
@Component(modules = {AndroidInjectionModule.class, ContextModule.class, DatabaseModule.class, ApiModule.class,
        AppModule.class, ServiceProviderModule.class, ActivityBindingModule.class, EmptyInjectionModule.class,
        ServiceModule.class,
        RepositoryModule.class, RootModule.class})
@Singleton
public interface AppComponent extends AndroidInjector<ViewmakeApplication> {

    void inject(ViewmakeApplication application);
}
