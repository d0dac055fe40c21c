/*
 * Base for loads that report through a CompletableCallback. setCallback marks the loader as
 * loading, and deliver clears that flag. deliver then notifies the CompletionListener before the
 * callback.
 */
package app.service.loader;

import app.callback.ErrorCode;
import app.tour.upload.tasks.CompletableCallback;
import app.tour.upload.tasks.CompletionListener;

public abstract class AbstractLoader<T> {

    public CompletableCallback<T> callback;
    public CompletionListener cancelable;
    public boolean loading = false;
    public boolean dismissed = false;

    public void deliver(T value, ErrorCode code) {
        loading = false;
        if (cancelable != null) cancelable.onComplete();
        // Without an error code, onSuccess always runs and onDone runs only if not dismissed. With
        // an error, onError runs only if not dismissed. callback must be set before deliver is
        // called.
        if (code == null) {
            callback.onSuccess(value);
            if (!dismissed) callback.onDone();
        }
        else if (!dismissed) callback.onError(code);
    }

    public void finishEmpty() {
        // Finishes as a success carrying a null value.
        deliver(null, null);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void markLoading() {
        loading = true;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void setCallback(CompletableCallback<T> callback) {
        this.callback = callback;
        markLoading();
    }

    public void setCancelable(CompletionListener cancelable) {
        this.cancelable = cancelable;
    }
}
