/*
 * Android Handler that, for each message on its looper, collects pending records of four types and
 * hands them to one long-lived task per type. For each type from 0 to 3 it lists records from the
 * item controller's reader and stores each id's type in typeByPhotoId. It then calls onStarted and
 * either builds the matching task or appends the records to the task already held. The task fields
 * persist between messages until clearTasks resets them, so later messages extend the existing
 * queues.
 */
package app.panorama.download;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.brivolin.app.services.image_downloader.ImageDownloaderService;

import app.camera.insta360.CameraDaoHolder;
import app.camera.remote.ClientBundle;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.PendingDownload;
import app.theta.remote.ThetaBundle;

import java.util.List;
import java.util.Map;

public class DownloadHandler extends Handler {

    public CameraDownloadTask cameraTask;
    public PanoramaUploadTask panoramaTask;
    public LocalPanoramaUploadTask thumbnailTask;
    public PanoramaExportTask exportTask;

    public Context context;
    public ImageDownloaderService service;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public TaskCallback callback;
    /**
     * Photo id to the type (0 to 3) it was listed under; if a record is listed again, put
     * overwrites its entry with the latest type.
     */
    public Map<Long, Integer> typeByPhotoId;
    public RepositoryBundle tourRepository;
    public ThetaBundle config;
    public ClientBundle cameraClient;
    public ItemController uploader;
    public GroupBundle settingsDao;
    public CameraDaoHolder fileProvider;

    public int startId;

    public DownloadHandler(Map<Long, Integer> typeByPhotoId, Looper looper, ImageDownloaderService service, NotificationCompat.Builder notificationBuilder, TaskCallback callback, Context context, RepositoryBundle tourRepository, ThetaBundle config, ClientBundle cameraClient, ItemController uploader, GroupBundle settingsDao, CameraDaoHolder fileProvider) {
        super(looper);

        this.service = service;
        this.notificationBuilder = notificationBuilder;
        this.callback = callback;
        this.context = context;
        this.typeByPhotoId = typeByPhotoId;
        this.tourRepository = tourRepository;
        this.config = config;
        this.cameraClient = cameraClient;
        this.uploader = uploader;
        this.settingsDao = settingsDao;
        this.fileProvider = fileProvider;

        // Taken from the service's system services rather than from the given context.
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The next message after this creates fresh tasks with its own startId; task objects already
     * running are only dropped from these fields, not stopped.
     */
    public void clearTasks() {
        panoramaTask = null;
        thumbnailTask = null;
        cameraTask = null;
        exportTask = null;
    }

    @Override
    public void handleMessage(Message msg) {
        // arg1 is passed to each new task as its startId and comes back through onError and
        // onComplete. Existing tasks keep the value they were created with.
        startId = msg.arg1;

        // Type 0 goes to PanoramaUploadTask; the null and empty check matters because
        // CameraDownloadTask and PanoramaExportTask read items.get(0) in their constructors.
        List<PendingDownload> panoramaRecords = uploader.getReader().listItems(0);
        if (panoramaRecords != null && panoramaRecords.size() > 0) {
            for (PendingDownload p : panoramaRecords) {
                typeByPhotoId.put(p.getId(), 0);
            }

            // Sent once for each non-empty type, so a single message can raise onStarted up to
            // four times.
            callback.onStarted();

            // A task kept from an earlier message keeps its old startId; only its list grows.
            if (panoramaTask == null) {
                panoramaTask = new PanoramaUploadTask(panoramaRecords, callback, startId, context, tourRepository, config, settingsDao);
            } else {
                panoramaTask.addItems(panoramaRecords);
            }
        }

        List<PendingDownload> thumbnailRecords = uploader.getReader().listItems(1);
        if (thumbnailRecords != null && thumbnailRecords.size() > 0) {
            for (PendingDownload p : thumbnailRecords) {
                typeByPhotoId.put(p.getId(), 1);
            }

            callback.onStarted();

            if (thumbnailTask == null) {
                thumbnailTask = new LocalPanoramaUploadTask(thumbnailRecords, callback, startId, context, tourRepository, settingsDao);
            } else {
                thumbnailTask.addItems(thumbnailRecords);
            }
        }

        // Type 2 records go to CameraDownloadTask together with the camera client.
        List<PendingDownload> thetaRecords = uploader.getReader().listItems(2);
        if (thetaRecords != null && thetaRecords.size() > 0) {
            for (PendingDownload p : thetaRecords) {
                typeByPhotoId.put(p.getId(), 2);
            }

            callback.onStarted();

            if (cameraTask == null) {
                cameraTask = new CameraDownloadTask(thetaRecords, callback, startId, context, tourRepository, cameraClient, settingsDao);
            } else {
                cameraTask.addItems(thetaRecords);
            }
        }

        // Type 3 records go to PanoramaExportTask, with fileProvider as its converter.
        List<PendingDownload> insta360Records = uploader.getReader().listItems(3);
        if (insta360Records != null && insta360Records.size() > 0) {
            for (PendingDownload p : insta360Records) {
                typeByPhotoId.put(p.getId(), 3);
            }

            callback.onStarted();

            if (exportTask == null) {
                exportTask = new PanoramaExportTask(insta360Records, callback, startId, context, tourRepository, fileProvider, settingsDao);
            } else {
                exportTask.addItems(insta360Records);
            }
        }

        super.handleMessage(msg);
    }

}
