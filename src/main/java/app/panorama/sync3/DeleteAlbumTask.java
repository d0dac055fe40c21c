/*
 * First callback of a link deletion. When its request succeeds, it asks the service endpoint to
 * remove the weighted link built from the connection and both panoramas, passing
 * DeleteAlbumCallback to finish the local side. Failures at this step are reported to the
 * LinkManager with no extra context.
 */
package app.panorama.sync3;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaLinkUtils;
import app.panorama.link.LinkInfo;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;

public class DeleteAlbumTask implements ResultCallback<LinkInfo> {

    public final LinkManager manager;
    public final PanoramaArrowConnection connection;
    public final Panorama first;
    public final Panorama second;

    public DeleteAlbumTask(final LinkManager manager,
                           final PanoramaArrowConnection connection,
                           final Panorama first, final Panorama second) {

        this.manager = manager;
        this.connection = connection;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSuccess(final LinkInfo result) {

        // The received LinkInfo is not read here; only the success itself starts the remote
        // removal.
        LinkManager.getService(manager)
                .getEndpoint()
                .getLinks()
                .removeLink(PanoramaLinkUtils.buildWeightedLink(connection, first, second), new DeleteAlbumCallback(this));
    }

    @Override
    public void onError(final ErrorCode errorCode) {

        manager.handleError(null, errorCode);
    }
}
