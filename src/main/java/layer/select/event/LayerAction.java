/*
 * Immutable event that pairs an action kind with the PanoramaRecord it concerns, for delivery to a
 * LayerSelectListener.
 */
package layer.select.event;

import app.model.tour.changes.PanoramaRecord;

public class LayerAction {

    public enum LayerActionType {
        PANORAMA_GROUP, PANORAMA_LAYER, GEOLOCALIZATION_REMOVED, HIGHLIGHT, RESTORE
    }

    public final LayerActionType type;
    /**
     * The constructor stores whatever record it is given without checking it.
     */
    public final PanoramaRecord payload;

    public LayerAction(LayerActionType type, PanoramaRecord payload) {
        this.type = type;
        this.payload = payload;
    }

    public PanoramaRecord getPayload() {
        return payload;
    }

    public LayerActionType getType() {
        return type;
    }

}
