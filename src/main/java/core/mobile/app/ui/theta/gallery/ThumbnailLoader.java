/*
 * Fetches the thumbnail of one camera file. The constructor starts the request at once. On
 * success, the thumbnail text of the first returned entry becomes a data URI on the GalleryImage,
 * and the Refreshable is told to redraw. On error the request is repeated until the retry count
 * reaches its limit; an empty result ends loading without a retry.
 */
package core.mobile.app.ui.theta.gallery;

import android.content.Context;
import android.net.Uri;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.CameraCommands;
import app.theta.capture.CaptureTask;
import app.theta.capture.MediaFile;
import app.theta.remote.ThetaBundle;

import f.w.a.d.p.state.Refreshable;

import java.util.List;

public class ThumbnailLoader {
    /**
     * Holds the position passed to the constructor, which is used as the first argument of the
     * list request.
     */
    public int size;
    public GalleryImage image;
    public Refreshable presenter;
    public boolean loaded;
    public Context context;
    public ThetaBundle repository;
    public int retryCount;

    public ThumbnailLoader(int position, GalleryImage model, Context context, Refreshable presenter, ThetaBundle repository) {
        this.loaded = false;
        this.retryCount = 0;
        this.size = position;
        this.image = model;
        this.context = context;
        this.presenter = presenter;
        this.repository = repository;
        loadThumbnail();
    }

    public static GalleryImage imageOf(ThumbnailLoader loader) {
        return loader.image;
    }

    public static Refreshable presenterOf(ThumbnailLoader loader) {
        return loader.presenter;
    }

    public static int retryCountOf(ThumbnailLoader loader) {
        return loader.retryCount;
    }

    public static int incrementRetryCount(ThumbnailLoader loader) {
        // Post-increment, so it returns the count from before the increment; the caller ignores
        // the return value.
        return loader.retryCount++;
    }

    public static void retryLoad( ThumbnailLoader loader) {
        loader.loadThumbnail();
    }

    private void loadThumbnail() {
        // Load thumbnail
        repository.getClient().listFiles(CameraCommands.buildListFiles(this.size, 1, 640), new ResultCallback<CaptureTask>() {
            @Override
            public void onSuccess(CaptureTask result) {
                List<MediaFile> listFiles = result.getResults().getEntries();
                if (listFiles != null && listFiles.size() > 0) {
                    // Only the first entry is used, and its thumbnail text is appended to a base64
                    // data-URI header.
                    imageOf(ThumbnailLoader.this).setImageUri(Uri.parse("data:mime/type;base64," + listFiles.get(0).getThumbnail()));
                    presenterOf(ThumbnailLoader.this).refresh();
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                incrementRetryCount(ThumbnailLoader.this);
                // Trace: attempt 1 fails, the count becomes 1, and a retry follows. When attempt 5
                // fails, the count becomes 5 and retrying stops, so at most five requests are
                // made.
                if (retryCountOf(ThumbnailLoader.this) < 5) {
                    retryLoad(ThumbnailLoader.this);
                }
            }
        });
    }
}
