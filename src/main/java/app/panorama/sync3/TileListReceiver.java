/*
 * Callback handed a list of Panorama objects once received.
 */
package app.panorama.sync3;

import app.panorama.model5.Panorama;

import java.util.List;

public interface TileListReceiver {

    void onTilesReceived(List<Panorama> panoramas);
}
