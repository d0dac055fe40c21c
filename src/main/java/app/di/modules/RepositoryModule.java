/*
 * Binds one FlowRunner built from a StepRunner and a RequestDispatcher; its includes bring in
 * StatsTrackerModule and CacheModule, which bind those two arguments.
 */
package app.di.modules;

import javax.inject.Singleton;

import app.request.routing.RequestDispatcher;
import app.api2.FlowRunner;
import app.step.dispatch.StepRunner;
import dagger.Module;
import dagger.Provides;

@Module(includes = {StatsTrackerModule.class,CacheModule.class})
public class RepositoryModule {

    @Provides
    @Singleton
    public FlowRunner provideRepository(StepRunner dataSource, RequestDispatcher cache) {
        return new FlowRunner(dataSource,cache);
    }
}
