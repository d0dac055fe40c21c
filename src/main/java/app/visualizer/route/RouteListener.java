/*
 * Listener handed each new SessionState when the route is updated.
 */
package app.visualizer.route;

import app.ui.state.SessionState;

public interface RouteListener {
    void onRouteUpdated(SessionState session);
}
