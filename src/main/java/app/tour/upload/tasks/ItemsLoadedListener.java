/*
 * Callback that receives a loaded list of Nadir items.
 */
package app.tour.upload.tasks;

import app.panorama.model5.Nadir;

import java.util.List;

public interface ItemsLoadedListener {

    void onLoaded(List<Nadir> loaded);
}
