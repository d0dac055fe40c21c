/*
 * Forwards each analytics event, by name with its Bundle of parameters, directly to the
 * FirebaseAnalytics instance given at construction.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {
    public FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(FirebaseAnalytics analytics) {
        firebaseAnalytics = analytics;
    }

    public void logEvent(String event, Bundle bundle) {
        firebaseAnalytics.logEvent(event, bundle);
    }
}
