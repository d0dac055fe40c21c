/*
 * Upload task over a ProgressCallback that passes failing status codes to handleStatusCode and
 * marks itself finished after MAX_RETRIES errors.
 */
package net.melsatia;

import app.callback.ProgressCallback;

public abstract class ProgressStringTask extends BaseTask implements ProgressStringCallback {

    public boolean finished = false;

    public ProgressStringTask(ProgressCallback request) {
        super(request);
    }

    /**
     * BaseTask counts the error first; reaching 3 attempts sets finished and calls the subclass's
     * onFinish. Fewer attempts leave the task open.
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
