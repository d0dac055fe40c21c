/*
 * Runs one tour upload at a time as a foreground service. onStartCommand records the tour id
 * against its start id, posts an upload notification, and sends MSG_START with a TimedFlag holding
 * the tour id and publish flag. The message goes to an EvlaRixHandler on a dedicated
 * HandlerThread, which reports back through onEvent. onEvent adds progress increments, retitles
 * the notification, offers retry and cancel after a crash, and on completion or abort releases the
 * start id so the service can stop. showStartingNotification replaces notificationBuilder with a
 * fresh builder on each start and retry.
 */
package com.brivolin.app.services.tour_uploader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import androidx.annotation.RequiresApi;
import androidx.collection.LongSparseArray;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.brivolin.app.R;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import app.event2.DataItem;
import app.event2.SizedDataItem;
import app.api.request.action.sync.SyncBuilderImpl;
import app.api.request.action.sync.SyncSource;
import app.api.request.action.sync.SyncType;
import app.api2.FlowRunner;
import app.model.tour.changes.TimedFlag;
import app.data.AppComponent;
import app.tour.upload.EvlaRixHandler;
import app.evlarix.binder.TourUploaderBinder;
import app.evlarix.binder.TourUploaderBinderHolder;
import app.tour.upload.events.ActionEvent;
import app.tour.upload.events.PendingEvent;
import app.tour.upload.events.ProgressEvent;
import app.tour.upload.events.SnapshotEvent;
import app.tour.upload.events.StatusEvent;
import app.tour.upload.events.EvlaRixEvent;
import app.tour.upload.events.EvlaRixListener;
import app.evlarix.receiver.AbortEvlaRixReceiver;
import app.evlarix.receiver.RetryEvlaRixReceiver;

public class TourUploaderService extends Service implements EvlaRixListener {
    public static final String SERVICE_NAME = "TOUR_UPLOADER_SERVICE_NAME";
    public static final String EXTRA_PUBLISH_ON_STREET_VIEW = "publishOnStreetView";
    public static final String NOTIFICATION_CHANNEL_ID = "TOUR_UPLOADER_NOTIFICATION_CHANNEL_NAME";
    /**
     * Id of every post of this service; each notify replaces the previous upload notification.
     */
    public static final int NOTIFICATION_ID = 5;
    public static final String EXTRA_TOUR_ID = "ID_TOUR";
    public static final int PROGRESS_MAX = 100;
    /**
     * First assigned by showStartingNotification in onStartCommand; the other helpers change
     * whichever builder is current.
     */
    public NotificationCompat.Builder notificationBuilder;
    public TourUploaderBinder binder = new TourUploaderBinder(this);
    public EvlaRixHandler handler;
    public Looper looper;
    public AbortEvlaRixReceiver abortReceiver;
    public RetryEvlaRixReceiver retryReceiver;
    /**
     * Sum of progress increments for the current upload, reset to 0 when an upload starts.
     */
    public float progressValue;
    /**
     * Raised by abortUpload and lowered on the ABORTED event; while raised, progress still adds up
     * but the notification is not redrawn.
     */
    public boolean isAborting;
    @Inject
    public AppComponent appComponent;
    @Inject
    public FlowRunner flowRunner;

    /**
     * Tour id to latest startId. Entries are added only when the map is empty, so it holds at most
     * one upload, which isIdle and isActive report on.
     */
    public LongSparseArray<Integer> activeUploads = new LongSparseArray<>();

    /**
     * Both values travel as extras and are read back in onStartCommand.
     */
    public static void start (long idTour, boolean publish, Context context) {
        Intent startIntent = new Intent(context, TourUploaderService.class);
        startIntent.putExtra(EXTRA_TOUR_ID, idTour);
        startIntent.putExtra(EXTRA_PUBLISH_ON_STREET_VIEW, publish);
        context.startService(startIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must precede building the handler, which receives appComponent.
        AndroidInjection.inject(this);
        // Starts the thread by calling the run() method in its Runnable
        HandlerThread thread = new HandlerThread(SERVICE_NAME, Process.THREAD_PRIORITY_FOREGROUND);
        thread.start();
        // getLooper blocks until the thread's looper is ready, so the handler gets a live looper.
        looper = thread.getLooper();
        this.handler = new EvlaRixHandler(looper, this, this, appComponent);

        this.abortReceiver = new AbortEvlaRixReceiver();
        this.abortReceiver.setService(this);
        IntentFilter filter = new IntentFilter("com.brivolin.app.services.tour_uploader.broadcast_receiver.AbortEvlaRixBroadcastReceiver.ABORT_TOUR_UPLOAD");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
        registerReceiver(abortReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        this.retryReceiver = new RetryEvlaRixReceiver();
        this.retryReceiver.setService(this);
        IntentFilter retryFilter = new IntentFilter("com.brivolin.app.services.tour_uploader.broadcast_receiver.RetryEvlaRixBroadcastReceiver.RETRY_TOUR_UPLOAD");
        registerReceiver(retryReceiver, retryFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(abortReceiver);
        unregisterReceiver(retryReceiver);
        // Ends the upload thread; Looper.quit discards messages still queued.
        looper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only one upload runs at a time. A second start request's startId replaces the stored one,
        // so finishing the running upload still stops the service, and its intent is dropped.
        if (this.activeUploads.size() > 0) {
            // Size stays one, so the running upload keeps its tour id and only the start id to
            // stop on changes.
            this.activeUploads.setValueAt(0, startId);
        } else {
            // Missing extras read as 0 and false.
            long frameId = intent.getExtras().getLong(EXTRA_TOUR_ID);
            boolean publishTour = intent.getExtras().getBoolean(EXTRA_PUBLISH_ON_STREET_VIEW);
            // The startId is kept per tour so finishUpload stops the latest start request.
            this.activeUploads.put(frameId, startId);

            NotificationManager notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(notificationManager);
            }

            // showStartingNotification replaces the builder, so the content intent and cancel
            // action must be added after it and before startForeground builds the notification.
            showStartingNotification();
            setContentIntentToSplash();
            addCancelAction();

            startForeground(NOTIFICATION_ID, notificationBuilder.build());

            progressValue = 0f;

            Message msg = this.handler.obtainMessage();
            // MSG_START starts the upload of the tour described by the TimedFlag.
            msg.arg1 = EvlaRixHandler.MSG_START;
            msg.obj = new TimedFlag(frameId, publishTour);
            // The abort receiver is given the same TimedFlag instance that the handler receives.
            this.abortReceiver.setUploadInfo((TimedFlag) msg.obj);
            this.handler.sendMessage(msg);
            isAborting = false;
        }

        // After the process is killed, the system restarts the service with this intent, so the
        // upload is requested again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Precondition: frameId must be recorded in activeUploads, because get unboxes the stored
     * Integer.
     */
    private void finishUpload(long frameId) {
        int startId = activeUploads.get(frameId);
        activeUploads.remove(frameId);
        finishTask(startId);
    }

    /**
     * stopSelf(startId) stops the service only if startId is the latest one delivered.
     * stopForeground(true) removes the ongoing notification once no upload remains, so callers
     * post their final notification after this.
     */
    private void finishTask(int startId) {
        stopSelf(startId);
        if (this.activeUploads.size() == 0) {
            stopForeground(true);
        }
    }

    private void showAbortedNotification() {
        // Removes the progress bar; unlike the completed notification, this one does not set
        // auto-cancel.
        notificationBuilder.setProgress(0, 0, false)
                .setContentTitle(getString(R.string.upload_viewmake_notification_aborted_title));
    }

    private void showCompletedNotification() {
        notificationBuilder.setProgress(0, 0, false)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.upload_viewmake_notification_completed_title));
    }

    private void showCrashedNotification() {
        // Indeterminate bar while the notification waits for a retry or cancel tap.
        notificationBuilder.setProgress(PROGRESS_MAX, 0, true)
                .setContentTitle(getString(R.string.upload_viewmake_notification_crashed_title));
    }

    private void showStartingNotification() {
        // A fresh builder discards the actions, auto-cancel and content intent set on the previous
        // one.
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_upload)
                .setProgress(PROGRESS_MAX, 0, true)
                .setContentTitle(getString(R.string.upload_viewmake_notification_title));
    }

    private void showImportNadirTitle() {
        notificationBuilder.setContentTitle(getString(R.string.notification_upload_nadir));
    }

    private void showElaboratingTitle() {
        notificationBuilder.setContentTitle(getString(R.string.general_strings_tour_sync_service_notification_elaboration_project_data));
    }

    private void showImportProjectTitle() {
        notificationBuilder.setContentTitle(getString(R.string.upload_viewmake_notification_import_data_project));
    }

    private void showImportImagePanoramasTitle(int totalImages, int downloadedImages) {
        // The item's width and height fill the string's two format arguments.
        notificationBuilder.setContentTitle(
                getString(R.string.upload_viewmake_notification_import_image_panoramas, totalImages, downloadedImages)
        );
    }

    private void showImportPanoramasTitle(int totalPanoramas, int downloadedPanoramas) {
        notificationBuilder.setContentTitle(
                getString(R.string.upload_viewmake_notification_import_data_panoramas, totalPanoramas, downloadedPanoramas)
        );
    }

    private void updateProgress(float progressValue) {
        // Truncates: an accumulated 57.8 shows as 57 out of 100.
        notificationBuilder.setProgress(PROGRESS_MAX, (int) progressValue, false);
    }

    private void addCancelAction() {
        // Cancel Action
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast
                (this, NOTIFICATION_ID, AbortEvlaRixReceiver.createAbortIntent(), PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.addAction(R.drawable.ic_notification_cancel, getString(R.string.upload_viewmake_notification_action_cancel), cancelPendingIntent);
    }

    private void setContentIntentToSplash() {
        Intent resultIntent = new Intent(this, SplashScreenActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);
    }

    private void addRetryAction(int retrySpecification, boolean publishOnStreeview, long idTour) {
        // Retry Action
        PendingIntent retryPendingIntent = PendingIntent.getBroadcast
                (this, NOTIFICATION_ID, RetryEvlaRixReceiver.createRetryIntent(retrySpecification, publishOnStreeview, idTour), PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.addAction(R.drawable.ic_notification_retry, getString(R.string.upload_viewamke_notification_action_retry), retryPendingIntent);
    }

    public static void bindToService(Context context, TourUploaderBinderHolder connection) {
        Intent intent = new Intent(context, TourUploaderService.class);
        // BIND_AUTO_CREATE creates the service if needed; onBind returns the TourUploaderBinder
        // built for this instance.
        context.bindService(intent, connection, BIND_AUTO_CREATE);
    }

    /**
     * Create a Noticiation Chanel (needed for API26 and above)
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel(NotificationManager notificationManager) {
        String name = getString(R.string.upload_viewmake_notification_title);
        String description = getString(R.string.upload_viewmake_notification_description);
        // Low importance: the notification appears without sound.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
        mChannel.setDescription(description);
        notificationManager.createNotificationChannel(mChannel);
    }

    public boolean isIdle() {
        // True when no upload is recorded, that is before the first start or after finishUpload.
        return this.activeUploads.size() == 0;
    }

    public void requestRetry(int retrySpecification, boolean publishTour, long idTour) {
        NotificationManager notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        // Rebuilds the starting notification with only a cancel button. It then sends a message
        // whose code is retrySpecification, with a new TimedFlag for the tour. A crash does not
        // remove the tour from activeUploads, so no new startId is involved.
        showStartingNotification();
        addCancelAction();

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        Message msg = this.handler.obtainMessage();
        msg.arg1 = retrySpecification;
        msg.obj = new TimedFlag(idTour, publishTour);
        this.handler.sendMessage(msg);
    }

    public void abortUpload(boolean publishTour, long idTour) {
        // Raised first, so progress events arriving before ABORTED do not overwrite the aborting
        // title.
        this.isAborting = true;

        NotificationManager notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));

        notificationBuilder.setProgress(PROGRESS_MAX, 0, true)
                .setContentTitle(getString(R.string.upload_viewmake_notification_aborting_title));
        // Cleared before notify, so the aborting notification shows no buttons.
        notificationBuilder.mActions.clear();

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        Message msg = this.handler.obtainMessage();
        // MSG_ABORT asks the background thread to abort this tour. It confirms with an
        // ABORTED event.
        msg.arg1 = EvlaRixHandler.MSG_ABORT;
        msg.obj = new TimedFlag(idTour, publishTour);
        this.handler.sendMessage(msg);
    }

    public boolean isActive(long frameId) {
        // LongSparseArray.get returns null for an unknown id, so this is true only for the tour
        // currently recorded.
        return this.activeUploads.get(frameId) != null;
    }

    @Override
    public void onEvent(EvlaRixEvent e) {
        // Handles reports from EvlaRixHandler. Each branch changes the current builder, and all
        // branches except UPDATE_NOTIFICATION post it.
        switch (e.getType()) {
            case UPDATE_NOTIFICATION:
                DataItem notification = ((StatusEvent) e).getNotification();
                // Only the title changes and nothing is posted, so the change appears with the
                // next notify from another branch.
                switch (notification.getType()) {
                    case DATA_PROJECT:
                        showImportProjectTitle();
                        break;
                    case DATA_NADIR:
                        showImportNadirTitle();
                        break;
                    case DATA_PANORAMAS:
                        SizedDataItem images = (SizedDataItem) notification;
                        showImportPanoramasTitle(images.getWidth(), images.getHeight());
                        break;
                    case DATA_PANORAMAS_IMAGE:
                        SizedDataItem panoramas = (SizedDataItem) notification;
                        showImportImagePanoramasTitle(panoramas.getWidth(), panoramas.getHeight());
                        break;
                    case DATA_ELABORATING:
                        showElaboratingTitle();
                        break;
                }
                break;
            case UPDATE_PERCENTAGE:
                ProgressEvent dEvent = (ProgressEvent) e;
                // Increments add up: events of 20, 30 and 50 give 100, a full bar.
                progressValue += dEvent.getPercentage();
                if (!this.isAborting) {
                    updateProgress(progressValue);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                }
                break;
            case CRASHED_RETRY:
                ActionEvent actionEvent = (ActionEvent) e;
                // Cleared so retry and cancel are not appended to the cancel button added at
                // start.
                notificationBuilder.mActions.clear();
                showCrashedNotification();
                // The crash event supplies the operation to retry, the publish flag and the tour
                // id.
                addRetryAction(actionEvent.getOperation(), actionEvent.isStreetview(), actionEvent.getTourId());
                addCancelAction();
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
            case COMPLETED:
                SnapshotEvent snapshotEvent = (SnapshotEvent) e;
                // Tracked before the upload is released; the upload info decides the sync source.
                trackUploadEvent(snapshotEvent.getUploadInfo());
                // Finish before posting: stopForeground(true) inside finishTask would remove an
                // earlier post when no upload remains.
                finishUpload(snapshotEvent.getTour().getId());
                notificationBuilder.mActions.clear();
                showCompletedNotification();
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
            case ABORTED:
                // Lowered before the upload is released; onStartCommand also lowers it for the
                // next upload.
                this.isAborting = false;
                PendingEvent event = (PendingEvent) e;
                this.finishUpload(event.getTourId());
                notificationBuilder.mActions.clear();
                showAbortedNotification();
                NotificationManager managerAborted = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                managerAborted.notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
        }
    }

    private void trackUploadEvent(TimedFlag uploadInfo) {
        // A true isActive() maps to GOOGLE_STREET_VIEW; false maps to VIEWMAKE.
        SyncSource source = uploadInfo.isActive() ? SyncSource.GOOGLE_STREET_VIEW : SyncSource.VIEWMAKE;

        this.flowRunner.run(new SyncBuilderImpl()
                .withSyncType(SyncType.UPLOAD)
                .withSyncSource(source)
                .build());
    }
}
