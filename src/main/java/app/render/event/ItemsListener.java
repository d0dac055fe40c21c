/*
 * Callback receiving a list of IndexedMesh items once they are loaded.
 */
package app.render.event;

import app.render.uvsphere.IndexedMesh;

import java.util.List;

public interface ItemsListener {
    void onItemsLoaded(List<IndexedMesh> items);
}
