/*
 * Copies pending panoramas one at a time from a connected device into local cache directories. For
 * each item it then creates a Panorama record, generates its thumbnail, saves it under its tour
 * and starts tile generation before moving on. The constructor looks up the device and begins at
 * index 0. copyCurrent drives the chain and calls itself from the final save callback until index
 * reaches the list size. Any failure along the way reports onError with startId and stops the
 * chain without a retry.
 */
package app.panorama.download;

import android.content.Context;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.Device;
import com.samsung.android.sdk.gear360.device.FileManager;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.SessionMapper;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;
import app.tasks.item.ItemTasks;

import java.util.List;

public class LocalPanoramaUploadTask {
    private List<PendingDownload> items;
    private TaskCallback listener;
    private int startId;
    private int index;
    private Context context;
    /**
     * Counts 100 per fully processed item, so progress can combine finished items with the current
     * copy's percentage.
     */
    private int progress;
    private RepositoryBundle repository;
    private GroupBundle store;
    private Device device;
    private FileManager fileManager;
    /**
     * Becomes false when the device reports the connection closed, or when no device is available
     * at construction.
     */
    private boolean connected;

    public LocalPanoramaUploadTask(List<PendingDownload> items, TaskCallback listener, int startId, Context context, RepositoryBundle repository, GroupBundle store) {
        this.items = items;
        this.listener = listener;
        this.startId = startId;
        this.context = context;
        this.repository = repository;
        this.store = store;
        progress = 0;

        connected = true;
        device = ServiceLocator.getAccountService().getDevice();
        if (device != null) {
            fileManager = device.getFileManager();

            device.addConnectionStatusListener(new Device.ConnectionStatusListener() {
                @Override
                public void onClosed() {
                    connected = false;
                }
            });
        } else {
            connected = false;
            // With no device the task ends here with onError; the return below keeps copyCurrent
            // from running without a file manager.
            listener.onError(startId);
        }

        if (!connected) return;
        // items must be non-empty, because items.get(0) in copyCurrent throws
        // IndexOutOfBoundsException on an empty list.
        index = 0;
        copyCurrent();
    }

    private void copyCurrent() {
        PendingDownload item = items.get(index);

        // Each item gets its own new random directory; the copy lands in it as panorama.jpg, and
        // the Panorama's folder points there.
        final String dir = ServiceLocator.getCacheService()
                .createRandomDir(context).getPath();
        fileManager.copyFile(
                new FileManager.CopyResponseListener<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        progress += 100;

                        // Panorama is copied
                        final Panorama panorama = new Panorama();
                        panorama.setFolder(dir);
                        SessionMapper.applyRecord(item, panorama);

                        ServiceLocator.getCacheService().generateThumbnail(
                                context, dir,
                                new ResultCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        ItemTasks.saveItem(
                                                repository,
                                                store,
                                                panorama,
                                                item.getTourId(),
                                                new ResultCallback<Panorama>() {
                                                    @Override
                                                    public void onSuccess(Panorama data) {
                                                        TilesGeneratorService.startPanorama(context, panorama);

                                                        listener.onItemDone(item.getId());

                                                        index++;
                                                        // The size is read after each item, so items
                                                        // appended through addItems before the last one
                                                        // finishes are processed too.
                                                        if (index < items.size()) {
                                                            copyCurrent();
                                                        } else {
                                                            listener.onComplete(startId);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(app.callback.ErrorCode errorCode) {
                                                        listener.onError(startId);
                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public void onError(app.callback.ErrorCode errorCode) {
                                        listener.onError(startId);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFailed(ResponseListener.ErrorCode err, String msg) {
                        listener.onError(startId);
                    }

                    @Override
                    public void onProgressUpdated(int i) {
                        // Uses integer division over the item count. For example, 4 items with 2
                        // done (progress 200) and the copy at 60 give 260 / 4 = 65.
                        listener.onProgress((progress + i) / items.size());
                    }
                },
                item.getPanoramaPath(),
                dir + "/panorama.jpg", true
        );
    }

    public void addItems(List<PendingDownload> items) {
        // Appends to the list passed to the constructor, so that list is changed in place and must
        // support addAll.
        this.items.addAll(items);
    }
}
