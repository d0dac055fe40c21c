/*
 * Lets a loader be handed the panorama list it should work on.
 */
package app.panorama.sync2;

import app.panorama.model5.Panorama;

import java.util.List;

public interface PanoramaListReceiver {
    void setPanoramas(List<Panorama> panoramas);
}
