/*
 * Remote calls for arrow connections (links) between panoramas: fetch all links of a tour, create,
 * update and remove one. Each method enqueues one call on PanoramaArrowConnectionService and
 * forwards the outcome to a ResultCallback. Any HTTP error status becomes ERROR_UNDEFINED, and
 * network error codes are passed on unchanged.
 */
package app.panorama.local;

import com.brivolin.app.resource.database.remote_dao.PanoramaArrowConnectionService;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;
import app.panorama.link.LinkInfo;
import app.panorama.link.SceneLink;

import java.util.List;

import javax.inject.Inject;

public class PanoramaArrowRemoteDataSource {

    public PanoramaArrowConnectionService service;

    @Inject
    public PanoramaArrowRemoteDataSource(PanoramaArrowConnectionService service) {
        this.service = service;
    }

    /**
     * Returns every link of the tour as LinkInfo in one response, with no paging.
     */
    public void fetchArrowConnections(long tourId, final ResultCallback<List<LinkInfo>> callback) {
        service.fetchPanoramaArrowConnections(tourId).enqueue(new RetrofitCallback<List<LinkInfo>>() {
            @Override
            public void onHttpSuccess(int code, List<LinkInfo> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                // The status code is thrown away, so every HTTP failure looks the same to the
                // caller.
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }

            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public void removeArrowConnection(long connectionId, final ResultCallback<Void> callback) {
        // Deletes by connection id, and success carries a null Void.
        service.removePanoramaArrowConnection(connectionId).enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onHttpSuccess(int code, Void result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }

            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public void createArrowConnection(SceneLink link, final ResultCallback<LinkInfo> callback){
        // Sends a SceneLink with no separate id and returns the LinkInfo the server creates for
        // it.
        service.createPanoramaArrowConnection(link).enqueue(new RetrofitCallback<LinkInfo>() {
            @Override
            public void onHttpSuccess(int code, LinkInfo result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }

            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public void updateArrowConnection(long linkId, SceneLink link, final ResultCallback<LinkInfo> callback) {
        // Updates the link with id linkId using the SceneLink body and returns the server's
        // updated LinkInfo.
        service.updatePanoramaArrowConnection(linkId,link).enqueue(new RetrofitCallback<LinkInfo>() {
            @Override
            public void onHttpSuccess(int code, LinkInfo result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }

            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });

    }
}
