/*
 * Listens on the app-wide EventBus for failed communications and schedules retries of the failed
 * task. The handler registers itself with the default EventBus the first time its looper delivers
 * a message. After that, each posted CommunicationError reaches getMessage. A timed-out error
 * whose task has fewer than three attempts gets its task run again after five seconds. Every other
 * state is ignored.
 */
package f.w.a.error;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import org.greenrobot.eventbus.Subscribe;

public class CommunicationErrorHandler extends Handler {

    /**
     * Guards the registration so it happens once per handler, because EventBus throws if the same
     * subscriber object is registered twice.
     */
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

    @Subscribe
    public void getMessage(final CommunicationError error) {
        switch(error.getState()) {
            case ERROR_CONNECTION_TIMED_OUT:
                final int maxAttempt = 3;
                final int delaySeconds = 5;
                // Retry the failed task after a delay while attempts remain
                if(error.getReason().getAttempts() < maxAttempt) {
                    // The five-second delay and the later run() both happen on an RxJava
                    // computation thread, so the retried task does not run on this handler's
                    // looper.
                    Single.just(true).delay(delaySeconds, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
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
        // Registration happens on the looper thread when the first message arrives, so no error
        // events are received before that first message.
        if (!handlerRegistered) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
            handlerRegistered = true;

        }
        super.handleMessage(msg);
    }

}
