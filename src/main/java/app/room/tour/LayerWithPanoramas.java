/*
 * Pairs a Layer row with its panoramas, which Room fetches through a relation after it has read
 * the layer.
 */
package app.room.tour;

import androidx.room.Embedded;
import androidx.room.Relation;

import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;

import java.util.List;

public class LayerWithPanoramas {

    @Embedded
    public Layer layer;

    /**
     * A panorama belongs to this list when its panorama_layer_id equals the layer's layer_id.
     */
    @Relation(parentColumn = "layer_id", entityColumn = "panorama_layer_id")
    public List<Panorama> panoramas;

    public LayerWithPanoramas() {
    }

    public Layer getLayer() {
        return layer;
    }

    public List<Panorama> getPanoramas() {
        return panoramas;
    }

    public void setLayer(Layer layer) {
        this.layer = layer;
    }

    public void setPanoramas(List<Panorama> panoramas) {
        this.panoramas = panoramas;
    }
}
