/*
 * Bundles an immutable request to load one panorama: the panorama itself, a forced flag, and a
 * callback that receives a Uri on success.
 */
package app.model.tour.changes;

import android.net.Uri;

import app.callback.SuccessCallback;
import app.panorama.model5.Panorama;

public class PanoramaLoadRequest {
    public final Panorama panorama;
    public final boolean forced;
    public final SuccessCallback<Uri> uriRequest;


    /**
     * Short form that sets forced to false, so callers that never force a load can leave the flag
     * out.
     */
    public PanoramaLoadRequest(Panorama panorama, SuccessCallback<Uri> uriRequestCallback) {
        this.panorama = panorama;
        this.forced = false;
        this.uriRequest = uriRequestCallback;
    }

    public SuccessCallback<Uri> getUriRequest() {
        return uriRequest;
    }

    public Panorama getPanorama() {
        return panorama;
    }

    public boolean isForced() {
        return forced;
    }

    public PanoramaLoadRequest(Panorama panorama, boolean forced, SuccessCallback<Uri> uriRequestCallback) {
        this.panorama = panorama;
        this.forced = forced;
        this.uriRequest = uriRequestCallback;
    }
}
