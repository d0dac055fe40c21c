/*
 * Binds an EventLogger made from the Context, then wraps that logger binding in an
 * AnalyticsSender, each marked @Singleton.
 */
package app.di.modules;

import android.content.Context;

import javax.inject.Singleton;

import app.analytics.AnalyticsSender;
import app.tracking.logging.EventLogger;
import dagger.Module;
import dagger.Provides;

@Module
public class HelperModule {

    @Provides
    @Singleton
    public EventLogger provideHelper(Context  context){
        return  EventLogger.create(context);
    }

    @Provides
    @Singleton
    public AnalyticsSender provideHelperWrapper(EventLogger helper){
        // Receives the EventLogger bound by provideHelper above.
        return  new AnalyticsSender(helper);
    }
}
