/*
 * Thin wrapper that passes each event name and parameter bundle straight to a single
 * FirebaseAnalytics instance.
 */
package app.tracking.logging;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends named analytics events with their parameters to Firebase Analytics.
 */
public class EventLogger {

    public final FirebaseAnalytics analytics;

    public EventLogger(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Convenience factory that uses the shared FirebaseAnalytics instance obtained from the
     * context.
     */
    public static EventLogger create(Context context) {
        return new EventLogger(FirebaseAnalytics.getInstance(context));
    }

    public void logEvent(String name, Bundle params) {
        analytics.logEvent(name, params);
    }
}
