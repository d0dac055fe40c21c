/*
 * Callback that receives the delivered list of Layer recordings.
 */
package app.panorama.sync3;

import app.panorama.model5.Layer;

import java.util.List;

public interface FrameListReceiver {

    void onFramesReceived(List<Layer> recordings);
}
