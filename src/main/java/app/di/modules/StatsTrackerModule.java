/*
 * Binds one StepRunner from a StepFactory and an AnalyticsTracker; including AnalyticsModule and
 * StatsModule pulls in the bindings for both arguments.
 */
package app.di.modules;

import javax.inject.Singleton;

import app.analytics2.AnalyticsTracker;
import app.step.dispatch.StepFactory;
import app.step.dispatch.StepRunner;
import dagger.Module;
import dagger.Provides;

@Module(includes = {AnalyticsModule.class,StatsModule.class})
public class StatsTrackerModule {

    @Provides
    @Singleton
    public StepRunner provideStatsTracker(StepFactory statsManager, AnalyticsTracker eventTracker) {
        return new StepRunner(statsManager,eventTracker);
    }
}
