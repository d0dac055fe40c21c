/*
 * Runs tour demo creation as a foreground service, with the work done on a background
 * HandlerThread by a SyraNexHandler. onCreate builds the thread, the handler and the notification
 * builder. onStartCommand shows the foreground notification and posts MSG_INIT to the handler. The
 * handler reports back through onEvent, where START, CRASH and FINISH events set running and stop
 * the service. running and startId are the state shared between onStartCommand and onEvent, and
 * onBind hands out a ServiceBinder that wraps this service.
 */
package com.brivolin.app.services.tour_demo_creator;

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

import app.tour.demo.SyraNexHandler;
import app.syranex.event.Event;
import app.syranex.event.EventListener2;
import app.syranex.service.ServiceBinder;
import app.data.AppComponent;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SyraNexCreatorService extends Service implements EventListener2 {

    public static final String SERVICE_NAME = "TOUR_DEMO_CREATOR_SERVICE_NAME";
    public static final String NOTIFICATION_CHANNEL_NAME = "TOUR_DEMO_CREATOR_NOTIFICATION_CHANNEL_NAME";
    public static final int NOTIFICATION_ID = 7;

    @Inject
    public AppComponent appComponent;
    public Looper looper;
    public SyraNexHandler syraNexHandler;
    public int startId;
    public boolean running;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Returned from onBind on every bind; it wraps this instance, so every bound client reaches
     * the same service.
     */
    public ServiceBinder binder = new ServiceBinder(this);

    public static void start(Context context){
        Intent starter = new Intent(context, SyraNexCreatorService.class);
        context.startService(starter);
    }

    /**
     * setProgress(0, 0, true) shows an indeterminate bar. The builder is reused, so these settings
     * carry over to later starts.
     */
    private void setupNotification() {
        notificationBuilder.setSmallIcon(R.drawable.ic_vector_tour_demo)
                .setProgress(0, 0, true)
                .setContentTitle(getString(R.string.tour_demo_creator_notification_title));

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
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
        // The handler is bound to the background looper, so messages sent from onStartCommand are
        // processed off the main thread.
        syraNexHandler = new SyraNexHandler(looper, this, this, this, appComponent);
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_NAME);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while work is running is dropped; its startId is stored so the service
        // stops once the running job ends.
        if (running){
            // running becomes true only when the handler reports START in onEvent, not when
            // MSG_INIT is queued.
            this.startId = startId;
        }else {
            // Kept so stopWork stops the service once the work ends.
            this.startId = startId;

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist only from Android O. Creating a channel whose id already
            // exists makes no duplicate, so this can run on every start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(notificationManager);
            }

            setupNotification();
            // startForeground is called before any work is queued, so the service is already in
            // the foreground when the handler begins.
            startForeground(NOTIFICATION_ID, notificationBuilder.build());

            // operation code understood by the handler
            Message startMessage = syraNexHandler.obtainMessage();
            // MSG_INIT asks the handler to start demo creation.
            startMessage.arg1 = SyraNexHandler.MSG_INIT;
            syraNexHandler.sendMessage(startMessage);
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, which enters this method again.
        return START_REDELIVER_INTENT;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel(NotificationManager notificationManager) {
        CharSequence name = getString(R.string.tour_demo_creator_notification_channel_name);
        String description = getString(R.string.tour_demo_creator_notification_channel_description);
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_NAME, name, importance);
        mChannel.setDescription(description);

        notificationManager.createNotificationChannel(mChannel);
    }

    @Override
    public void onEvent(Event event) {
        // CRASH falls through to FINISH, so both stop the service; event types without a case are
        // ignored.
        switch (event.getType()){
            case START:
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
     * stopSelf(startId) stops the service only if startId belongs to the most recent start. With
     * starts 1 then 2, the stored 2 matches and the service stops. stopForeground(true) also
     * removes the notification.
     */
    private void stopWork() {
        this.stopSelf(startId);
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        // Quitting the looper ends the HandlerThread, and any messages still queued are discarded.
        looper.quit();
        super.onDestroy();
    }
}
