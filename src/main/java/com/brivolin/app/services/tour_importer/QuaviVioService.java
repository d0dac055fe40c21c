/*
 * Runs one tour import at a time as a foreground service. A start request records its download id
 * against its start id, posts a progress notification, and sends ACTION_START to a TourLoadHandler
 * running on a dedicated HandlerThread. The handler reports back through onEvent. onEvent adds
 * percentage increments to progressValue, retitles the notification, offers retry and cancel
 * buttons after a crash, and on completion or abort releases the start id so the service can stop.
 * requestRetry and abortDownload send further messages to the same handler. A single
 * notificationBuilder is shared by every step, so its actions are cleared before a new set is
 * added.
 */
package com.brivolin.app.services.tour_importer;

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
import android.util.LongSparseArray;

import androidx.annotation.RequiresApi;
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
import app.panorama.model5.PendingTourDownload;
import app.data.AppComponent;
import app.tour.loader.TourLoadHandler;
import app.quavivio.binder.QuaviVioBinder;
import app.quavivio.binder.QuaviVioServiceConnection;
import app.tour.upload.state.AbortEvent;
import app.tour.upload.state.CompletedEvent;
import app.tour.upload.state.CrashedRetryEvent;
import app.tour.upload.state.ImportEventListener;
import app.tour.upload.state.ImportEvent;
import app.tour.upload.state.PercentageEvent;
import app.tour.upload.state.UpdateNotificationEvent;
import app.quavivio.receiver.AbortDownloadReceiver;
import app.quavivio.receiver.RetryDownloadReceiver;

public class QuaviVioService extends Service implements ImportEventListener {
    public static final String HANDLER_THREAD_NAME = "TOUR_IMPORTER";
    public static final String NOTIFICATION_CHANNEL_ID = "TOUR_IMPORTER_NOTIFICATION";
    /**
     * Id of the one notification this service posts; startForeground and every notify use it, so
     * each post replaces the previous one.
     */
    public static final int NOTIFICATION_ID = 4;
    /**
     * Scale of the progress bar; progressValue is shown as a value out of this maximum.
     */
    public static final int PROGRESS_MAX = 100;
    public static final String EXTRA_PENDING_DOWNLOAD_ID = "id_pending_download";
    /**
     * Created once in onCreate and changed in place by every show and add helper, so title,
     * progress and actions persist between notify calls until overwritten or cleared.
     */
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Maps download id to the latest startId. Entries are added only when the map is empty and
     * removed in finishDownload, so it holds zero or one entry.
     */
    public LongSparseArray<Integer> activeDownloads = new LongSparseArray<>();
    public Looper looper;
    public TourLoadHandler handler;
    public QuaviVioBinder binder = new QuaviVioBinder(this);
    public RetryDownloadReceiver retryReceiver;
    public AbortDownloadReceiver abortReceiver;
    /**
     * Raised by abortDownload and lowered on the ABORT event; while raised, percentage events
     * still add up but do not redraw, so the aborting title stays visible.
     */
    public boolean isAborting;
    /**
     * Running sum of percentage increments from the handler, reset to 0 in startDownloadMessage.
     */
    public float progressValue;
    @Inject
    public AppComponent appComponent;
    @Inject
    public FlowRunner flowRunner;

    /**
     * The id travels as an Intent extra and is read back in onStartCommand.
     */
    public static void start (long pendingDownloadId, Context context) {
        Intent startIntent = new Intent(context, QuaviVioService.class);
        startIntent.putExtra(EXTRA_PENDING_DOWNLOAD_ID, pendingDownloadId);
        context.startService(startIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must come before the handler is built, because the handler receives
        // appComponent.
        AndroidInjection.inject(this);
        // getLooper blocks until the started thread has prepared its looper, so the handler below
        // is built on a live looper.
        HandlerThread thread = new HandlerThread(HANDLER_THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        looper = thread.getLooper();
        this.handler = new TourLoadHandler(looper, this, this, appComponent);

        this.retryReceiver = new RetryDownloadReceiver();
        this.retryReceiver.setService(this);
        IntentFilter filter = new IntentFilter("com.brivolin.app.services.tour_downloader.broadcast_receiver.RetryDownloadPanoramaImageBroadcastReceiver.RETRY_DOWNLOAD_PANORAMA_IMAGE_ACTION");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
        registerReceiver(retryReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        this.abortReceiver = new AbortDownloadReceiver();
        this.abortReceiver.setService(this);
        IntentFilter abortFilter = new IntentFilter("com.brivolin.app.services.tour_downloader.broadcast_receiver.AbortDownloadPanoramaImageBroadcastReceiver.ABORT_DOWNLOAD_PANORAMA_IMAGE_ACTION");
        registerReceiver(abortReceiver, abortFilter, Context.RECEIVER_NOT_EXPORTED);

        // Only the builder is made here; the channel it names is created in onStartCommand on API
        // 26 and above, before the first post.
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers registered in onCreate must be unregistered here, or the service leaks
        // them.
        unregisterReceiver(retryReceiver);
        unregisterReceiver(abortReceiver);
        // Ends the import thread; Looper.quit discards any start, retry or abort message still
        // queued.
        looper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only one import runs at a time. A start request arriving while an import is active is
        // dropped rather than queued; its startId replaces the stored one, so finishing the active
        // import still stops the service.
        if (this.activeDownloads.size() > 0) {
            this.activeDownloads.setValueAt(0, startId);
        } else {
            // A missing extra reads as 0 from the Bundle.
            long idPendingDownload = intent.getExtras().getLong(EXTRA_PENDING_DOWNLOAD_ID);
            // The startId is kept per download id so finishDownload can stop the latest start
            // request. stopSelf(startId) only stops the service when it matches the latest start.
            this.activeDownloads.put(idPendingDownload, startId);

            NotificationManager notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not add a second one, so
                // repeating this on every start does not duplicate it.
                createChannel(notificationManager);
            }
            // The starting title and bar, the tap target and the cancel button all go onto the
            // shared builder before startForeground builds it.
            showStartingNotification();
            setContentIntentToSplash();
            addCancelAction();
            startForeground(NOTIFICATION_ID, notificationBuilder.build());

            // The actual work is handed to the background thread; this method returns without
            // waiting for it.
            startDownloadMessage(idPendingDownload);
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the import for that id is requested again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Resets progress and the abort flag for the new import, then queues ACTION_START with the
     * download id boxed as a Long in msg.obj.
     */
    private void startDownloadMessage(long idPendingDownload) {
        Message msg = this.handler.obtainMessage();
        msg.arg1 = TourLoadHandler.ACTION_START;
        msg.obj = idPendingDownload;

        progressValue = 0;
        isAborting = false;

        this.handler.sendMessage(msg);
    }

    /**
     * Precondition: id must be in activeDownloads, because get unboxes the stored Integer.
     * stopSelf(startId) stops the service only if no newer start arrived. When nothing is left,
     * stopForeground(true) removes the foreground notification. Callers therefore post their final
     * notification after this call, so it stays visible as an ordinary notification.
     */
    private void finishDownload(long id) {
        int startId = activeDownloads.get(id);
        activeDownloads.remove(id);
        stopSelf(startId);
        if (activeDownloads.size() == 0) {
            stopForeground(true);
        }
    }

    /**
     * Zero or one, given how onStartCommand fills activeDownloads.
     */
    public int getActiveCount() {
        return activeDownloads.size();
    }

    @Override
    public void onEvent(ImportEvent e) {
        // Dispatches reports from TourLoadHandler. Every branch changes the shared builder, and
        // all branches except UPDATE_NOTIFICATION post it.
        switch (e.getType()) {
            case PERCENTAGE:
                PercentageEvent dEvent = (PercentageEvent) e;
                // Events carry increments, not totals: three events of 33.4 sum to about 100.2,
                // which updateProgress truncates to a full bar of 100.
                progressValue += dEvent.getPercentage();

                if (!isAborting) {
                    updateProgress();
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                }
                break;
            // Only the title changes and nothing is posted here, so the new title appears with the
            // next notify from another branch.
            case UPDATE_NOTIFICATION:
                DataItem notification = ((UpdateNotificationEvent) e).getNotification();
                switch (notification.getType()) {
                    case DATA_PROJECT:
                        showImportProjectTitle();
                        break;
                    case DATA_NADIR:
                        showImportNadirTitle();
                        break;
                    case DATA_PANORAMAS:
                        SizedDataItem images = (SizedDataItem) notification;
                        // The item's width and height fill the title string's two format
                        // arguments.
                        showImportPanoramasTitle(images.getWidth(), images.getHeight());
                        break;
                    case DATA_PANORAMAS_IMAGE:
                        SizedDataItem panoramas = (SizedDataItem) notification;
                        showImportPanoramaImagesTitle(panoramas.getWidth(), panoramas.getHeight());
                        break;
                    case DATA_ELABORATING:
                        showElaboratingTitle();
                        break;
                }
                break;
            case CRASHED_RETRY:
                CrashedRetryEvent crashedEvent = (CrashedRetryEvent) e;
                // Cleared first so the retry and cancel buttons are not appended to buttons left
                // from the starting notification.
                notificationBuilder.mActions.clear();
                showCrashedNotification();
                // The event's retry count goes into the broadcast that the retry button sends.
                addRetryAction(crashedEvent.getRetryCount());
                addCancelAction();
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
            case ABORT:
                AbortEvent event = (AbortEvent) e;
                // Finish before posting: otherwise stopForeground(true) inside finishDownload
                // would remove the aborted notification when no import remains.
                finishDownload(event.getTourId());
                notificationBuilder.mActions.clear();
                showAbortedNotification();
                NotificationManager notificationManagerAbort = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManagerAbort.notify(NOTIFICATION_ID, notificationBuilder.build());
                isAborting = false;
                break;
            case COMPLETED:
                CompletedEvent completedEvent = (CompletedEvent) e;

                // Records an IMPORT sync with a source derived from the tour, then releases the
                // tour's start id; as with abort, the final notification is posted afterwards.
                trackImportEvent(completedEvent.getTour());
                finishDownload(completedEvent.getTour().getId());

                // Removes the cancel button added at start from the finished notification.
                notificationBuilder.mActions.clear();
                showCompletedNotification();
                NotificationManager completedNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                completedNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
        }
    }

    private void showStartingNotification() {
        // Indeterminate bar until the first percentage event switches it to a determinate one.
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_import)
                .setProgress(PROGRESS_MAX, 0, true)
                .setContentTitle(getResources().getString(R.string.import_viewmakes_tour_downloader_service_notificaiton_title));
    }

    private void showAbortedNotification() {
        // Progress (0, 0, false) removes the bar; auto-cancel lets a tap dismiss the notification.
        notificationBuilder.setProgress(0, 0, false)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.import_viewmakes_tour_downloader_service_notification_aborted_title));
    }

    private void showCompletedNotification() {
        notificationBuilder.setProgress(0, 0, false)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.import_viewmakes_tour_downloader_service_notification_completed_title));
    }

    private void showCrashedNotification() {
        notificationBuilder.setProgress(PROGRESS_MAX, 0, true)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.import_viewmakes_tour_downloader_service_notification_crashed_title));
    }

    private void setContentIntentToSplash() {
        // Tapping opens the splash screen with its declared parent stack, so Back follows the
        // parent activities.
        Intent resultIntent = new Intent(this, SplashScreenActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.
                setContentIntent(resultPendingIntent);
    }

    private void showImportNadirTitle() {
        notificationBuilder.setContentTitle(getString(R.string.notification_import_nadir));
    }

    private void showImportProjectTitle() {
        notificationBuilder.setContentTitle(getString(R.string.import_viewmakes_tour_downloader_service_notification_import_data_project));
    }

    private void showElaboratingTitle() {
        notificationBuilder.setContentTitle(getString(R.string.general_strings_tour_sync_service_notification_elaboration_project_data));
    }

    private void showImportPanoramaImagesTitle(int totalImages, int downloadedImages) {
        notificationBuilder.setContentTitle(getString(R.string.import_viewmakes_tour_downloader_service_notification_import_image_panoramas, totalImages, downloadedImages));
    }

    private void showImportPanoramasTitle(int totalPanoramas, int downloadedPanoramas) {
        notificationBuilder.setContentTitle(getString(R.string.import_viewmakes_tour_downloader_service_notification_import_data_panoramas, totalPanoramas, downloadedPanoramas));
    }

    private void updateProgress() {
        // Casts the float down, so an accumulated 42.9 shows as 42 out of PROGRESS_MAX.
        notificationBuilder.setProgress(PROGRESS_MAX, (int) this.progressValue, false);
    }

    private void addCancelAction() {
        // Cancel Action
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast
                (this, NOTIFICATION_ID, AbortDownloadReceiver.createAbortIntent(), PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.addAction(R.drawable.ic_notification_cancel, getString(R.string.import_viewmakes_tour_downloader_service_notification_crashed_cancel_action), cancelPendingIntent);
    }

    private void addRetryAction(int retryCode) {
        // Retry Action
        PendingIntent retryPendingIntent = PendingIntent.getBroadcast
                (this, NOTIFICATION_ID, RetryDownloadReceiver.createRetryIntent(retryCode), PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.addAction(R.drawable.ic_notification_retry, getString(R.string.import_viewmakes_tour_downloader_service_notification_crashed_retry_action), retryPendingIntent);
    }

    public static void bindToService(Context context, QuaviVioServiceConnection connection) {
        Intent intent = new Intent(context, QuaviVioService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; onBind then returns the
        // QuaviVioBinder built for this instance.
        context.bindService(intent, connection, BIND_AUTO_CREATE);
    }

    /**
     * Create a Noticiation Chanel (needed for API26 and above)
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel(NotificationManager notificationManager) {
        String name = getString(R.string.import_viewmakes_tour_downloader_service_title);
        String description = getString(R.string.import_viewmakes_tour_downloader_service_channel_description);
        // Low importance: the notification appears without sound.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
        mChannel.setDescription(description);
        notificationManager.createNotificationChannel(mChannel);
    }

    public void requestRetry(int retrySpecification) {
        // Restores the starting look with a cancel button only. It then queues a message whose
        // arg1 is retrySpecification itself and whose obj is left empty.
        NotificationManager notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        notificationBuilder.mActions.clear();

        showStartingNotification();
        addCancelAction();

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        Message msg = this.handler.obtainMessage();
        msg.arg1 = retrySpecification;
        this.handler.sendMessage(msg);
    }

    public void abortDownload() {
        // Raised before anything else, so percentage events arriving before the ABORT event add up
        // without drawing over the aborting notification.
        this.isAborting = true;

        NotificationManager notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        notificationBuilder.mActions.clear();
        showAbortingProgress();
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        Message msg = this.handler.obtainMessage();
        // ACTION_ABORT asks the background thread to abort. Completion is reported back through
        // an ABORT event.
        msg.arg1 = TourLoadHandler.ACTION_ABORT;
        this.handler.sendMessage(msg);
    }

    private void showAbortingProgress() {
        notificationBuilder.setProgress(PROGRESS_MAX, 0, true)
                .setContentTitle(getString(R.string.import_viewmakes_tour_downloader_service_notification_abort_in_progress));
    }

    private void trackImportEvent(PendingTourDownload tour) {
        // VIEWMAKE stays when the tour has no source or any value other than 1.
        SyncSource source = SyncSource.VIEWMAKE;
        // source 1 marks a tour coming from Google Street View
        if (tour.getSource() != null && tour.getSource().equals(1)) {
            source = SyncSource.GOOGLE_STREET_VIEW;
        }

        this.flowRunner.run(new SyncBuilderImpl()
                .withSyncType(SyncType.IMPORT)
                .withSyncSource(source)
                .build());
    }
}
