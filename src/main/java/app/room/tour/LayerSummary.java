/*
 * Holds a Layer row flattened in through @Embedded, together with a panorama count that Room fills
 * from a query column named total_panoramas.
 */
package app.room.tour;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

import app.panorama.model5.Layer;

public class LayerSummary {

    @Embedded
    public Layer layer;

    @ColumnInfo(name = "total_panoramas")
    public int totalPanoramas;

    public LayerSummary() {
    }

    public Layer getLayer() {
        return layer;
    }

    public int getTotalPanoramas() {
        return totalPanoramas;
    }

    public void setLayer(Layer layer) {
        this.layer = layer;
    }

    public void setTotalPanoramas(int totalPanoramas) {
        this.totalPanoramas = totalPanoramas;
    }
}
