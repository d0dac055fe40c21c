/*
 * Processes a queue of pending records one at a time. Each record's source file is fetched through
 * the converter's DAO, converted into a 6080 by 3040 panorama.jpg, and stored as a Panorama. The
 * constructor starts item 0. Each step runs from the previous callback, in the order download to a
 * temp file, convertToPanorama, thumbnail, saveItem, uploadToCloud, and then the next index. The
 * fields stage, currentIndex, progress, panoramaPath and panoramaFile carry the state between
 * steps. Any failed step reports onError with startId and stops the queue.
 */
package app.panorama.download;

import android.content.Context;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.camera.control.SessionMapper;
import app.camera.insta360.CameraDaoHolder;
import app.media.model.CompositeWork;
import app.media.model.LocalFile;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PendingDownload;
import app.stitch.core.PhotoProcessor;
import app.tasks.item.ItemTasks;

import java.io.File;
import java.util.List;

public class PanoramaExportTask {

    public List<PendingDownload> items;
    public TaskCallback callback;

    // failed attempts of the current step; 0 means a new panorama folder is taken
    public int stage;
    public int startId;
    public int currentIndex;
    /**
     * Adds 100 per item, and only after conversion succeeds, while onProgress is fed only by the
     * download; with two items, the first done and the second downloaded to 40%, the report is
     * (100 + 40) / 2 = 70.
     */
    public int progress;

    /**
     * Output folder of the current item; unlike the temp folder it is kept across retries and
     * becomes the panorama's folder.
     */
    public String panoramaPath;
    public File panoramaFile;

    public Context context;
    public RepositoryBundle repository;
    public CameraDaoHolder converter;
    public GroupBundle tilesRepository;

    public PanoramaExportTask(List<PendingDownload> items, TaskCallback callback, int startId, Context context, RepositoryBundle repository, CameraDaoHolder converter, GroupBundle tilesRepository) {
        this.items = items;
        this.callback = callback;
        this.startId = startId;
        this.context = context;
        this.repository = repository;
        this.converter = converter;
        this.tilesRepository = tilesRepository;

        stage = 0;
        currentIndex = 0;
        progress = 0;

        // Starts the first item immediately, so items must not be empty.
        startTask(currentIndex);
    }

    /**
     * Appends to the live queue; uploadToCloud reads items.size() after each item, so records
     * added before the last item finishes are processed in turn.
     */
    public void addItems(List<PendingDownload> items) {
        this.items.addAll(items);
    }

    private void startTask(final int index) {
        // Only a first attempt takes a new output folder; retries write to the same panoramaFile.
        if (stage == 0) {
            panoramaPath = ServiceLocator.getCacheService().createRandomDir(context).getPath();
            panoramaFile = new File(panoramaPath + "/panorama.jpg");
        }

        final PendingDownload photo = items.get(index);

        // The temp folder is created on every call, retries included, so each download attempt
        // gets its own folder.
        final String tempPath = ServiceLocator.getCacheService().createRandomDir(context).getPath();
        final File tempFile = new File(tempPath + "/insta360onex_temp.insp");
        // The record's panorama path goes to the DAO as it is, with no base URL added.
        converter.getDao().downloadImage(photo.getPanoramaPath(), tempFile, new ProgressCallback<File>() {
            @Override
            public void onProgress(float percent) {
                callback.onProgress((progress + (int) percent) / items.size());
            }

            @Override
            public void onSuccess(File data) {
                // Resetting here gives the conversion its own three attempts, counted apart from
                // the download's.
                stage = 0;
                convertToPanorama(photo, data.getAbsolutePath(), tempFile);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // Failed downloads count 1 and 2 and are retried; the third reports the error, and
                // no later item runs.
                stage++;

                if (stage == 3) {
                    callback.onError(startId);
                } else {
                    startTask(index);
                }
            }
        });
    }

    /**
     * path and file name the downloaded temp file; it is kept while conversions are retried and
     * deleted once conversion succeeds or finally fails.
     */
    private void convertToPanorama(final PendingDownload photo, final String path, final File file) {
        CompositeWork composite = new CompositeWork();
        composite.setLocalWork(new LocalFile(path));

        PhotoProcessor.getInstance().generateSimpleThumbnail(context, composite, panoramaFile.getAbsolutePath(), 6080, 3040, new PhotoProcessor.ProgressListener() {
            @Override
            public void onError(int errorCode) {
                // The conversion is retried with the same inputs, three attempts in all, and the
                // temp file is deleted only before the final error.
                stage++;

                if (stage == 3) {
                    file.delete();
                    callback.onError(startId);
                } else {
                    convertToPanorama(photo, path, file);
                }
            }

            @Override
            public void onSuccess() {
                stage = 0;
                // Counts the item as done before it is saved, so progress reports for the next
                // download start from this total.
                progress += 100;

                file.delete();

                final Panorama panorama = new Panorama();
                SessionMapper.applyRecord(photo, panorama);
                ServiceLocator.getCacheService().generateThumbnail(context, panoramaPath, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        ItemTasks.saveItem(repository, tilesRepository, panorama, photo.getTourId(), new ResultCallback<Panorama>() {
                            @Override
                            public void onSuccess(Panorama data) {
                                uploadToCloud(photo, panorama);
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
        });
    }

    /**
     * Reloads the saved panorama by id, sets its folder to panoramaPath and merges orientation
     * from the file's metadata; tile generation, onItemDone and the next index follow only a
     * successful persistItem.
     */
    private void uploadToCloud(final PendingDownload photo, Panorama panorama) {
        repository.getRepository().fetchItem(panorama.getId(), new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama data) {
                final Panorama panoramaModel = data;

                panoramaModel.setFolder(panoramaPath);

                PanoramaLocation location = ServiceLocator.getStorageService().readMetadata(ServiceLocator.getCacheService().getPanoramaPath(panoramaPath));
                PanoramaLocation current = panoramaModel.getInfo();

                // Without stored info the read location is used whole; otherwise only tilt,
                // heading and rotation are overwritten.
                if (current == null) {
                    panoramaModel.setInfo(location);
                } else {
                    current.setTilt(location.getTilt());
                    current.setHeading(location.getHeading());
                    current.setRotation(location.getRotation());
                }

                ServiceLocator.getCacheService().generateThumbnail(context, panoramaPath, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        repository.getRepository().persistItem(panoramaModel, new ResultCallback<Panorama>() {
                            @Override
                            public void onSuccess(Panorama data) {
                                TilesGeneratorService.startPanorama(context, panoramaModel);

                                callback.onItemDone(photo.getId());

                                currentIndex++;

                                // items.size() is read at this point, so records added meanwhile
                                // by addItems are processed before onComplete is sent.
                                if (currentIndex < items.size()) {
                                    startTask(currentIndex);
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
