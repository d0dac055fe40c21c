/*
 * Download task that sends non-2xx results to BaseTask.handleStatusCode and gives up after
 * repeated errors. Concrete subclasses supply run, onStart, onProgress, onSuccess and onFinish.
 */
package net.melsatia;

import app.callback.ProgressCallback;

import java.io.File;

public abstract class DownloadTask extends BaseTask implements DownloadCallback {

    public boolean finished = false;

    public DownloadTask(ProgressCallback request) {
        super(request);
    }

    @Override
    public void onFail(int code, File bytes) {
        super.handleStatusCode(code);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Example: on the third error attempts becomes 3, which meets MAX_RETRIES, so finished is set
     * and onFinish runs; the first two errors leave finished false.
     */
    @Override
    public void onError(Throwable e) {

        super.onError(e);

        if (getAttempts() >= MAX_RETRIES) {
            finished = true;
            onFinish();
        }
    }
}
