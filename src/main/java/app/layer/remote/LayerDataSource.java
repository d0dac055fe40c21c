/*
 * Gives synchronous, list-based access to stored layers by passing each call unchanged to the
 * injected LayerDao. Nothing here switches threads, so callers decide where the DAO work runs.
 */
package app.layer.remote;

import app.panorama.dao.LayerDao;
import app.panorama.model5.Layer;

import java.util.List;

import javax.inject.Inject;

public class LayerDataSource {

    public LayerDao dao;

    @Inject
    public LayerDataSource(LayerDao dao) {
        this.dao = dao;
    }

    public List<Long> insertLayers(List<Layer> layers) {
        return dao.insertAll(layers);
    }

    public void deleteLayers(List<Layer> layers) {
        dao.deleteAll(layers);
    }

    public void updateLayers(List<Layer> layers) {
        dao.updateAll(layers);
    }

    /**
     * Unlike getLayerList, this calls getTourLayersWithPanoramas and is keyed by a group id rather
     * than a tour id.
     */
    public List<Layer> getLayersForGroup(long groupId) {
        return dao.getTourLayersWithPanoramas(groupId);
    }

    public List<Layer> getLayerList(long tourId) {
        return dao.getTourLayers(tourId);
    }
}
