/*
 * Downloads a tour in a foreground service and shows each stage in a single notification.
 * onStartCommand reads the tour id and street-view flag, records the download in activeDownloads,
 * shows the notification with an abort button and posts MSG_PREPARE to a ProjectLoadHandler on a
 * background HandlerThread. The handler reports back through onEvent, which edits the shared
 * notificationBuilder and reposts it under NOTIFICATION_ID. retryDownload and abortDownload post
 * further messages to the handler, and the broadcast receivers registered in onCreate are given
 * this service. finishDownload removes the entry and stops the service, while bound clients can
 * call isIdle and isDownloading.
 */
package com.brivolin.app.services.tour_downloader;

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

import app.model.tour.changes.TimedFlag;
import app.project.load.ProjectLoadHandler;
import app.drabero.binder.DrabeRoBinder;
import app.drabero.binder.DrabeRoBinderHolder;
import app.drabero.receiver.AbortDrabeRoReceiver;
import app.drabero.receiver.RetryDrabeRoReceiver;
import app.drabero.event.TourDownloadListener;
import app.drabero.event.TourDownloadEvent;
import app.drabero.event.FinishedEvent;
import app.drabero.event.PercentageUpdateEvent;
import app.drabero.event.NotificationUpdateEvent;
import app.drabero.event.CrashedRetryEvent;
import app.drabero.event.AbortedEvent;
import app.event2.DataItem;
import app.event2.SizedDataItem;
import app.service.OpenAppReceiver;
import app.api2.FlowRunner;
import app.data.AppComponent;
import app.api.request.action.sync.SyncBuilderImpl;
import app.api.request.action.sync.SyncType;
import app.api.request.action.sync.SyncSource;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class DrabeRoService extends Service implements TourDownloadListener {

    public static final String EXTRA_ID_TOUR = "ID_TOUR";
    public static final String EXTRA_DOWNLOAD_FROM_STREET_VIEW = "downloadFromStreetView";

    /**
     * Top of the notification progress bar, so progress is shown on a 0 to 100 scale.
     */
    public static final int MAX_PROGRESS = 100;
    public static final String SERVICE_NAME = "TOUR_DOWNLOADER_SERVICE_NAME";
    public static final String NOTIFICATION_CHANNEL_NAME = "TOUR_DOWNLOADER_NOTIFICATION_CHANNEL_NAME";
    public static final int NOTIFICATION_ID = 6;

    /**
     * Used only by reportDownloadStart to run a sync.
     */
    @Inject
    public FlowRunner flowRunner;
    @Inject
    public AppComponent appComponent;
    /**
     * A single builder is shared by every notification update. Title, progress and actions persist
     * between calls until they are overwritten or cleared, so each event sets again whatever it
     * changes.
     */
    public NotificationCompat.Builder notificationBuilder;
    public Looper looper;
    public ProjectLoadHandler handler;
    /**
     * Sum of the percentage increments from UPDATE_PERCENTAGE events. It is reset to 0 on each new
     * start and truncated to int when drawn.
     */
    public float progress;
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy, and each is given
     * this service through setService.
     */
    public RetryDrabeRoReceiver retryReceiver;
    public AbortDrabeRoReceiver abortReceiver;
    public OpenAppReceiver openAppReceiver;
    /**
     * Maps tour id to the latest startId received during its download; at most one entry exists
     * because onStartCommand rejects starts while it is non-empty.
     */
    public LongSparseArray<Integer> activeDownloads = new LongSparseArray<>();
    /**
     * Returned from onBind; it wraps this service so bound clients can call its public methods.
     */
    public DrabeRoBinder binder = new DrabeRoBinder(this);
    /**
     * True between abortDownload and the ABORTED event, or the next start. While it is set,
     * percentage updates accumulate without repainting the notification.
     */
    public boolean paused;

    /**
     * Each call sends a new start command. While a download is active, the new tour is not
     * downloaded and only its startId is kept.
     */
    public static void start(long idTour, boolean downloadFromStreetView, Context context) {
        Intent starter = new Intent(context, DrabeRoService.class);
        starter.putExtra(DrabeRoService.EXTRA_ID_TOUR, idTour);
        starter.putExtra(DrabeRoService.EXTRA_DOWNLOAD_FROM_STREET_VIEW, downloadFromStreetView);
        context.startService(starter);
    }

    /**
     * Uses an indeterminate bar because no progress is reported while aborting.
     */
    private void showAbortingNotification() {
        notificationBuilder
                .setContentTitle(getString(R.string.download_viewmake_notification_abort_title))
                .setProgress(MAX_PROGRESS, 0, true);
    }

    private void setupNotification() {
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_download)
                .setProgress(MAX_PROGRESS, 0, true)
                .setContentTitle(getString(R.string.download_viewmake_notification_title));

    }

    /**
     * Tapping the notification opens SplashScreenActivity with its parent stack.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent instead of
     * making a new one.
     */
    private void attachContentIntent() {
        Intent resultIntent = new Intent(this, SplashScreenActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);
    }

    private void showCrashedNotification() {
        notificationBuilder
                .setProgress(MAX_PROGRESS, 0, true)
                .setContentTitle(getString(R.string.download_viewmake_notification_crashed_title));
    }

    /**
     * setProgress(0, 0, false) removes the progress bar, so the aborted notification shows only
     * its title.
     */
    private void showAbortedNotification() {
        notificationBuilder
                .setContentTitle(getString(R.string.download_viewmake_notification_aborted_title))
                .setProgress(0,0,false);
    }

    /**
     * setAutoCancel dismisses this final notification when it is tapped, and the bar is removed as
     * in the aborted state.
     */
    private void showCompletedNotification() {
        notificationBuilder
                .setContentTitle(getString(R.string.download_viewmake_notification_completed_title))
                .setAutoCancel(true)
                .setProgress(0,0,false);
    }

    private void showDataProjectNotification() {
        notificationBuilder
                .setContentTitle(getString(R.string.download_viewmake_notification_import_data_project));
    }

    private void showNadirNotification() {
        notificationBuilder
                .setContentTitle(getString(R.string.notification_import_nadir));
    }

    private void showElaboratingNotification() {
        notificationBuilder
                .setContentTitle(getString(R.string.general_strings_tour_sync_service_notification_elaboration_project_data));
    }

    /**
     * The float is truncated: a progress of 66.6 draws as 66 of MAX_PROGRESS.
     */
    private void updateProgress() {
        notificationBuilder.setProgress(MAX_PROGRESS, (int) progress, false);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return (binder);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);

        // The thread runs at background priority until onDestroy quits its looper.
        HandlerThread thread = new HandlerThread(SERVICE_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        looper = thread.getLooper();
        // The handler runs on the background looper, so download steps are processed off the main
        // thread.
        handler = new ProjectLoadHandler(looper, this, this, appComponent);

        retryReceiver = new RetryDrabeRoReceiver();
        retryReceiver.setService(this);
        // The filter action must match the action of the intent built by
        // RetryDrabeRoReceiver.createRetryIntent or retry taps are never delivered.
        IntentFilter retryIntent = new IntentFilter("com.brivolin.app.services.tour_downloader.broadcast_receiver.RetryDrabeRoBroadcastReceiver.RETRY_TOUR_DOWNLOAD");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, while the notification
        // PendingIntents, sent as this app, still reach the receiver.
        registerReceiver(retryReceiver, retryIntent, Context.RECEIVER_NOT_EXPORTED);

        abortReceiver = new AbortDrabeRoReceiver();
        abortReceiver.setService(this);
        // This action has to match the intent that AbortDrabeRoReceiver.createAbortIntent builds,
        // or abort taps are not delivered.
        IntentFilter abortIntent = new IntentFilter("com.brivolin.app.services.tour_downloader.broadcast_receiver.AbortDrabeRoBroadcastReceiver.ABORT_TOUR_DOWNLOAD");
        registerReceiver(abortReceiver, abortIntent, Context.RECEIVER_NOT_EXPORTED);

        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_NAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver registered in onCreate must be unregistered here; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        unregisterReceiver(retryReceiver);
        unregisterReceiver(abortReceiver);
        // Quitting ends the background thread and discards any download messages still queued.
        looper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only one download runs at a time; any further start is rejected and its startId is kept
        // so the service stops when the active download finishes.
        if (activeDownloads.size() > 0){
            // Index 0 is the only entry, so its startId is replaced and finishDownload later
            // passes the newest startId to stopSelf.
            activeDownloads.setValueAt(0, startId);
        }else {
            // Bundle getLong and getBoolean return 0 and false when the key is absent.
            final long idTour = intent.getExtras().getLong(DrabeRoService.EXTRA_ID_TOUR);
            final boolean downloadFromStreetView = intent.getExtras().getBoolean(DrabeRoService.EXTRA_DOWNLOAD_FROM_STREET_VIEW);

            // Progress starts again from zero for each download, because percentage events add to
            // it.
            progress = 0;
            // The entry is recorded before any work is queued, so isDownloading is true at once
            // and later starts take the branch above.
            activeDownloads.put(idTour, startId);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(notificationManager);
            }

            setupNotification();
            attachContentIntent();

            TimedFlag timedFlag = new TimedFlag(idTour, downloadFromStreetView);
            // The abort action is added before startForeground so the first notification shown
            // already offers it. The same TimedFlag is sent to the handler.
            addAbortAction(timedFlag);

            startForeground(NOTIFICATION_ID, notificationBuilder.build());

            // operation code understood by the handler
            Message message = handler.obtainMessage();
            // MSG_PREPARE asks the handler to start the download described by timedFlag.
            message.arg1 = ProjectLoadHandler.MSG_PREPARE;
            message.obj = timedFlag;

            // Clears any pause left by an earlier abort so that percentage updates repaint the
            // notification again.
            paused = false;
            handler.sendMessage(message);
        }
       // After the process is killed, the last intent is redelivered with the same tour id and
       // flag.
       return START_REDELIVER_INTENT;
    }

    private void showImagePanoramasProgress(int current, int total) {
        notificationBuilder.setContentTitle(
                getString(R.string.download_viewmake_notification_import_image_panoramas, current, total));
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed, but binding does not call onStartCommand, so
     * no download starts until start is called.
     */
    public static void bind(Context context, DrabeRoBinderHolder mConnection) {
        Intent intent = new Intent(context, DrabeRoService.class);
        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Runs a DOWNLOAD sync through flowRunner. The source is GOOGLE_STREET_VIEW when the flag is
     * active and VIEWMAKE otherwise. onEvent calls this on FINISHED.
     */
    private void reportDownloadStart(TimedFlag timedFlag) {
        flowRunner.run(new SyncBuilderImpl()
                .withSyncType(SyncType.DOWNLOAD)
                .withSyncSource(timedFlag.isActive() ? SyncSource.GOOGLE_STREET_VIEW : SyncSource.VIEWMAKE)
                .build());
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel(NotificationManager notificationManager) {
        CharSequence name = getString(R.string.download_viewmake_notification_channel_title);
        String description = getString(R.string.download_viewmake_notification_channel_description);
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_NAME, name, importance);
        mChannel.setDescription(description);

        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * FLAG_ONE_SHOT lets this PendingIntent fire once; the request code is NOTIFICATION_ID.
     */
    private void addAbortAction(TimedFlag timedFlag) {
        Intent intentAbort = AbortDrabeRoReceiver.createAbortIntent(
                timedFlag.isActive(), timedFlag.getTimestamp());
        PendingIntent pendingAbort = PendingIntent.getBroadcast(
                this, NOTIFICATION_ID, intentAbort, PendingIntent.FLAG_ONE_SHOT);

        notificationBuilder.addAction(
                R.drawable.ic_cancel_download,
                getString(R.string.download_viewmake_notification_abort_action),
                pendingAbort);
    }

    /**
     * The crash's current operation goes into the retry intent alongside the flag and timestamp,
     * so retryDownload can send it back to the handler as arg1.
     */
    private void addRetryAction(int currentOperation, TimedFlag tourId){
        Intent intentRetry = RetryDrabeRoReceiver.createRetryIntent(
                currentOperation, tourId.isActive() , tourId.getTimestamp());
        PendingIntent pendingRetry = PendingIntent.getBroadcast(
                this, NOTIFICATION_ID, intentRetry, PendingIntent.FLAG_ONE_SHOT);

        notificationBuilder.addAction(
                R.drawable.ic_cloud_download,
                getString(R.string.download_viewmake_notification_crashed_retry_action),
                pendingRetry);
    }

    private void finishDownload(long idTour){
        // idTour must have an entry: get returns null for an absent key, and unboxing null into
        // int throws NullPointerException.
        int startId = activeDownloads.get(idTour);
        activeDownloads.remove(idTour);
        this.stopSelf(startId);
        if (activeDownloads.size() == 0){
            // Leaving the foreground removes the notification. The notify calls that follow
            // finishDownload in onEvent then post it again under the same id as an ordinary
            // notification.
            stopForeground(true);
        }
    }

    @Override
    public void onEvent(TourDownloadEvent event) {
        switch (event.getType()) {
            case REMOVE_ABORT_BUTTON:
                // mActions is the builder's action list; clearing it and reposting drops the abort
                // button.
                notificationBuilder.mActions.clear();
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
            case UPDATE_PERCENTAGE:
                PercentageUpdateEvent percentageUpdate = (PercentageUpdateEvent) event;
                // Percentages are increments that add up: two events of 12.5 give 25, shown as 25
                // of 100.
                progress += percentageUpdate.getPercentage();
                // While an abort is pending the value still accumulates, but the aborting
                // notification is not painted over.
                if (!paused){
                    updateProgress();
                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notificationBuilder.build());
                }
                break;
            case UPDATE_NOTIFICATION:
                NotificationUpdateEvent notificationUpdate = (NotificationUpdateEvent) event;
                DataItem item = notificationUpdate.getNotification();
                // Only the title changes here; the progress bar set earlier stays as it is.
                switch (item.getType()){
                    case DATA_PROJECT:
                        showDataProjectNotification();
                        break;
                    case DATA_NADIR:
                        showNadirNotification();
                        break;
                    case DATA_PANORAMAS:
                        SizedDataItem sizedItem = (SizedDataItem) item;
                        // getWidth and getHeight fill the current and total arguments of the
                        // title: width 3 and height 10 format as 3 and 10.
                        showPanoramasProgress(sizedItem.getWidth(), sizedItem.getHeight());
                        break;
                    case DATA_PANORAMAS_IMAGE:
                        SizedDataItem sizedImages = (SizedDataItem) item;
                        showImagePanoramasProgress(sizedImages.getWidth(), sizedImages.getHeight());
                        break;
                    case DATA_ELABORATING:
                        showElaboratingNotification();
                        break;
                }
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
            case CRASHED_RETRY:
                CrashedRetryEvent crashedRetryEvent = (CrashedRetryEvent) event;
                // Actions are cleared first because addAction appends, so repeated crashes would
                // otherwise stack buttons. Adding retry before abort sets the button order.
                notificationBuilder.mActions.clear();
                showCrashedNotification();
                addRetryAction(crashedRetryEvent.getCurrentOperation(), crashedRetryEvent.getCause());
                addAbortAction(crashedRetryEvent.getCause());
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
            case ABORTED:
                AbortedEvent abortedEvent = (AbortedEvent) event;
                // finishDownload runs before the notify below, so the aborted notification is
                // posted after the service leaves the foreground.
                finishDownload(abortedEvent.getTourId());
                notificationBuilder.mActions.clear();
                showAbortedNotification();
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notificationBuilder.build());
                // Clears the pause set by abortDownload now that the abort is complete.
                paused = false;
                break;
            case FINISHED:
                FinishedEvent finishedEvent = (FinishedEvent) event;
                // getResult supplies the flag that picks the sync source, and getTour supplies the
                // id whose entry finishDownload removes.
                reportDownloadStart(finishedEvent.getResult());
                finishDownload(finishedEvent.getTour().getId());
                notificationBuilder.mActions.clear();
                showCompletedNotification();
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
        }
    }

    private void showPanoramasProgress(int current, int total) {
        notificationBuilder.setContentTitle(
                getString(R.string.download_viewmake_notification_import_data_panoramas, current, total));
    }

    /**
     * Restores the download notification with a fresh abort button, then gives currentOperation to
     * the handler as arg1. progress is not reset, so later percentage updates continue from the
     * accumulated value.
     */
    public void retryDownload(int currentOperation, boolean useSteetView, long tourId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder.mActions.clear();
        TimedFlag timedFlag = new TimedFlag(tourId, useSteetView);
        setupNotification();
        addAbortAction(timedFlag);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        Message message = handler.obtainMessage();
        message.arg1 = currentOperation;
        message.obj = timedFlag;
        handler.sendMessage(message);
    }

    public void abortDownload(boolean useSteetView, long tourId) {
        // Set before the message is sent, so percentage updates arriving during the abort do not
        // repaint over the aborting notification.
        paused = true;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder.mActions.clear();
        showAbortingNotification();
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        // operation code understood by the handler
        Message message = handler.obtainMessage();
        // MSG_ABORT asks the handler to abort the given tour download.
        message.arg1 = ProjectLoadHandler.MSG_ABORT;
        // A new TimedFlag is built from the arguments rather than reusing the one sent at start.
        message.obj = new TimedFlag(tourId,useSteetView);
        handler.sendMessage(message);
    }

    /**
     * True when no download is recorded in activeDownloads.
     */
    public boolean isIdle(){
        return activeDownloads.size() == 0;
    }

    public boolean isDownloading(long tourId) {
        // LongSparseArray.get returns null for an absent key, so this is true only while the tour
        // has an entry.
        return activeDownloads.get(tourId) != null;
    }
}
