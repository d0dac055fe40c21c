package com.brivolin.app.services.app_integrity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;

import app.data.AppComponent;
import f.w.a.error.tasks.SequentialTaskHandler;
import f.w.a.error.tasks.ResultCallback;
import app.di2.AppModule;
import app.di2.ContextModule;
import app.di2.DaggerTaskComponent;
import app.task.Task;

import dagger.android.AndroidInjection;

import java.util.Set;

import javax.inject.Inject;

/**
 * Started service that runs the injected integrity tasks one after another on a background thread
 * and stops itself when they report back.
 */
public class AppIntegrityService extends Service implements ResultCallback {
    public static final String THREAD_NAME = "app_integrity_checker";
    public SequentialTaskHandler checker;
    private volatile int droppedStartId;
    @Inject
    public AppComponent appComponent;

    public static void start(Context context) {
        context.startService(new Intent(context, AppIntegrityService.class));
    }

    private void stopSelfById(int startId) {
        stopSelf(startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is unsupported; the service is only driven by start requests.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, because appComponent is read just below.
        AndroidInjection.inject(this);
        // The priority passed here is the background thread priority.
        HandlerThread handlerThread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        Set<Task> tasks = DaggerTaskComponent.builder()
                .setAppModule(new AppModule(this.appComponent))
                .setContextModule(new ContextModule(this))
                .build()
                .getTasks();
        // The service acts as both context and result callback, so onResult gets the start id that
        // was sent in arg1.
        this.checker = new SequentialTaskHandler(handlerThread.getLooper(), tasks, this,
                this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A check already in progress: this start request is simply dropped.
        if (this.checker.isRunning()) {
            // Remember this start id so the run that is already in progress stops the service with
            // it when it reports back.
            this.droppedStartId = startId;
        } else {
            Message message = this.checker.obtainMessage();
            message.arg1 = startId;
            message.arg2 = SequentialTaskHandler.MSG_START;
            this.checker.sendMessage(message);
        }
        // START_REDELIVER_INTENT: if the process dies, the system restarts the service and
        // resends the last intent.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onResult(int startId) {
        stopSelfById(Math.max(startId, this.droppedStartId));
    }

    @Override
    public void onDestroy() {
        this.checker.getLooper().quit();
        super.onDestroy();
    }
}
