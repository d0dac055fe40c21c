package f.w.a.error;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import m.d.k0;
import m.d.n0;

import w.d.a.l_2;

/**
 * Retries timed-out communications. It registers itself for events on its first message.
 */
public class CommunicationErrorHandler extends Handler {

    public boolean handlerRegistered;

    public Context context;

    public CommunicationErrorHandler(Looper looper, Context context) {
        super(looper);
        handlerRegistered = false;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @l_2
    public void getMessage(final CommunicationError error) {
        switch(error.getState()) {
            case ERROR_CONNECTION_TIMED_OUT:
                final int maxAttempt = 3;
                final int delaySeconds = 5;
                // Retry the failed task after a delay while attempts remain
                if(error.getReason().getAttempts() < maxAttempt) {
                    // Waits 5 seconds before rerunning the task; errors from the timer are
                    // ignored.
                    k0.c(true).a(delaySeconds, TimeUnit.SECONDS).b(m.d.e1.b_2.a()).a(new n0<Boolean>() {
                        @Override
                        public void onSubscribe(m.d.u0.c_2 disposable) {
                        }

                        @Override
                        public void onSuccess(Boolean value) {
                            error.getReason().run();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Registering lazily keeps it on the looper thread, and only once per handler.
        if (!handlerRegistered) {
            w.d.a.c_2.f().e(this);
            handlerRegistered = true;

        }
        super.handleMessage(msg);
    }

}
