/*
 * Synchronises the tour's panoramas with the server through PagedSourceDiffer's hooks, using the
 * AppComponent that onResult must supply before any other hook runs. prepareRemove takes the local
 * list as oldItems, and prepareUpdate takes the converted remote list as newItems before
 * continuing in the superclass. onAdded hands its outcome to UploadResultCallback. The static
 * getService and savePanorama helpers expose the component and applyItemUpdate to code outside
 * this class.
 */
package app.panorama.sync3;

import java.io.File;
import java.util.List;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaUtils;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama2.PanoInfo;
import app.service.loader.PagedSourceDiffer;
import app.service.loader.ResultListener;

/**
 * Upload step for the tour's panoramas: new ones have their image uploaded and are registered as
 * photos of the tour (UploadResultCallback), removed ones are deleted on the server. Details are
 * sent later by PanoramaUploadStep.
 */
public class PanoramaSyncTask extends PagedSourceDiffer<Panorama> implements ResultListener {

    public AppComponent appComponent;
    public boolean streetview;

    public PanoramaSyncTask(Tour tour, boolean streetview) {
        super(tour);
        this.streetview = streetview;
    }

    public static AppComponent getService(PanoramaSyncTask task) {
        return task.appComponent;
    }

    /**
     * Called by SaveResultTask once the server has registered the photo.
     */
    public static void savePanorama(PanoramaSyncTask task, Panorama local, Panorama remote) {
        task.applyItemUpdate(local, remote);
    }

    public void handleError(Object value, ErrorCode code) {
        // Only the error code is forwarded; value is ignored.
        deliver(null, code);
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void prepareRemove() {
        // Read synchronously from the local DAO and keyed by the tour's id, while server calls use
        // getId().
        oldItems = appComponent.getPanoramas().getRepository().dao.getTourPanoramaList(source.getId());
    }

    @Override
    public void prepareUpdate() {
        // newItems is assigned only on success, so the superclass step runs only after the remote
        // list has arrived.
        appComponent.getPanoramas().getDataSource().fetchAllPanoramas(getId(), new ResultCallback<List<PanoInfo>>() {
            @Override
            public void onSuccess(List<PanoInfo> remotes) {
                newItems = PanoramaUtils.toPhotos(remotes);
                PanoramaSyncTask.super.prepareUpdate();
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onItemAdded(Panorama localItem) {
    }

    @Override
    public void onItemUpdated(Panorama savedItem, Panorama localItem) {
    }

    @Override
    public void onProgress(int currentIndex, int totalCount) {
    }

    @Override
    public void onAdded(Panorama localItem) {
        // The image file comes from the panorama's folder in the cache. Success and failure are
        // both left to UploadResultCallback, which receives this task and the local item.
        File image = new File(ServiceLocator.getCacheService().getPanoramaPath(localItem.getFolder()));
        appComponent.getPanoramas().getDataSource().uploadPanoramaImage(getId(), image, new UploadResultCallback(this, localItem));
    }

    @Override
    public void onRemoved(final Panorama item) {
        // Deletion is addressed by the stored remote id, and only success reaches the superclass.
        appComponent.getPanoramas().getDataSource().removePanorama(item.getRemoteId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                PanoramaSyncTask.super.onRemoved(item);
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }
}
