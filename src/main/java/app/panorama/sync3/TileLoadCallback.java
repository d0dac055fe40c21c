package app.panorama.sync3;

import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.panorama.model5.Nadir;
import app.tour.logo.LogoInfo;

import m.d.c_2;
import m.d.e1.b_2;

/**
 * Receives the logo result; errors go to the uploader, progress is ignored.
 */
public class TileLoadCallback implements ProgressCallback<LogoInfo> {

    public final PhotoUploader uploader;
    public final Nadir nadir;

    public TileLoadCallback(final PhotoUploader uploader, final Nadir nadir) {

        this.uploader = uploader;
        this.nadir = nadir;
    }

    /**
     * The logo is applied off the callback thread by wrapping it in a LoadTileTask, scheduling it
     * and subscribing at once.
     */
    @Override
    public void onSuccess(final LogoInfo info) {

        // Wrap the task, schedule it and subscribe
        c_2.g(new LoadTileTask(this, info))
                .a(b_2.a()).b(b_2.a()).l();
    }

    @Override
    public void onError(final ErrorCode errorCode) {

        uploader.handleError(null, errorCode);
    }

    @Override
    public void onProgress(final float status) {

    }
}
