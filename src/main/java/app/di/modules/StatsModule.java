/*
 * Binds a StepFactory, created with its no-argument constructor and scoped @Singleton.
 */
package app.di.modules;

import javax.inject.Singleton;

import app.step.dispatch.StepFactory;
import dagger.Module;
import dagger.Provides;

@Module
public class StatsModule {

    @Provides
    @Singleton
    public StepFactory provideStats() {

        return  new StepFactory();
    }
}
