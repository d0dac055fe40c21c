/*
 * Setter interface that gives a task its downloads panorama list.
 */
package app.panorama.sync2;

import app.panorama.model5.Panorama;

import java.util.List;

public interface ItemsListener {

    void setDownloads(List<Panorama> downloads);
}
