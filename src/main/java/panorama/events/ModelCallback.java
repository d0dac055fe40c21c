/*
 * Receives a PanoramasGroup through onModelUpdate, one group per call.
 */
package panorama.events;

import app.panorama.model5.PanoramasGroup;

public interface ModelCallback {
    void onModelUpdate(PanoramasGroup panoramasGroup);
}
