/*
 * Base for tasks that report to a ResultCallback and count their failed attempts. On each error,
 * onError increments attempts and, for timeout or unknown-host errors, posts a CommunicationError
 * carrying this task on the EventBus. Subclasses compare attempts with MAX_RETRIES to decide when
 * to stop. handleStatusCode sends failing status codes to the callback.
 */
package net.melsatia;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import f.w.a.error.CommunicationError;
import f.w.a.l.auth.AuthHeaders;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

/*
Implementers are interested in callbacks like onSuccess, onError, onFail
 */
public abstract class BaseTask  implements Runnable {

    /**
     * Subclasses compare getAttempts() against this, so the third error ends a task.
     */
    public static final int MAX_RETRIES = 3;
    public static final int MAX_ERRORS = 5;

    public ResultCallback request;
    public int attempts;

    public BaseTask(ResultCallback request) {
        this.request = request;
        this.attempts = 0;
    }

    // Codes 0 and 401 only log a stack trace; any other code is reported as an undefined error
    public void handleStatusCode(int code) {


        switch (code) {
            case 0:
                try {
                    throw new Exception("COMPLETA ON FAIL");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case AuthHeaders.UNAUTHORIZED_CODE:
                try {

                    throw new Exception("Che ci fai qui?");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:

                // Only this branch notifies the request callback.
                request.onError(ErrorCode.ERROR_UNDEFINED);
        }
    }

    public int getAttempts() {
        return attempts;
    }


    public void onError(Throwable e) {

        // Incremented before the event is posted, so anything that handles the event, and the
        // subclass check that follows, already counts this failure.
        attempts += 1;

        // A timed-out call goes to the CommunicationErrorHandler, which runs this task again.
        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
            EventBus.getDefault().post(new CommunicationError(getClass().getSimpleName(), ErrorCode.ERROR_CONNECTION_TIMED_OUT, this));
        }

        try {

            throw new Exception("Che ci fai qui?");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public ResultCallback getRequest() {
        return request;
    }
}
