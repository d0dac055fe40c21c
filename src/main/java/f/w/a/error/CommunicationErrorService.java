package f.w.a.error;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * Communication Error Service is a "background" service that runs a handler thread which,
 * once started, retries communications that ended in an error.
 *
 * */
public class CommunicationErrorService extends Service  {

    public CommunicationErrorHandler handler;

    public Looper looper;

    @Override
    public void onCreate() {

        // The background priority keeps retries off the main thread's scheduling.
        HandlerThread thread = new HandlerThread("DefaultCommunicationErrorHandler", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        looper = thread.getLooper();

        handler = new CommunicationErrorHandler(looper, getApplicationContext());

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // After the pending messages, the handler leaves the event bus on its own thread and that
        // thread ends, so a service created again adds no second retry subscriber or thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (handler.handlerRegistered) {
                    EventBus.getDefault().unregister(handler);
                }
            }
        });
        looper.quitSafely();
        super.onDestroy();
    }

    /**
     *
     * Returns START_STICKY in order to be sure gets restarted if killed.
     * Posts a message to the associated CommunicationErrorHandler.
     *
     * */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start delivers a message, which triggers the handler's one-time registration.
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        handler.sendMessage(msg);
        // START_STICKY lets the system restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
