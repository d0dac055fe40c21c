/*
 * String-request task that shares BaseTask's attempt counting: non-2xx codes go to
 * handleStatusCode, and errors end the task once MAX_RETRIES is reached.
 */
package net.melsatia;

import app.callback.ResultCallback;

public abstract class RetryingStringTask extends BaseTask implements Runnable, StringCallback {

    public boolean finished = false;

    public RetryingStringTask(ResultCallback request) {

        super(request);
    }

    /**
     * With MAX_RETRIES at 3, errors one and two only count; the third sets finished and invokes
     * onFinish.
     */
    @Override
    public void onError(Throwable e) {

        super.onError(e);

        if (getAttempts() >= MAX_RETRIES) {
            finished = true;
            onFinish();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void onFail(int code, String body) {
        super.handleStatusCode(code);
    }

}
