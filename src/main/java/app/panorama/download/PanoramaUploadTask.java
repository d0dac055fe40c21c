/*
 * Downloads pending panoramas one at a time into cache directories and registers each as a
 * Panorama, moving to the next item only after the current one is fully persisted. The work passes
 * through a chain of callbacks. ItemLoadCallback handles the download and retries,
 * MetadataWriteCallback saves the record after the thumbnail, PanoramaStoreCallback calls
 * uploadPanorama, and uploadPanorama finishes the item and calls loadItem for the next. Fields are
 * public so those callback classes can read and update the counters, listener and current
 * directory.
 */
package app.panorama.download;

import android.content.Context;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;
import app.theta.remote.ThetaBundle;

import java.io.File;
import java.util.List;

public class PanoramaUploadTask {
    public List<PendingDownload> items;
    public TaskCallback listener;
    public int startId;
    public int index;
    /**
     * Download failures are counted across the whole task, and the third one ends it.
     */
    public int failures;
    public String cacheDir;
    public Context context;
    /**
     * Adds 100 per downloaded item and is combined with the current download's percentage in
     * ItemLoadCallback.onProgress.
     */
    public int progress;
    public RepositoryBundle repository;
    public ThetaBundle loader;
    public GroupBundle store;
    public File panoramaFile;

    public PanoramaUploadTask(List<PendingDownload> items, TaskCallback listener, int startId, Context context, RepositoryBundle repository, ThetaBundle loader, GroupBundle store) {
        this.items = items;
        this.listener = listener;
        this.startId = startId;
        this.context = context;
        this.repository = repository;
        this.loader = loader;
        this.store = store;
        failures = 0;
        index = 0;
        progress = 0;
        // Work starts at once, so an empty items list makes items.get(0) throw
        // IndexOutOfBoundsException.
        loadItem(index);
    }

    void loadItem(int index) {
        // A new directory and file are created only while failures is 0, so a retry overwrites the
        // same panorama.jpg. Once any failure has happened, later items also reuse the last
        // directory.
        if (failures == 0) {
            cacheDir = ServiceLocator.getCacheService()
                            .createRandomDir(context).getPath();
            panoramaFile =
                    new File(cacheDir + "/panorama.jpg");
        }

        PendingDownload item = items.get(index);
        loader.getClient().downloadImage(
                item.getPanoramaPath(),
                panoramaFile,
                new ItemLoadCallback(this, item, index)
        );
    }

    void uploadPanorama(PendingDownload item, Panorama panorama) {
        // Looks the record up again by the id of the panorama just saved. Inside the callback, the
        // name panorama means the fetched record and shadows the parameter, so the folder, persist
        // and tile generation all use that copy.
        repository.getRepository().fetchItem(
                panorama.getId(),
                new ResultCallback<Panorama>() {
                    @Override
                    public void onSuccess(Panorama panorama) {
                        panorama.setFolder(cacheDir);

                        // The thumbnail is generated again for cacheDir, this time after the
                        // fetched record's folder is set.
                        ServiceLocator.getCacheService().generateThumbnail(
                                context,
                                cacheDir,
                                new ResultCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        repository.getRepository().persistItem(
                                                panorama,
                                                new ResultCallback<Panorama>() {
                                                    @Override
                                                    public void onSuccess(Panorama data) {
                                                        TilesGeneratorService.startPanorama(context, panorama);

                                                        listener.onItemDone(item.getId());
                                                        // The next item starts only after the current one is
                                                        // fully saved; an error callback in this chain
                                                        // ends the task through the listener's onError.
                                                        index++;
                                                        if (index < items.size()) {
                                                            loadItem(index);
                                                        } else {
                                                            // startId is passed through as given, not the count
                                                            // actually processed.
                                                            listener.onComplete(startId);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(ErrorCode errorCode) {
                                                        listener.onError(startId);
                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public void onError(ErrorCode errorCode) {
                                        listener.onError(startId);
                                    }
                                });
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        listener.onError(startId);
                    }
                }
        );
    }

    public void addItems(List<PendingDownload> newItems) {
        // Items added before the last one finishes are picked up, because index is compared with
        // items.size() after each item. The list is the one given to the constructor and is
        // changed in place.
        items.addAll(newItems);
    }
}
