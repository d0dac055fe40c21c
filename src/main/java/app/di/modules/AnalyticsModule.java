/*
 * Binds FirebaseAnalytics from a Context and builds an AnalyticsTracker on top of it, both scoped
 * @Singleton.
 */
package app.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Singleton;

import app.analytics2.AnalyticsTracker;
import dagger.Module;
import dagger.Provides;

@Module
public class AnalyticsModule {


    @Provides
    @Singleton
    public FirebaseAnalytics provideFirebaseAnalytics(Context context){
        // Needs the Context binding, which ContextModule supplies to the component.
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    public AnalyticsTracker provideAnalyticsHelper(FirebaseAnalytics firebaseAnalytics){

        return new AnalyticsTracker(firebaseAnalytics);
    }
}
