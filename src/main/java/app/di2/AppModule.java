/*
 * Dagger module that wraps the AppComponent passed in at construction and exposes it as a
 * singleton binding for the task graph.
 */
package app.di2;

import app.data.AppComponent;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    public AppComponent dependency;

    public AppModule(AppComponent dependency) {
        this.dependency = dependency;
    }

    @Provides
    @Singleton
    public AppComponent getDependency() {
        return dependency;
    }

}
