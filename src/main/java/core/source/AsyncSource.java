package core.source;

import android.content.Context;

import app.footage.DownloadCallback;

/**
 * A source that has to be fetched or resolved before it can be loaded; the callback fires when it
 * is ready.
 */
public interface AsyncSource {
    void prepare(Context context, DownloadCallback callback);
}
