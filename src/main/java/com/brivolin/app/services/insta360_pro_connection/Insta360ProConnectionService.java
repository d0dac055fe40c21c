/*
 * Runs camera connection work as a foreground service, with polling kept off the main thread.
 * onCreate injects dependencies and starts a background HandlerThread whose looper drives a
 * ConnectionPollHandler. Each onStartCommand posts a notification with an indeterminate loading
 * bar, enters the foreground and queues a message carrying the start id to that handler. The
 * shared notificationBuilder and titleShown flag let showTitleNotification swap the loading bar
 * for the plain title once per start, and stopConnection leaves the foreground for a given start
 * id. Clients reach the instance through the binder returned by onBind, and setConnection keeps
 * the UI callback in step with the worker.
 */
package com.brivolin.app.services.insta360_pro_connection;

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
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.brivolin.app.R;

import app.camera.remote.ClientBundle;
import app.insta360.connection.ConnectionPollHandler;
import app.insta360.connection.ServiceBinder;
import app.settings.callback.CameraMessageView;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

/**
 * Servizio che opera la gestione della connessione con la telecamera.
 * L'interazione con l'attività della UI avviene tramite binder.
 */
public class Insta360ProConnectionService extends Service {

    /**
     * The channel id also names the polling thread created in onCreate.
     */
    public static final String CHANNEL_ID = "INSTA360_PRO_CONNECTION";
    /**
     * Shared by the loading notification, the title update and startForeground, so all of them
     * replace one status bar entry.
     */
    public static final int NOTIFICATION_ID = 360;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Each loading notification resets this to false, so showTitleNotification rewrites the
     * notification at most once per start.
     */
    public boolean titleShown = false;

    // Dipendenze gestite tramite Dagger
    @Inject
    public ClientBundle connectionRepository;

    /**
     * This field is not injected and stays null until setConnection is called; while it is null,
     * stopConnection shows a toast instead of hiding progress.
     */
    public CameraMessageView connection;


    /*
     *  Gestione della connessione con la camera.
     * */
    public Looper looper;
    public ConnectionPollHandler worker;

    /*
     * Gestione del binder
     * */
    public IBinder binder;

    /**
     * The binder is built once here, so onBind returns the same instance to every client.
     */
    public Insta360ProConnectionService() {
        this.binder = new ServiceBinder(this);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // Main thread
    @Override
    public void onCreate() {

        super.onCreate();
        // Injection must run before the worker is built, because connectionRepository is passed to
        // it just below.
        AndroidInjection.inject(this);

        // A background-priority thread keeps polling work off the main thread.
        HandlerThread mHandlerThread = new HandlerThread(CHANNEL_ID, Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        looper = mHandlerThread.getLooper();
        // The worker receives whatever connection is set at this moment, which may be null; later
        // changes reach it through setConnection.
        worker = new ConnectionPollHandler(looper, this, connectionRepository, connection);

        // Create notification builder.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

    }

    @Override
    public void onDestroy() {
        // Quitting the looper ends the HandlerThread, and messages still queued to the worker are
        // discarded.
        looper.quit();
        super.onDestroy();
    }

    private void showLoadingNotification() {

        // Clearing the flag lets the next showTitleNotification call replace this loading state
        // with the title.
        titleShown = false;

        notificationBuilder
                .setSmallIcon(R.drawable.ic_insta360_logo)
                .setContentTitle(getString(R.string.material_dialog_loading_title))
                .setProgress(100, 0, true);

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // Issue the notification.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

    }

    //Main thread
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8, and the channel must be registered before a
        // notification that names it is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationManager);
        }

        showLoadingNotification();


        // Uses the same id as the loading notification, so the foreground notification and the one
        // just posted are a single entry.
        startForeground(NOTIFICATION_ID, notificationBuilder.build());

        // The start id travels in arg1, matching the id that stopConnection takes.
        Message message = worker.obtainMessage();

        message.arg1 = startId;

        worker.sendMessage(message);

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }



    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel(NotificationManager notificationManager) {

        // Low importance keeps this ongoing notification silent.
        NotificationChannel mChannel = new NotificationChannel(
                CHANNEL_ID,
                getString(R.string.general_strings_insta_360_pro),
                NotificationManager.IMPORTANCE_LOW
        );


        // Set the Notification Channel (mChannel) as the active notification channel
        notificationManager.createNotificationChannel(mChannel);
    }


    public void stopConnection(int startId) {


        if (connection != null) {
            connection.hideProgress();
        } else {
            Toasty.info(
                    getApplicationContext(),
                    getString(R.string.material_dialog_connection_error),
                    Toast.LENGTH_SHORT
            ).show();
        }

        // stopSelf(int) stops the service only when startId is the most recent start id, so
        // finishing an older start cannot end a newer one.
        stopSelf(startId);

        // Passing true also removes the notification from the status bar.
        stopForeground(true);
    }

    public void showTitleNotification() {

        if (!titleShown) {
            notificationBuilder.setContentTitle(getString(R.string.general_strings_insta_360_pro))
                    .setProgress(0, 0, false);

            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

            titleShown = true;
        }
    }

    public void setConnection(CameraMessageView connection) {
        this.connection = connection;
        // worker is null before onCreate runs; the value is still kept here and handed to the
        // worker when it is built.
        if (worker != null) {
            worker.setConnection(this.connection);
        }
    }

}
