/*
 * Builds a Request for each action through StepFactory and logs the request's event name and
 * Bundle as one analytics event; run sends nothing itself.
 */
package app.step.dispatch;

import app.analytics2.AnalyticsTracker;
import app.api.request.action.RequestAction;
import app.request.api.Request;

public class StepRunner {
    public StepFactory factory;
    public AnalyticsTracker analytics;

    public StepRunner(StepFactory stepFactory, AnalyticsTracker analyticsTracker) {
        factory = stepFactory;
        analytics = analyticsTracker;
    }

    public void run(RequestAction action) {
        Request request = factory.createStep(action);
        analytics.logEvent(request.getEventName(), request.getBundle());
    }
}
