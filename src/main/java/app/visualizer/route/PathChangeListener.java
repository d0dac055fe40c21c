/*
 * Listener receiving a LocationFix before and after each path change.
 */
package app.visualizer.route;

import app.ui.state.LocationFix;

public interface PathChangeListener {
    void onPathChanged(LocationFix before, LocationFix after);
}
