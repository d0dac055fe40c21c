/*
 * Builds a whole tour tree: the Tour row, then its layers and groups, each loaded by its own
 * relation query. Each layer and group then brings its own panoramas through the nested relations
 * in LayerWithPanoramas and GroupWithPanoramas.
 */
package app.room.tour;

import androidx.room.Embedded;
import androidx.room.Relation;

import app.panorama.model5.Layer;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;

import java.util.List;

public class TourWithContents {

    @Embedded
    public Tour tour;

    /**
     * entity = Layer.class is needed because the list element is a wrapper, not a table. Room
     * selects the Layer rows whose layer_tour_id equals tour_id and then fills each wrapper's
     * panoramas.
     */
    @Relation(entity = Layer.class, entityColumn = "layer_tour_id", parentColumn = "tour_id")
    public List<LayerWithPanoramas> layers;

    /**
     * Groups follow the same pattern, keyed on panoramas_group_tour_id.
     */
    @Relation(entity = PanoramasGroup.class, entityColumn = "panoramas_group_tour_id", parentColumn = "tour_id")
    public List<GroupWithPanoramas> groups;

    public TourWithContents() {
    }

    public void setTour(Tour tour) {
        this.tour = tour;
    }

    public List<LayerWithPanoramas> getLayers() {
        return layers;
    }

    public Tour getTour() {
        return tour;
    }

    public List<GroupWithPanoramas> getGroups() {
        return groups;
    }

    public void setLayers(List<LayerWithPanoramas> layers) {
        this.layers = layers;
    }

    public void setGroups(List<GroupWithPanoramas> groups) {
        this.groups = groups;
    }

}
