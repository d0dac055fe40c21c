/*
 * Works out which panorama ids count as uploaded by running a chain of steps over a pending copy
 * of the thumbnail panoramas. Each step moves matching pending items into uploadedIds. The chain
 * stops early and delivers uploadedIds as soon as pending is empty. The inputs arrive through the
 * receiver and listener interfaces and must be set before markLoading: tile and thumbnail lists,
 * remote and local Nadir lists, shouldRemoveDeleted and keepIds.
 */
package app.panorama.sync3;

import java.util.ArrayList;
import java.util.List;

import app.core.AppUtils;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.service.loader.AbstractLoader;

public class PhotoSyncStep extends AbstractLoader<List<Long>> implements TileListReceiver,
        ThumbnailListReceiver, PhotoListReceiver, PhotoSetReceiver, BooleanFlagListener,
        IdListConsumer {

    /**
     * Step ids for runStep; each case calls runStep with the next id, so the whole chain runs
     * inside markLoading.
     */
    public static final int STEP_COLLECT_IDS = 30;
    public static final int STEP_REMOVE_MISSING = 31;
    public static final int STEP_REMOVE_IF_UPDATED = 32;
    public static final int STEP_SYNC_IDS = 33;
    public static final int STEP_FINISH = 34;

    public List<Nadir> remoteRecords;
    public List<Nadir> localRecords;
    public List<Panorama> allPhotos;
    public List<Panorama> photos;
    public boolean shouldRemoveDeleted;

    /**
     * pending starts as a copy of allPhotos and shrinks as steps claim items.
     */
    public List<Panorama> pending;
    public List<Long> uploadedIds;
    public List<Long> keepIds;

    private void finishUpload() {
        deliver(uploadedIds, null);
    }

    private boolean hasNoPending() {
        return pending.size() == 0;
    }

    @Override
    public void onDorlazaReceived(List<Nadir> localRecords) {
        this.localRecords = localRecords;
    }

    @Override
    public void markLoading() {
        super.markLoading();
        uploadedIds = new ArrayList<>();
        pending = new ArrayList<>();
        pending.addAll(allPhotos);
        runStep(STEP_COLLECT_IDS);
    }

    @Override
    public void onTilesReceived(List<Panorama> photos) {
        this.photos = photos;
    }

    @Override
    public void onThumbnailsReceived(List<Panorama> photos) {
        this.allPhotos = photos;
    }

    private void runStep(int stepId) {
        switch (stepId) {
            case STEP_COLLECT_IDS:
                // The result starts from the ids of every tile panorama and replaces the list
                // created in markLoading.
                uploadedIds = new ArrayList<>();
                for (Panorama photo : photos) {
                    uploadedIds.add(photo.getIdCustomPano());
                }

                if (hasNoPending()) {
                    finishUpload();
                } else {
                    runStep(STEP_REMOVE_MISSING);
                }
                break;
            case STEP_REMOVE_MISSING:

                // panoramas without a nadir are affected once a default nadir exists
                int defaultNadirId = AppUtils.indexOfMatch(remoteRecords, Nadir::isDefault);
                if (defaultNadirId == -1) {
                    defaultNadirId = AppUtils.indexOfMatch(localRecords, Nadir::isDefault);
                }

                if (defaultNadirId != -1) {
                    AppUtils.forEachReversed(pending, item -> {
                        if (item.getNadirId() == null) {
                            // addUploadedId skips ids already collected, so an id already taken
                            // from the tile list is not added twice.
                            addUploadedId(item.getIdCustomPano());
                            pending.remove(item);
                        }
                    });
                }

                if (hasNoPending()) {
                    finishUpload();
                } else {
                    runStep(STEP_REMOVE_IF_UPDATED);
                }
                break;
            case STEP_REMOVE_IF_UPDATED:
                // When shouldRemoveDeleted is set, pending items without a nadir are claimed the
                // same way as in the previous step.
                if (shouldRemoveDeleted) {
                    AppUtils.forEachReversed(pending, item -> {
                        if (item.getNadirId() == null) {
                            addUploadedId(item.getIdCustomPano());
                            pending.remove(item);
                        }
                    });
                }

                if (hasNoPending()) {
                    finishUpload();
                } else {
                    runStep(STEP_SYNC_IDS);
                }
                break;
            case STEP_SYNC_IDS:
                AppUtils.forEachReversed(pending, item -> {
                    // An item is claimed when its id is in keepIds; its id is added directly,
                    // without the lookup that addUploadedId does.
                    int onlineIndex = AppUtils.indexOfMatch(keepIds, localItem -> {
                        return item.getIdCustomPano().equals(localItem);
                    });
                    if (onlineIndex != -1) {
                        uploadedIds.add(item.getIdCustomPano());
                        pending.remove(item);
                    }
                });

                // As the last step, it delivers uploadedIds whether or not pending is now empty.
                finishUpload();
                break;
        }
    }

    /**
     * Adds id only when a linear search finds no equal entry in uploadedIds.
     */
    private void addUploadedId(final Long id) {
        if (AppUtils.indexOfMatch(uploadedIds, id::equals) == -1) {
            uploadedIds.add(id);
        }
    }

    @Override
    public void onPhotoSetReceived(List<Nadir> records) {
        this.remoteRecords = records;
    }

    @Override
    public void setShouldRemoveDeleted(boolean shouldRemoveDeleted) {
        this.shouldRemoveDeleted = shouldRemoveDeleted;
    }

    @Override
    public void setUploadedIds(List<Long> uploadedIds) {
        this.keepIds = uploadedIds;
    }

}
