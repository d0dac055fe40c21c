/*
 * Receives a local and a remote panorama list together in one call.
 */
package app.panorama.sync2;

import app.panorama.model5.Panorama;

import java.util.List;

public interface PanoramaResultCallback {
    void onResult(List<Panorama> local, List<Panorama> remote);
}
