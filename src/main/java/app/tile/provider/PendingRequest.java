/*
 * Holds the three arguments of a TileLoader.requestTile call that found its pool full, so that
 * flushPending can replay it later.
 */
package app.tile.provider;

import app.render.event.ResourceListener;

public class PendingRequest {

    public ResourceListener callback;
    /**
     * The sub-batch key handed back to the callback, not the pool key, which comes from the
     * request.
     */
    public String key;
    public TileRequest request;

    public PendingRequest(String key, TileRequest request, ResourceListener callback) {
        this.key = key;
        this.request = request;
        this.callback = callback;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ResourceListener getCallback() {
        return callback;
    }

    public String getKey() {
        return key;
    }

    public TileRequest getRequest() {
        return request;
    }

    public void setRequest(TileRequest request) {
        this.request = request;
    }

    public void setCallback(ResourceListener callback) {
        this.callback = callback;
    }

}
