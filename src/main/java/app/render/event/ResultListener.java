/*
 * Callback receiving a named TileRequest result, with the same shape as ResourceListener.
 */
package app.render.event;

import app.tile.provider.TileRequest;

public interface ResultListener {
    void onResult(String name, TileRequest tileRequest);
}
