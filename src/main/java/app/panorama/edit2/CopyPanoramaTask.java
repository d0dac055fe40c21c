/*
 * Checks a picked image, copies it into a new cache file, saves that file, and reports the file
 * path or an error code through deliver. markLoading runs the whole sequence. Both checks run
 * before anything else, and the save is nested in the copy's success callback, so it starts only
 * after the copy succeeds. Each branch ends in a single deliver call.
 */
package app.panorama.edit2;

import android.content.Context;
import android.net.Uri;

import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.service.loader.AbstractLoader;
import app.api.ServiceLocator;

import java.io.File;

public class CopyPanoramaTask extends AbstractLoader<String> {

    public Context context;
    public Uri sourceUri;
    /**
     * Set in markLoading before the copy starts, and delivered as the result once the save
     * succeeds.
     */
    public String filePath;

    public CopyPanoramaTask(Context context, Uri sourceUri) {
        this.context = context;
        this.sourceUri = sourceUri;
    }

    @Override
    public void markLoading() {
        // The base markLoading runs first, even for an image that is then rejected.
        super.markLoading();
        // The image must pass both the panorama check and the size limit. Failing either one
        // delivers ERROR_BAD_IMAGE without creating a file.
        if (ServiceLocator.getStorageService().isPanoramaImage(context, sourceUri) && ServiceLocator.getStorageService().isWithinSizeLimit(context, sourceUri)) {
            filePath = ServiceLocator.getCacheService().createImageFile(context).getPath();
            // Copy the picked image into the file, then process the copy
            ServiceLocator.getCacheService().copyImage(sourceUri, filePath, context, new ProgressCallback<File>() {
                // Progress updates are ignored.
                @Override
                public void onProgress(float progress) {
                }

                @Override
                public void onSuccess(File output) {
                    // Whatever code the save reports, a save failure is delivered as
                    // ERROR_UNDEFINED.
                    ServiceLocator.getCacheService().saveImage(context, filePath, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void output) {
                            deliver(filePath, null);
                        }

                        @Override
                        public void onError(ErrorCode errorCode) {
                            deliver(null, ErrorCode.ERROR_UNDEFINED);
                        }
                    });

                }

                @Override
                public void onError(ErrorCode errorCode) {
                    // The copy's own error code is dropped, so the caller always sees
                    // ERROR_TO_COPY_EXTERNAL for a failed copy.
                    deliver(null, ErrorCode.ERROR_TO_COPY_EXTERNAL);
                }
            });
        } else {
            deliver(null, ErrorCode.ERROR_BAD_IMAGE);
        }
    }
}
