/*
 * Callback receiving a TileRequest along with its name.
 */
package app.render.event;

import app.tile.provider.TileRequest;

public interface ResourceListener {
    void onResourceReady(String name, TileRequest tileRequest);
}
