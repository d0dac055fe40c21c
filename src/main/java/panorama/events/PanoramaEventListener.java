/*
 * Receives an ItemListHolder from the geolocalize package through onPanoramaEvent.
 */
package panorama.events;

import app.panorama.geolocalize.ItemListHolder;

public interface PanoramaEventListener {
    void onPanoramaEvent(ItemListHolder itemListHolder);
}
