/*
 * Receives a finished list of panoramas through a single callback method.
 */
package app.panorama.sync2;

import app.panorama.model5.Panorama;

import java.util.List;

public interface PanoramaListConsumer {
    void onPanoramaList(List<Panorama> panoramas);
}
