/*
 * Queues tile generation jobs for panoramas and nadirs and runs them on a dedicated thread while a
 * foreground notification shows progress. The static start helpers send an intent with a panorama
 * id and a render mode. onStartCommand turns each valid intent into a TimedRenderMode, records it
 * in the TileTaskList together with its start id, and posts it to the TileGeneratorHandler. The
 * handler reports back through the TileGeneratorCallback methods: onReady and onTaskDone refresh
 * the "current/total" title and dequeue finished work, and onProgress throttles progress bar
 * updates onto the main thread. currentIndex and totalCount are shared counters that drive the
 * title and reset when the queue empties.
 */
package com.brivolin.app.services.tiles_generator;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.brivolin.app.R;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;

import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model.render.RenderTarget;
import app.panorama.model.render.TimedRenderMode;
import app.panorama.data.RepositoryBundle;
import app.nadir.repository.NadirSources;
import app.tiles.generator.TileGeneratorCallback;
import app.tiles.generator.TileGeneratorHandler;
import app.tiles.generator.TileTaskList;
import app.tiles.generator.TilesGeneratorBinder;
import app.tiles.generator.TilesGeneratorServiceConnection;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Servizio che gestisce la generazione delle tile.
 */
public class TilesGeneratorService extends Service implements TileGeneratorCallback {
    /** Etichetta del canale. */
    public static final String CHANNEL_ID = "TILES_GENERATOR";

    /** Livello di importanza del canale. */
    public static final int CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_LOW;

    /** Identificativo delle notifiche generate dal servizio. */
    public static final int NOTIFICATION_ID = 1;

    /** Id del panorama da generare se previsto. */
    public static final String EXTRA_PANORAMA_ID = "PANORAMA_ID";

    /** Tipologia di generazione. Vedi {@link TimedRenderMode.RenderMode}. */
    public static final String EXTRA_GENERATION_TYPE = "GENERATION_TYPE";

    /** La notifica generata dal servizio. */
    public NotificationCompat.Builder notificationBuilder;

    /**
     * onProgress forwards only multiples of this step, so the bar moves in quarters (0, 25, 50,
     * 75, 100).
     */
    public static final int PROGRESS_STEP = 25;


    /** Task da svolgere. */
    public TileTaskList queue = new TileTaskList();

    /** Il generatore di tile. */
    public TileGeneratorHandler generator;

    /**
     * Both repositories are injected in onCreate and passed to the generator there.
     */
    @Inject
    public RepositoryBundle panoramaRepository;

    @Inject
    public NadirSources tilesRepository;

    /** Thread asincrono. */
    public Looper looper;

    /**
     * Built in the constructor; onBind returns this same instance to every client.
     */
    public IBinder binder;

    /** Sottoscrizione all'emissione del progresso. */
    public Disposable progressSubscription;

    /**
     * Counts onStartCommand calls since the queue last emptied, including intents rejected for
     * missing extras. It is the denominator of the title counter.
     */
    public int totalCount = 0;

    /** Indice corrente usato per la generazione della lista di task. */
    public int currentIndex = 1;

    /**
     * The binder wraps this service so bound clients can call its public query methods.
     */
    public TilesGeneratorService() {
        binder = new TilesGeneratorBinder(this);
    }

    /**
     * Shortcut that starts generation in PANORAMA mode for the panorama's id.
     */
    public static void startPanorama(Context context, Panorama panorama) {
        startGeneration(context, panorama.getId(), TimedRenderMode.RenderMode.PANORAMA);
    }//Fine del metodo startPanorama.

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }//Fine del metodo onBind.

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
        // Foreground priority gives the generation thread a higher scheduling priority than
        // ordinary background threads.
        HandlerThread mHandlerThread = new HandlerThread(CHANNEL_ID, Process.THREAD_PRIORITY_FOREGROUND);
        mHandlerThread.start();
        looper = mHandlerThread.getLooper();
        // The builder starts with an indeterminate bar, which the first updateProgress call turns
        // into a determinate one.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_auto_fix)
                .setProgress(100, 0, true)
                .setContentTitle(getResources().getString(R.string.tiles_generator_service_notification_title));

        // The content intent must be attached before any notification is built from this builder.
        attachContentIntent();

        // The generator runs on the new looper and gets this service twice, as a context and as
        // the callback that receives its results.
        generator = new TileGeneratorHandler(looper, this, panoramaRepository, tilesRepository, this);
    }//Fine del metodo onCreate.

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The generator is cancelled before its looper quits, so work is stopped before the
        // thread's message queue shuts down.
        generator.cancel();
        looper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Counted before validation, so an intent without the required extras still raises the
        // total shown in the title.
        totalCount++;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Se siamo in presenza della versione Oreo (8) dell'OS, dobbiamo creare un canale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationManager);
        }

        // startForeground is called on every start, even when the intent is about to be rejected,
        // and it runs after the channel exists on Android 8 and later.
        startForeground(NOTIFICATION_ID, notificationBuilder.build());

        boolean stopSelf = true;
        if (intent.getExtras() != null && hasRequiredExtras(intent.getExtras())) {
            // The panorama id is read back as a boxed Long and the mode as the enum that
            // startGeneration put in, so each cast matches how the extras were written.
            TimedRenderMode task = new TimedRenderMode((Long) intent.getExtras().get(EXTRA_PANORAMA_ID), (TimedRenderMode.RenderMode) intent.getExtras().get(EXTRA_GENERATION_TYPE));
            stopSelf = false;

            // The task is queued together with its start id; onTaskDone later removes it and uses
            // the stored value for stopSelf.
            queue.addTask(new RenderTarget(startId, task));
            Message message = generator.obtainMessage();
            message.arg1 = startId;
            message.obj = task;
            generator.sendMessage(message);
            // Refreshes the counter right away, so that after, say, a third enqueue the title
            // reads "title 1/3".
            updateTitle();
        }
        if (stopSelf) {
            // Rejected starts are stopped at once by their own start id.
            stopSelf(startId);
        }

        // START_REDELIVER_INTENT asks the system to resend the last intent if the service is
        // killed, so a queued job is restarted instead of lost.
        return START_REDELIVER_INTENT;

    }//Fine del metodo onStartCommand.

    private void updateProgress(int progress) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void attachContentIntent() {
        Intent notificationIntent = new Intent(this, SplashScreenActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(notificationIntent);
        // Tapping the notification opens the splash screen activity on top of its parent stack.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates a single PendingIntent.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        notificationBuilder.setContentIntent(resultPendingIntent);
    }


    /**
     * Crea il canale delle notifiche.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel(NotificationManager notificationManager) {

        NotificationChannel mChannel = new NotificationChannel(
                CHANNEL_ID,
                getString(R.string.tiles_generator_service_notification_channel_title),
                CHANNEL_IMPORTANCE
        );

        mChannel.setDescription(getString(R.string.tiles_generator_service_notification_channel_description));

        // Set the Notification Channel (mChannel) as the active notification channel
        notificationManager.createNotificationChannel(mChannel);

    }//Fine del metodo createChannel.

    /**
     * Indica se i parametri ricevuti sono quelli necessari per avviare il servizio.
     */
    private boolean hasRequiredExtras(Bundle extras) {
        // Both keys must be present. Their types are not checked here, and the casts in
        // onStartCommand rely on them.
        return extras.containsKey(EXTRA_PANORAMA_ID) && extras.containsKey(EXTRA_GENERATION_TYPE);
    }//Fine del metodo hasRequiredExtras.

    @Override
    public void onTaskDone(TimedRenderMode task) {
        // Tasks are matched by the pair of timestamp and mode.
        RenderTarget removed = queue.removeTask(task.getTimestamp(), task.getMode());
        // Stops using the start id stored when the task was queued; the system ends the service
        // only when that id is the latest one, so pending starts keep it alive.
        stopSelf(removed.getIndex());
        // When the last task finishes, the foreground notification is removed and both counters
        // reset for the next batch. Otherwise the title advances, for example from 1/3 to 2/3.
        if (queue.getTasks().size() == 0) {
            stopForeground(true);
            currentIndex = 1;
            totalCount = 0;
        } else {
            currentIndex++;
            updateTitle();
        }
    }

    /**
     * Aggiunge al titolo l'indicatore di coda.
     */
    private void updateTitle() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Builds a title such as "title 2/3" from the shared counters, using the default title
        // text.
        String title = getResources().getString(R.string.tiles_generator_service_notification_title) + " " + currentIndex + "/" + totalCount;

        // Only a NADIR task switches to the nadir title; PANORAMA, any other mode, or no current
        // task keeps the default text.
        if (generator.getCurrentTask() != null) {
            switch (generator.getCurrentTask().getMode()) {
                case NADIR:
                    title = getResources().getString(R.string.tiles_generator_service_notification_title_nadir) + " " + currentIndex + "/" + totalCount;
                    break;
                case PANORAMA:
                default:
                    break;
            }
        }

        notificationBuilder.setContentTitle(title);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Returns the ids of queued tasks whose mode is PANORAMA.
     */
    public List<Long> getPanoramaIds() {
        return queue.findIdsByType(TimedRenderMode.RenderMode.PANORAMA);
    }

    public static void startNadir(Context context, Nadir nadir) {
        startGeneration(context, nadir.getId(), TimedRenderMode.RenderMode.NADIR);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running, so binding alone can start it
     * without any queued work.
     */
    public static void bindGenerator(Context context, TilesGeneratorServiceConnection connection) {
        Intent intent = new Intent(context, TilesGeneratorService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * A PANORAMA task with this timestamp counts as queued when indexOfTask finds it, that is,
     * returns anything other than -1.
     */
    public boolean isPanoramaQueued(long timestamp) {
        return queue.indexOfTask(timestamp, TimedRenderMode.RenderMode.PANORAMA) != -1;
    }

    public boolean isNadirQueued(long timestamp) {
        return queue.indexOfTask(timestamp, TimedRenderMode.RenderMode.NADIR) != -1;
    }

    /**
     * Writes exactly the two extras that hasRequiredExtras checks; the id is stored as a long, and
     * onStartCommand reads it back as a Long.
     */
    public static void startGeneration(Context context, long panoramaId, TimedRenderMode.RenderMode mode) {
        Intent intent = new Intent(context, TilesGeneratorService.class);
        intent.putExtra(EXTRA_PANORAMA_ID, panoramaId);
        intent.putExtra(EXTRA_GENERATION_TYPE, mode);
        context.startService(intent);
    }

    @Override
    public void onTileDone(long tile_id) {
        // This callback throws on every call.
        throw new RuntimeException("Questo metodo non doveva essere chiamato.");
    }

    @Override
    public void onProgress(int progress) {
        // For example, progress 37 is ignored and progress 50 schedules an update.
        if (progress == 0 || (progress % PROGRESS_STEP) == 0) {

            // Disposing the previous pending update means only the latest one is shown.
            if (progressSubscription != null && !progressSubscription.isDisposed()) {
                progressSubscription.dispose();
            }

            // The notification update runs on the main thread, because the progress callback can
            // arrive on the generator thread.
            progressSubscription = Completable.fromAction(() -> updateProgress(progress))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // If the queue has already emptied when the update completes, the
                        // notification is cancelled so a late progress update does not leave a
                        // stale bar.
                        if (queue.isEmpty()) {
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancel(NOTIFICATION_ID);
                        }
                    });
        }
    }

    @Override
    public void onReady() {
        // Called when the generator is ready, so the title can reflect the mode of its current
        // task.
        updateTitle();
    }
}//Fine della classe.
