/*
 * Compares each tile and thumbnail panorama with its remote details and uploads the blur mask
 * again where they differ. For the item at index, loadPhotoInfo, compareAndUpload and
 * checkRemoteStatus either advance at once or first go through uploadPhotoFile,
 * PhotoUploadCallback, PhotoUploadRunnable and syncPhoto. Ids of panoramas whose logo or blur
 * differ collect in uploadedIds, which is delivered when the queue is done. An error is delivered
 * without moving index, so a later markLoading resumes with the same panorama.
 */
package app.panorama.sync3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.core.AppUtils;
import app.data.AppComponent;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama2.PanoDetails;
import app.service.loader.ResultListener;
import app.service.loader.SourceLoader;
import app.tour.upload.events.ProgressEvent;
import app.tour.upload.events.EvlaRixListener;

public class TypeOneHandler extends SourceLoader<List<Long>> implements
        TourEventListener, ResultListener, TileListReceiver,
        ThumbnailListReceiver {

    public Tour tour;
    public EvlaRixListener listener;
    public AppComponent appComponent;

    public List<Panorama> pendingPhotos;
    public List<Panorama> uploadedPhotos;
    public List<Long> uploadedIds;
    public List<Panorama> photoQueue;
    /**
     * index advances only in advancePhoto, after an item is fully handled; a value of 0 at
     * markLoading means a fresh run.
     */
    public int index;

    public TypeOneHandler(Tour tour) {
        super(tour);
        this.tour = tour;
    }

    private void reportProgress() {
        // Each finished item reports 10 divided by the queue size, for 10 in total; with 5 items,
        // each sends 2.
        listener.onEvent(new ProgressEvent(10f / photoQueue.size()));
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // A non-zero index means a resumed run, so the existing queue and the ids collected so far
        // are kept.
        if (index == 0) {
            photoQueue = new ArrayList<>();
            photoQueue.addAll(pendingPhotos);
            photoQueue.addAll(uploadedPhotos);
            uploadedIds = new ArrayList<>();
            index = 0;
        }

        uploadNextPhoto();
    }

    private void uploadNextPhoto() {
        if (index < photoQueue.size()) {
            loadPhotoInfo(photoQueue.get(index));
        } else {
            // Resetting index makes the next markLoading start a fresh run.
            index = 0;
            deliver(uploadedIds, null);
        }
    }

    private void advancePhoto() {
        index++;
        reportProgress();
        // Progress for the finished item is reported even when the run then ends through
        // finishEmpty.
        if (isDismissed()) {
            finishEmpty();
        } else {
            uploadNextPhoto();
        }
    }

    private void syncPhoto(Panorama photo) {
        appComponent.getPanoramas().getRepository().persistItem(photo, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama result) {
                advancePhoto();
            }

            @Override
            public void onError(ErrorCode error) {
                deliver(null, error);
            }
        });
    }

    /**
     * Static entry point that PhotoUploadRunnable uses to reach the private syncPhoto once the
     * blur id is set.
     */
    public static void syncPhotoOf(TypeOneHandler handler, Panorama photo) {
        handler.syncPhoto(photo);
    }

    @Override
    public void onTilesReceived(List<Panorama> photos) {
        this.pendingPhotos = photos;
    }

    private void loadPhotoInfo(final Panorama photo) {
        appComponent.getPanoramas().getDataSource()
                .fetchPanorama(photo.getIdCustomPano(), new ResultCallback<PanoDetails>() {
                    @Override
                    public void onSuccess(PanoDetails result) {
                        compareAndUpload(photo, result);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        deliver(null, error);
                    }
                });
    }

    private void compareAndUpload(final Panorama photo, final PanoDetails details) {
        // A local nadir with no remote logo, or a remote logo with no local nadir, marks the id at
        // once. When both are present, the nadir is fetched and the id is marked only if its
        // remote id is set and differs from the logo. Every branch then goes on to
        // checkRemoteStatus.
        if (photo.getNadirId() != null) {
            if (details.getLogo() == null) {
                addUploadedId(photo.getIdCustomPano());
                checkRemoteStatus(photo, details);
            } else { // remote logo id exists on both sides
                appComponent.getNadirs().getRepository().fetchById(photo.getNadirId(),
                        new ResultCallback<Nadir>() {
                    @Override
                    public void onSuccess(Nadir result) {
                        if (result.getRemoteId() != null &&
                                !result.getRemoteId().equals(details.getLogo())) {
                            addUploadedId(photo.getIdCustomPano());
                        }

                        checkRemoteStatus(photo, details);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        checkRemoteStatus(photo, details);
                    }
                });
            }
        } else {
            if (details.getLogo() != null) {
                addUploadedId(photo.getIdCustomPano());
            }
            checkRemoteStatus(photo, details);
        }
    }

    @Override
    public void onThumbnailsReceived(List<Panorama> photos) {
        this.uploadedPhotos = photos;
    }

    private void checkRemoteStatus(Panorama photo, PanoDetails details) {
        if (photo.getDimensions() != null) {
            if (details.getLastBlurUpdate() != null) {
                // The remote value is in seconds and the local one in milliseconds, so a local
                // 5000 matches a remote 5.
                if (!details.getLastBlurUpdate().equals(photo.getDimensions().getBlurApplicationDate() / 1000L)) {
                    uploadPhotoFile(photo);
                } else {
                    advancePhoto();
                }
            } else { // remote last blur update doesn't exist
                uploadPhotoFile(photo);
            }
        } else { // no local data to compare
            advancePhoto();
        }
    }

    /**
     * Keeps uploadedIds free of duplicates by doing a linear search before adding.
     */
    public void addUploadedId(final Long id) {
        if (AppUtils.indexOfMatch(uploadedIds, item -> {
            return item.equals(id);
        }) == -1) {
            uploadedIds.add(id);
        }
    }

    private void uploadPhotoFile(Panorama photo) {
        addUploadedId(photo.getIdCustomPano()); // safe to run twice
        // The mask file for the photo's folder is uploaded under this loader's id, and
        // PhotoUploadCallback continues the chain.
        appComponent.getPanoramas().getDataSource().uploadPanoramaBlur(getId(), new File(ServiceLocator.getCacheService()
                .getMaskPath(photo.getFolder())), new PhotoUploadCallback(this, photo));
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
