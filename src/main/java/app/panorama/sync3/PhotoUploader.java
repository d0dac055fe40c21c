/*
 * Synchronises the tour's nadir logos with the server through PagedSourceDiffer's hooks, once
 * onResult has stored the AppComponent. Local nadirs of the tour become oldItems, and remote
 * LogoInfo records converted by MediaFactory become newItems. New nadirs are uploaded as image
 * files, with TileLoadCallback taking over the result, while updates and deletions are handled
 * inline. The static getTour and applyLogo helpers expose the tour and applyItemUpdate to code
 * outside this class.
 */
package app.panorama.sync3;

import java.io.File;
import java.util.List;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.MediaFactory;
import app.data.AppComponent;
import app.panorama.model5.Nadir;
import app.panorama.model5.Tour;
import app.service.loader.PagedSourceDiffer;
import app.service.loader.ResultListener;
import app.tour.logo.LogoInfo;

/**
 * Upload step for the tour's logos: local nadirs are uploaded, updated or removed on the server.
 */
public class PhotoUploader extends PagedSourceDiffer<Nadir> implements ResultListener {

    public AppComponent appComponent;

    public PhotoUploader(Tour tour) {
        super(tour);
    }

    public static Tour getTour(PhotoUploader uploader) {
        return uploader.source;
    }

    /**
     * Called by LoadTileTask once the server has the logo.
     */
    public static void applyLogo(PhotoUploader uploader, Nadir local, Nadir remote) {
        uploader.applyItemUpdate(local, remote);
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
        // Read synchronously from local storage and keyed by the tour's id.
        oldItems = appComponent.getNadirs().getLocalSource().findListByParent(source.getId());
    }

    @Override
    public void prepareUpdate() {
        appComponent.getNadirs().getRemoteSource().fetchNadirList(getId(), new ResultCallback<List<LogoInfo>>() {
            @Override
            public void onSuccess(List<LogoInfo> remotes) {
                // The tour's id is passed so that converted nadirs are tied to it. The superclass
                // continues only after this fetch succeeds.
                newItems = MediaFactory.fromRecords(remotes, source.getId());
                PhotoUploader.super.prepareUpdate();
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onItemAdded(Nadir localItem) {
    }

    @Override
    public void onItemUpdated(Nadir savedItem, Nadir localItem) {
    }

    @Override
    public void onProgress(int currentIndex, int totalCount) {
    }

    @Override
    public void onAdded(Nadir localItem) {
        // The image comes from the nadir's folder in the cache and the metadata from
        // MediaFactory.toRecord. Success and failure are both left to TileLoadCallback.
        File image = new File(ServiceLocator.getCacheService().getNadirPath(localItem.getFolder()));
        appComponent.getNadirs().getRemoteSource().uploadNadir(getId(), image, MediaFactory.toRecord(localItem), new TileLoadCallback(this, localItem));
    }

    @Override
    public void onUpdated(final Nadir item) {
        // Uses toPanoramaRecord rather than toRecord, and passes the tour id with the record but
        // no separate remote id; success goes to the superclass.
        appComponent.getNadirs().getRemoteSource().updateNadir(getId(), MediaFactory.toPanoramaRecord(item), new ResultCallback<LogoInfo>() {
            @Override
            public void onSuccess(LogoInfo remote) {
                PhotoUploader.super.onUpdated(item);
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onRemoved(final Nadir item) {
        // Deletion needs both the tour id and the nadir's remote id, and the superclass hears of
        // it only on success.
        appComponent.getNadirs().getRemoteSource().deleteNadir(getId(), item.getRemoteId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                PhotoUploader.super.onRemoved(item);
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }
}
