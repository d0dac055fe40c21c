package f.w.a.error;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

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
