/*
 * Uploads the tour's photos and panoramas one item at a time by updating each one on the panorama
 * data source. The lists arrive through the receiver interfaces, the listener through setListener
 * and appComponent through onResult, all of which must be set before markLoading. uploadNext and
 * the updatePanorama callback form a loop: each success reports progress and takes the next item,
 * and a failure steps index back and delivers the error. When the queue runs out, index returns to
 * 0 and the whole queue is delivered as the result.
 */
package app.panorama.sync3;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaUtils;
import app.data.AppComponent;
import app.event2.DataItem;
import app.event2.SizedDataItem;
import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama2.PanoDetails;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.tour.upload.events.ProgressEvent;
import app.tour.upload.events.StatusEvent;
import app.tour.upload.events.EvlaRixListener;

import java.util.ArrayList;
import java.util.List;

public class PanoramaUploadStep extends AbstractLoader<List<Panorama>>
        implements TileListReceiver, ThumbnailListReceiver,
        TagListReceiver, FrameListReceiver, PhotoOrderReceiver, TourEventListener, ResultListener {

    public List<Panorama> photos;
    public List<Panorama> panoramas;
    public List<Panorama> uploadQueue;
    public List<PanoramasGroup> details;
    public List<Layer> records;
    public List<Nadir> tags;

    /**
     * Position of the next item to take from uploadQueue. It is advanced before the upload starts,
     * so while an item is in flight, index points one past it.
     */
    public int index;

    public EvlaRixListener listener;
    public boolean hasFailed;
    public AppComponent appComponent;

    /**
     * Linear search for the Layer with this id; it returns the first match, or null when none
     * matches. findTag and findDetail search tags and details the same way.
     */
    private Layer findRecord(Long id) {
        Layer layer = null;

        boolean hasValue = false;
        int limit = records.size();
        for (int i = 0; i < limit && !hasValue; i++) {
            if (records.get(i).getId().equals(id)) {
                layer = records.get(i);
                hasValue = true;
            }
        }

        return layer;
    }

    private void uploadNext() {
        if (index < uploadQueue.size()) {
            // The status counter is 1-based: in a queue of 3, the first item is reported as 1 of
            // 3.
            listener.onEvent(new StatusEvent(
                    new SizedDataItem(DataItem.DataType.DATA_PANORAMAS, index + 1, uploadQueue.size())));
            uploadPanorama(uploadQueue.get(index++));
        } else {
            index = 0;
            deliver(uploadQueue, null);
        }
    }

    private void reportProgress() {
        // Each item reports 20 divided by the queue size, so a full queue reports 20 in total;
        // with 4 items, each success sends 5.
        listener.onEvent(new ProgressEvent(20f / uploadQueue.size()));
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // hasFailed is cleared here and becomes true when an item that is already a tour starter
        // is reached, which keeps the last item from being marked.
        hasFailed = false;
        // Builds the queue only on a fresh start; with index above 0 this is a retry and continues
        // from the item at index.
        if (index == 0) {
            // Photos go first and panoramas after, so when panoramas is not empty the last queued
            // item, the one that may be marked tour starter, is a panorama.
            uploadQueue = new ArrayList<>();
            uploadQueue.addAll(photos);
            uploadQueue.addAll(panoramas);
            index = 0;
        }

        uploadNext();
    }

    @Override
    public void onTilesReceived(List<Panorama> photos) {
        this.photos = photos;
    }

    @Override
    public void onTagsReceived(List<PanoramasGroup> details) {
        this.details = details;
    }

    @Override
    public void onPhotoOrderReceived(List<Nadir> tags) {
        this.tags = tags;
    }

    @Override
    public void onFramesReceived(List<Layer> records) {
        this.records = records;
    }

    private Nadir findTag(Long id) {
        Nadir nadir = null;

        boolean hasValue = false;
        int limit = tags.size();
        for (int i = 0; i < limit && !hasValue; i++) {
            if (tags.get(i).getId().equals(id)) {
                nadir = tags.get(i);
                hasValue = true;
            }
        }

        return nadir;
    }

    private PanoramasGroup findDetail(Long id) {
        PanoramasGroup detail = null;

        boolean hasValue = false;
        int limit = details.size();
        for (int i = 0; i < limit && !hasValue; i++) {
            if (details.get(i).getId().equals(id)) {
                detail = details.get(i);
                hasValue = true;
            }
        }

        return detail;
    }

    @Override
    public void onThumbnailsReceived(List<Panorama> panoramas) {
        this.panoramas = panoramas;
    }

    private void uploadPanorama(Panorama photo) {
        if (photo.isTourStarter()) {
            hasFailed = true;
        }

        // the last panorama becomes the tour starter when none was marked before
        if (!hasFailed && index == uploadQueue.size()) {
            // Example: with 3 queued items, the third is taken while index is 2, index then
            // becomes 3 and equals the size, so that item is marked unless some item reached so
            // far, itself included, was already a tour starter.
            photo.setTourStarter(true);
        }

        // The DTO joins the item with its group, layer and nadir, each looked up by id; a lookup
        // that finds nothing passes null.
        appComponent.getPanoramas().getDataSource()
                .updatePanorama(photo.getIdCustomPano(),
                        PanoramaUtils.toDto(photo, findDetail(photo.getGroupId()),
                                findRecord(photo.getLayerId()), findTag(photo.getNadirId())),
                new ResultCallback<PanoDetails>() {
                    @Override
                    public void onSuccess(PanoDetails result) {
                        reportProgress();
                        // A dismissed step ends through finishEmpty instead of taking the next
                        // item, after progress for this item has already been reported.
                        if (isDismissed()) {
                            finishEmpty();
                        } else {
                            uploadNext();
                        }
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        // Index is moved back, so a retry resumes with the item that failed.
                        index--;
                        deliver(null, error);
                    }
                });
    }

    @Override
    public void setListener(EvlaRixListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

}
