/*
 * Downloads a queue of pending panorama records one at a time and turns each one into a stored
 * panorama. The constructor starts the first item at once. Each later step runs from the callback
 * of the step before: download into panorama.jpg, thumbnail, saveItem, then finishDownload, and
 * then the next index. The fields stage, currentIndex, progress, cameraPath and panoramaFile carry
 * the state between these callbacks. Any failed step reports onError with startId, and after that
 * no later item is started.
 */
package app.panorama.download;

import app.camera.common.CameraHosts;
import android.content.Context;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.camera.control.SessionMapper;
import app.camera.remote.ClientBundle;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PendingDownload;
import app.tasks.item.ItemTasks;

import java.io.File;
import java.util.List;

public class CameraDownloadTask {

    public List<PendingDownload> items;
    public TaskCallback callback;

    // failed attempts of the current download; 0 means a new panorama folder is taken
    public int stage;
    public int startId;
    /**
     * Index into items of the record being processed; it advances only after that record has been
     * persisted.
     */
    public int currentIndex;
    /**
     * Grows by 100 for each finished item, so dividing by items.size() gives an overall percent;
     * with two of four items done and the third at 60%, the report is (200 + 60) / 4 = 65.
     */
    public int progress;

    /**
     * Cache folder of the current item; retries keep it, and finishDownload uses it for the
     * metadata and for the folder stored on the model.
     */
    public String cameraPath;
    public File panoramaFile;

    public Context context;
    public RepositoryBundle repository;
    public ClientBundle downloader;
    public GroupBundle tilesRepository;

    /**
     * Starts downloading items.get(0) before returning, so items must hold at least one record and
     * every collaborator must be passed in set.
     */
    public CameraDownloadTask(List<PendingDownload> items, TaskCallback callback, int startId, Context context, RepositoryBundle repository, ClientBundle downloader, GroupBundle tilesRepository) {
        this.items = items;
        this.callback = callback;
        this.startId = startId;
        this.context = context;
        this.repository = repository;
        this.downloader = downloader;
        this.tilesRepository = tilesRepository;

        stage = 0;
        currentIndex = 0;
        progress = 0;

        startDownload(currentIndex);
    }

    /**
     * Appends to the live queue; finishDownload compares currentIndex with items.size() after each
     * item, so records added before the last item finishes are processed in turn.
     */
    public void addItems(List<PendingDownload> items) {
        this.items.addAll(items);
    }

    private void startDownload(final int index) {
        // A retry (stage above 0) writes into the same folder and file as the failed attempt; only
        // a first attempt takes a new random cache folder.
        if (stage == 0) {
            cameraPath = ServiceLocator.getCacheService().createRandomDir(context).getPath();
            panoramaFile = new File(cameraPath + "/panorama.jpg");
        }

        final PendingDownload photo = items.get(index);
        downloader.getClient().downloadImage(CameraHosts.insta360ProFilesUrl() + (photo.getPanoramaPath()), panoramaFile, new ProgressCallback<File>() {
            @Override
            public void onProgress(float percent) {
                // Reports overall progress rather than the item's own; the float percent is
                // truncated before it is added.
                callback.onProgress((progress + (int) percent) / items.size());
            }

            @Override
            public void onSuccess(File data) {
                // A successful download resets the retry count, so the next item gets a new folder
                // and three fresh attempts.
                stage = 0;
                progress += 100;

                final Panorama panorama = new Panorama();
                SessionMapper.applyRecord(photo, panorama);
                ServiceLocator.getCacheService().generateThumbnail(context, cameraPath, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        ItemTasks.saveItem(repository, tilesRepository, panorama, photo.getTourId(), new ResultCallback<Panorama>() {
                            @Override
                            public void onSuccess(Panorama data) {
                                finishDownload(photo, panorama);
                            }

                            @Override
                            public void onError(ErrorCode errorCode) {
                                callback.onError(startId);
                            }
                        });
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        callback.onError(startId);
                    }
                });
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // Failed downloads count 1 and 2 and are retried; the third reports the error, and
                // no later item is started.
                stage++;

                if (stage == 3) {
                    callback.onError(startId);
                } else {
                    startDownload(index);
                }
            }
        });
    }

    private void finishDownload(final PendingDownload photo, Panorama panorama) {
        // Reloads the saved panorama by id and points it at the download folder before orientation
        // is merged and the model is persisted again.
        repository.getRepository().fetchItem(panorama.getId(), new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama data) {
                final Panorama panoramaModel = data;

                panoramaModel.setFolder(cameraPath);

                PanoramaLocation location = ServiceLocator.getStorageService().readMetadata(ServiceLocator.getCacheService().getPanoramaPath(cameraPath));
                PanoramaLocation current = panoramaModel.getInfo();

                // Without stored info the location read from the file is used whole; otherwise
                // only tilt, heading and rotation are copied, and the stored location's other
                // fields stay as they were.
                if (current == null) {
                    panoramaModel.setInfo(location);
                } else {
                    current.setTilt(location.getTilt());
                    current.setHeading(location.getHeading());
                    current.setRotation(location.getRotation());
                }

                ServiceLocator.getCacheService().generateThumbnail(context, cameraPath, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        repository.getRepository().persistItem(panoramaModel, new ResultCallback<Panorama>() {
                            @Override
                            public void onSuccess(Panorama data) {
                                // Tile generation, onItemDone and the index advance all wait for a
                                // successful persistItem, so a failed save leaves currentIndex on
                                // that item.
                                TilesGeneratorService.startPanorama(context, panoramaModel);

                                callback.onItemDone(photo.getId());

                                currentIndex++;

                                if (currentIndex < items.size()) {
                                    startDownload(currentIndex);
                                } else {
                                    callback.onComplete(startId);
                                }
                            }

                            @Override
                            public void onError(ErrorCode errorCode) {
                                callback.onError(startId);
                            }
                        });
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        callback.onError(startId);
                    }
                });
            }

            @Override
            public void onError(ErrorCode errorCode) {
                callback.onError(startId);
            }
        });
    }

}
