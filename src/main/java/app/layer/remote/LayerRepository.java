/*
 * Routes all layer reads and writes through one LayerDao. The observe methods return the DAO's
 * LiveData directly. Create, update, delete and remove run on a background thread through
 * ThreadUtils.runAsync and report through an AsyncResultTask that wraps the caller's
 * ResultCallback. Create and update first count clashing numbers and names with the private
 * helpers, and they write only when both counts are zero. The background tasks reach the DAO
 * through the static getDao accessor.
 */
package app.layer.remote;

import androidx.lifecycle.LiveData;

import app.callback.AsyncResultTask;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.LayerDao;
import app.panorama.model5.Layer;
import app.room.tour.LayerSummary;

import java.util.List;

import javax.inject.Inject;

public class LayerRepository {

    public LayerDao dao;

    @Inject
    public LayerRepository(LayerDao dao) {
        this.dao = dao;
    }

    public LiveData<LayerSummary> observeLayerSummary(long layerId) {
        return dao.observeLayerSummary(layerId);
    }

    public LiveData<List<Layer>> observeLayerList(long tourId) {
        return dao.liveTourLayers(tourId);
    }

    /**
     * The duplicate checks here are scoped to tourId and exclude no id, because the new layer has
     * no stored row yet. Example: if the tour already holds a layer with the same number and the
     * same name, onError is called twice, first with the number code and then with the name code,
     * and nothing is inserted.
     */
    public void createLayer(Layer layer, long tourId, ResultCallback<Layer> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Layer>(callback) {
            @Override
            public void run() {

                // every duplicate is reported; the layer is stored only when there is none
                boolean ignoreRest = false;
                if (hasDuplicateNumber(layer, tourId)) {
                    ignoreRest = true;
                    onError(ErrorCode.ERROR_DUPLICATE_LAYER_NUMBER);
                }

                if (hasDuplicateName(layer, tourId)) {
                    ignoreRest = true;
                    onError(ErrorCode.ERROR_DUPLICATE_LAYER_NAME);
                }

                if (!ignoreRest) {
                    // The row id returned by insert is copied onto the same Layer object. modified
                    // and deleted are reset on that object only after the insert, so the stored
                    // row keeps whatever flag values the layer held when insert ran.
                    long id = getDao(LayerRepository.this).insert(layer);
                    layer.setId(id);
                    layer.setModified(false);
                    layer.setDeleted(false);
                    onSuccess(layer);
                }
            }
        });
    }

    /**
     * Follows the same two-check flow as createLayer, but the counts exclude the layer's own id. A
     * layer saved with its number and name unchanged therefore does not clash with itself.
     */
    public void updateLayer(Layer layer, long groupId, ResultCallback<Layer> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Layer>(callback) {
            @Override
            public void run() {

                boolean ignoreRest = false;
                if (hasDuplicateNumberInGroup(layer, groupId)) {
                    ignoreRest = true;
                    onError(ErrorCode.ERROR_DUPLICATE_LAYER_NUMBER);
                }

                if (hasDuplicateNameInGroup(layer, groupId)) {
                    ignoreRest = true;
                    onError(ErrorCode.ERROR_DUPLICATE_LAYER_NAME);
                }

                if (!ignoreRest) {
                    getDao(LayerRepository.this).update(layer);
                    onSuccess(layer);
                }
            }
        });
    }

    public LiveData<List<LayerSummary>> observeLayerSummaries(long tourId) {
        return dao.observeTourLayers(tourId);
    }

    /**
     * Runs the same DAO query with the same argument as observeGroupLayers.
     */
    public LiveData<List<Layer>> observeLayers(long groupId) {
        return dao.observeTourLayersDescending(groupId);
    }

    public LiveData<List<Layer>> observeGroupLayers(long groupId) {
        return dao.observeTourLayersDescending(groupId);
    }

    public LiveData<Layer> observeLayer(long layerId) {
        return dao.observeLayer(layerId);
    }

    /**
     * Passes whatever int deleteLayerById returns to onSuccess; no value of that int is treated as
     * an error.
     */
    public void deleteLayer(long layerId, ResultCallback<Integer> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Integer>(callback) {
            @Override
            public void run() {
                int result = getDao(LayerRepository.this).deleteLayerById(layerId);
                onSuccess(result);
            }
        });
    }

    /**
     * Deletes by entity rather than by id, and returns the same Layer object on success.
     */
    public void removeLayer(Layer layer, ResultCallback<Layer> callback) {

        ThreadUtils.runAsync(new AsyncResultTask<Layer>(callback) {
            @Override
            public void run() {
                getDao(LayerRepository.this).delete(layer);
                onSuccess(layer);
            }
        });
    }

    public static LayerDao getDao(LayerRepository repository) {
        return repository.dao;
    }

    /**
     * Counts the stored layers in projectId that have the same number, and treats any count above
     * zero as a clash. createLayer passes its tourId as this argument.
     */
    private boolean hasDuplicateNumber(Layer layer, long projectId) {

        final int countNumber = dao.countByNumber(layer.getNumber(), projectId);

        return countNumber > 0;
    }

    private boolean hasDuplicateName(Layer layer, long projectId) {

        final int countNumber = dao.countByName(layer.getName(), projectId);

        return countNumber > 0;
    }

    private boolean hasDuplicateNumberInGroup(Layer layer, long groupId) {

        final int countNumber = dao.countByNumberExcludingId(layer.getNumber(), groupId, layer.getId());

        return countNumber > 0;
    }

    private boolean hasDuplicateNameInGroup(Layer layer, long groupId) {

        final int countNumber = dao.countByNameExcludingId(layer.getName(), groupId, layer.getId());

        return countNumber > 0;
    }
}
