/*
 * Exports one tour as a foreground service, with the work done on a background HandlerThread by a
 * TourExportHandler. start puts the tour id into the intent. onStartCommand shows the notification
 * and posts a message carrying that id to the handler. The handler reports STARTED, CRASH and
 * FINISH through onEvent. running and startId are shared between onStartCommand and onEvent:
 * running is set only by events, and the stored startId is what stopWork passes to stopSelf.
 */
package com.brivolin.app.services.tour_demo_exporter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.brivolin.app.R;

import app.tour.export.state.StateListener;
import app.tour.export.state.ExportEvent;
import app.tour.export.TourExportHandler;
import app.data.AppComponent;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SyraNexExporterService extends Service implements StateListener {

    public static final String SERVICE_NAME = "TOUR_DEMO_EXPORTER_SERVICE_NAME";
    public static final String NOTIFICATION_CHANNEL_NAME = "TOUR_DEMO_EXPORTER_NOTIFICATION_CHANNEL_NAME";
    public static final int NOTIFICATION_ID = 8;
    /**
     * Key for the long tour id; onStartCommand reads it back with getLong.
     */
    public static final String EXTRA_TOUR_ID = "TOUR_ID";

    @Inject
    public AppComponent appComponent;
    public Looper looper;
    public TourExportHandler handler;
    public int startId;
    public boolean running;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Each call sends a new start command. If an export is already running, the tour id in this
     * intent is never sent to the handler.
     */
    public static void start(Context context, long tourId) {
        Intent starter = new Intent(context, SyraNexExporterService.class);
        starter.putExtra(SyraNexExporterService.EXTRA_TOUR_ID, tourId);
        context.startService(starter);
    }

    /**
     * setProgress(0, 0, true) shows an indeterminate bar. The shared builder keeps these settings
     * for later starts.
     */
    private void setupNotification() {
        notificationBuilder.setSmallIcon(R.drawable.ic_cloud_upload)
                .setProgress(0, 0, true)
                .setContentTitle(getString(R.string.tour_demo_exporter_notification_title));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
        running = false;
        // The thread runs at background priority and lives until onDestroy quits its looper.
        HandlerThread thread = new HandlerThread(SERVICE_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        looper = thread.getLooper();
        // The handler runs on the background looper, so the export message is processed off the
        // main thread.
        handler = new TourExportHandler(looper, this, this, appComponent);
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_NAME);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A duplicate start while an export runs is dropped; its startId is stored so the service
        // stops once the running job ends.
        if (running){
            // Only startId is stored here; the tour id in this intent is not passed on.
            this.startId = startId;
        }else {
            // Stored so that stopWork's stopSelf call matches the latest start and stops the
            // service.
            this.startId = startId;

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O. Recreating an existing channel id makes no
            // duplicate, so this runs on every start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(notificationManager);
            }

            setupNotification();
            // The service goes to the foreground before the export message is queued.
            startForeground(NOTIFICATION_ID, notificationBuilder.build());

            // operation code understood by the handler
            Message message = handler.obtainMessage();
            message.arg1 = -1;
            // The tour id is autoboxed to Long as the message payload; Bundle.getLong returns 0
            // when the key is absent.
            message.obj = intent.getExtras().getLong(EXTRA_TOUR_ID);
            handler.sendMessage(message);
        }
        // A redelivered intent still carries EXTRA_TOUR_ID, so a restart after the process is
        // killed exports the same tour.
        return START_REDELIVER_INTENT;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel(NotificationManager notificationManager) {
        CharSequence name = getString(R.string.tour_demo_exporter_notification_channel_name);
        String description = getString(R.string.tour_demo_exporter_notification_channel_description);
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_NAME, name, importance);
        mChannel.setDescription(description);

        notificationManager.createNotificationChannel(mChannel);
    }

    @Override
    public void onEvent(ExportEvent event) {
        // running is true from STARTED until CRASH or FINISH. CRASH falls through to FINISH, so
        // both stop the service.
        switch (event.getType()){
            case STARTED:
                running = true;
                break;
            case CRASH:
            case FINISH:
                stopWork();
                running = false;
                break;
        }
    }

    /**
     * stopSelf(startId) stops the service only if startId belongs to the newest start. With starts
     * 4 then 5, the stored 5 matches. stopForeground(true) then removes the notification.
     */
    private void stopWork() {
        this.stopSelf(startId);
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        // Quitting the looper ends the background thread and discards any queued messages.
        looper.quit();
        super.onDestroy();
    }
}
