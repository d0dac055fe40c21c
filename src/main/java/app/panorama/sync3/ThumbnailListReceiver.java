/*
 * Callback that accepts a received list of Panorama objects.
 */
package app.panorama.sync3;

import app.panorama.model5.Panorama;

import java.util.List;

public interface ThumbnailListReceiver {

    void onThumbnailsReceived(List<Panorama> panoramas);
}
