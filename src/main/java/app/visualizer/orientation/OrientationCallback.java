/*
 * Callback that receives a LoadState when a result is reported to it.
 */
package app.visualizer.orientation;

import app.ui.state.LoadState;

public interface OrientationCallback {
    void onResult(LoadState request);
}
