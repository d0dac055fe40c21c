/*
 * Synchronises the tour's layers with the server through PagedSourceDiffer's hooks, relying on
 * onResult having stored the AppComponent. Local layers of the tour become oldItems. The remote
 * TourLevel list, converted by MediaMapper, becomes newItems before the superclass continues.
 * Creation, update and removal each make one remote call, report success to the superclass and
 * route failure to deliver with a null value.
 */
package app.panorama.sync3;

import java.util.List;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.MediaMapper;
import app.data.AppComponent;
import app.panorama.model5.Layer;
import app.panorama.model5.Tour;
import app.service.loader.PagedSourceDiffer;
import app.service.loader.ResultListener;
import app.tour.TourLevel;

/**
 * Upload step for the tour's levels: local layers are created, updated or removed on the server.
 */
public class PaymentMethodToken extends PagedSourceDiffer<Layer> implements ResultListener {

    public AppComponent appComponent;

    public PaymentMethodToken(Tour tour) {
        super(tour);
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void prepareRemove() {
        // Read synchronously and keyed by the tour's id, while remote calls use getId().
        oldItems = appComponent.getLayers().getDataSource().getLayerList(source.getId());
    }

    @Override
    public void prepareUpdate() {
        appComponent.getLayers().getRemoteSource().fetchLayers(getId(), new ResultCallback<List<TourLevel>>() {
            @Override
            public void onSuccess(List<TourLevel> remotes) {
                // Assigned before super.prepareUpdate, which therefore starts with the remote
                // layers in place; after an error it is never called.
                newItems = MediaMapper.convertList(remotes);
                PaymentMethodToken.super.prepareUpdate();
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    /**
     * No-op, like the two hooks below: nothing here reacts to per-item notices or progress.
     */
    @Override
    public void onItemAdded(Layer localItem) {
    }

    @Override
    public void onItemUpdated(Layer savedItem, Layer localItem) {
    }

    @Override
    public void onProgress(int currentIndex, int totalCount) {
    }

    @Override
    public void onAdded(final Layer localItem) {
        // The request carries the local layer converted by convertToRecord. The created remote
        // record is copied into a fresh Layer so applyItemUpdate can pair it with the local one.
        appComponent.getLayers().getRemoteSource().createLayer(getId(), MediaMapper.convertToRecord(localItem), new ResultCallback<TourLevel>() {
            @Override
            public void onSuccess(TourLevel remote) {
                applyItemUpdate(localItem, MediaMapper.copyMediaInfo(remote, new Layer()));
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onUpdated(final Layer item) {
        // The update response is ignored apart from success, which is passed to the superclass.
        appComponent.getLayers().getRemoteSource().updateLayer(item.getRemoteId(), MediaMapper.convertToRecord(item), new ResultCallback<TourLevel>() {
            @Override
            public void onSuccess(TourLevel remote) {
                PaymentMethodToken.super.onUpdated(item);
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onRemoved(final Layer item) {
        // Deleted by remote id; the superclass hears of it only on success.
        appComponent.getLayers().getRemoteSource().removeLayer(item.getRemoteId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                PaymentMethodToken.super.onRemoved(item);
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }
}
