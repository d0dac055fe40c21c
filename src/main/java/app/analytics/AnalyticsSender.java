/*
 * Forwards each named event and its bundle unchanged to the wrapped EventLogger, with no filtering
 * or transformation.
 */
package app.analytics;

import android.os.Bundle;

import app.tracking.logging.EventLogger;

public class AnalyticsSender {

    public EventLogger analytics;

    public AnalyticsSender(EventLogger analytics) {
        this.analytics = analytics;
    }

    public void send(String name, Bundle bundle) {
        analytics.logEvent(name, bundle);
    }

}
