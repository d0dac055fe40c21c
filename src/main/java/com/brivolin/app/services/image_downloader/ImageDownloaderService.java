/*
 * Runs image downloads as a foreground service, with the work done by a DownloadHandler on its own
 * HandlerThread. Each start request queues a message carrying the start id. The handler reports
 * back through the TaskCallback methods: these update a progress notification and remove finished
 * ids from the shared downloadProgress map. Once nothing is pending, they clear the tasks, leave
 * the foreground and notify the optional callback. On failure, the notification switches to a
 * crash message, and ids still pending are deleted through the download manager's repository
 * before cleanup.
 */
package com.brivolin.app.services.image_downloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import app.item.ItemController;
import app.panorama.group3.GroupBundle;
import app.panorama.data.RepositoryBundle;
import app.camera.insta360.CameraDaoHolder;
import app.camera.remote.ClientBundle;
import app.theta.remote.ThetaBundle;
import app.panorama.download.DownloadHandler;
import app.panorama.download.ServiceBinder;
import app.panorama.download.TaskCallback;
import app.callback.ErrorCode;
import app.callback.ResultCallback;

import com.brivolin.app.R;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import javax.inject.Inject;

public class ImageDownloaderService extends Service implements TaskCallback {
    public static final String CHANNEL_ID = "IMAGE_DOWNLOADER";
    public static final int NOTIFICATION_ID = 3;
    /**
     * Returned from every onBind call, giving bound clients a way to reach this service.
     */
    public IBinder binder = new ServiceBinder(this);
    public ResultCallback<Void> callback;
    /**
     * Set in onError and cleared on each start. While it is set, onProgress leaves the crash
     * notification untouched.
     */
    public boolean crashed;
    public DownloadHandler downloader;
    /**
     * Shared with DownloadHandler; its keys are ids of items not yet finished. onItemDone removes
     * them, and whether the map is empty decides between deleting leftovers and finishing
     * normally.
     */
    public HashMap<Long, Integer> downloadProgress = new HashMap<>();
    @Inject
    public ItemController downloadManager;
    @Inject
    public RepositoryBundle imageRepository;
    @Inject
    public CameraDaoHolder mediaStore;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public Looper serviceLooper;
    @Inject
    public ThetaBundle settingsStore;
    @Inject
    public ClientBundle fileStore;
    @Inject
    public GroupBundle storageHelper;

    // Resets the still pending downloads, then shuts the service down.
    private void cancelDownloads(final int startId) {
        Long[] ids = new Long[this.downloadProgress.size()];
        this.downloadProgress.keySet().toArray(ids);
        this.downloadManager.getRepository().deleteItems(ids, new ResultCallback<Void>() {
            @Override
            public void onError(ErrorCode errorCode) {
            }

            // Cleanup runs only after the deletion succeeds. onError above does nothing, so a
            // failed deletion leaves the queued tasks and foreground state as they are.
            @Override
            public void onSuccess(Void result) {
                ImageDownloaderService.this.downloader.clearTasks();
                ImageDownloaderService.this.stopSelf(startId);
                // false keeps the notification showing, so the crash message stays visible after
                // the service leaves the foreground.
                ImageDownloaderService.this.stopForeground(false);
                if (ImageDownloaderService.this.callback != null) {
                    ImageDownloaderService.this.callback.onSuccess(null);
                }
            }
        });
    }

    @RequiresApi(26)
    private void createNotificationChannel(NotificationManager manager) {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.download_manager_service_description), 2);
        notificationChannel.setDescription(getString(R.string.download_manager_service_description));
        manager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onStarted() {
        // When a run starts with ids still in the map, those ids are deleted through the
        // repository. The result of that deletion is ignored either way.
        if (this.downloadProgress.size() > 0) {
            Long[] ids = new Long[this.downloadProgress.size()];
            this.downloadProgress.keySet().toArray(ids);
            this.downloadManager.getRepository().deleteItems(ids, new ResultCallback<Void>() {
                @Override
                public void onError(ErrorCode errorCode) {
                }

                @Override
                public void onSuccess(Void result) {
                }
            });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
        HandlerThread handlerThread = new HandlerThread(CHANNEL_ID, -2);
        handlerThread.start();
        this.serviceLooper = handlerThread.getLooper();
        // The progress bar starts at 0 of 100; onProgress keeps that same 100-step scale.
        this.notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_file_download_white_24).setProgress(100, 0, false).setContentTitle(getResources().getString(R.string.download_manager_service_description));
        // The handler processes messages on serviceLooper, off the main thread. It receives the
        // same progress map and notification builder that this service reads.
        this.downloader = new DownloadHandler(this.downloadProgress, this.serviceLooper, this, this.notificationBuilder, this, getApplicationContext(), this.imageRepository, this.settingsStore, this.fileStore, this.downloadManager, this.storageHelper, this.mediaStore);
    }

    @Override
    public void onDestroy() {
        // Quitting the looper ends the handler thread, and any messages still queued are
        // discarded.
        this.serviceLooper.quit();
        super.onDestroy();
    }

    @Override
    public void onError(int startId) {
        this.crashed = true;
        this.notificationBuilder.setProgress(0, 0, true);
        this.notificationBuilder.setContentTitle(getString(R.string.download_manager_service_crash));
        this.notificationBuilder.setAutoCancel(true);
        this.notificationManager.notify(NOTIFICATION_ID, this.notificationBuilder.build());
        // stopSelf with a start id stops the service only if no newer start has arrived since.
        stopSelf(startId);
        // With ids still pending, cancelDownloads deletes them first. It then clears the tasks,
        // leaves the foreground and notifies the callback itself.
        if (this.downloadProgress.size() > 0) {
            cancelDownloads(startId);
            return;
        }
        this.downloader.clearTasks();
        stopForeground(false);
        ResultCallback<Void> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
    }

    @Override
    public void onComplete(int startId) {
        stopSelf(startId);
        // Only a completion that finds the map empty finishes up. stopForeground(true) here also
        // removes the notification, unlike the error path.
        if (this.downloadProgress.size() == 0) {
            this.downloader.clearTasks();
            stopForeground(true);
            ResultCallback<Void> resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onSuccess(null);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start clears the crash flag so progress updates are shown again.
        this.crashed = false;
        this.notificationManager = (NotificationManager) getSystemService("notification");
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(this.notificationManager);
        }
        startForeground(NOTIFICATION_ID, this.notificationBuilder.build());
        Message message = this.downloader.obtainMessage();
        // The start id travels in arg1. onComplete and onError receive a start id that they pass
        // to stopSelf.
        message.arg1 = startId;
        this.downloader.sendMessage(message);
        return 2;
    }

    @Override
    public void onItemDone(long id) {
        this.downloadProgress.remove(Long.valueOf(id));
    }

    public void setCallback(ResultCallback<Void> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onProgress(int percent) {
        if (!this.crashed) {
            // For example, percent 42 gives the title followed by " 42%" and a bar at 42 of 100.
            this.notificationBuilder.setContentTitle(getString(R.string.download_manager_service_notification_title) + " " + percent + "%");
            this.notificationBuilder.setProgress(100, percent, false);
            this.notificationManager.notify(NOTIFICATION_ID, this.notificationBuilder.build());
        }
    }
}
