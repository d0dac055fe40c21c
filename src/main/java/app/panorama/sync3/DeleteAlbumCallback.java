/*
 * Second step of a link deletion started by DeleteAlbumTask: once the remote removal succeeds, the
 * local link is deleted through LinkManager, and any failure goes to that manager's error handler.
 */
package app.panorama.sync3;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.link.LinkInfo;

public class DeleteAlbumCallback implements ResultCallback<LinkInfo> {

    public final DeleteAlbumTask owner;

    public DeleteAlbumCallback(final DeleteAlbumTask owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(final LinkInfo result) {

        LinkManager.deleteLocal(owner.manager, owner.connection);
    }

    @Override
    public void onError(final ErrorCode errorCode) {

        owner.manager.handleError(null, errorCode);
    }
}
