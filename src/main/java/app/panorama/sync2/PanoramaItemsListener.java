/*
 * Setter interface through which a task receives the panoramas it should process.
 */
package app.panorama.sync2;

import app.panorama.model5.Panorama;

import java.util.List;

public interface PanoramaItemsListener {

    void setItems(List<Panorama> items);
}
