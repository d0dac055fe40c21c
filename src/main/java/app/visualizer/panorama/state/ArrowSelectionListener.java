/*
 * Callback invoked with the pose whose arrow was selected.
 */
package app.visualizer.panorama.state;

import app.panorama.model5.Panorama;

public interface ArrowSelectionListener {
    void onArrowSelected(
            Panorama pose);
}
