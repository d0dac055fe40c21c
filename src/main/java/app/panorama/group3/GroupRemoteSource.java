/*
 * Wraps PanoramaGroupService calls that fetch, create, update and delete groups on the server.
 * Each method enqueues the Retrofit call, so it completes asynchronously. An anonymous
 * RetrofitCallback then turns the outcome into calls on the caller's ResultCallback: a network
 * error passes its ErrorCode on, an HTTP error becomes ERROR_UNDEFINED, and a success passes on
 * the parsed body. These methods work with the group2 PanoramaGroup type, not with the
 * PanoramasGroup entity that the local sources use.
 */
package app.panorama.group3;

import com.brivolin.app.resource.database.remote_dao.PanoramaGroupService;

import app.panorama.group2.PanoramaGroup;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;

import java.util.List;

import javax.inject.Inject;

public class GroupRemoteSource {

    public PanoramaGroupService service;

    @Inject
    public GroupRemoteSource(PanoramaGroupService service) {
        this.service = service;
    }

    /**
     * The method returns as soon as the call is enqueued, and the result arrives later through the
     * callback.
     */
    public void fetchGroups(long tourId, ResultCallback<List<PanoramaGroup>> callback) {
        service.fetchGroups(tourId).enqueue(new RetrofitCallback<List<PanoramaGroup>>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int code, List<PanoramaGroup> result) {
                callback.onSuccess(result);
            }

            // The status code is dropped, so every HTTP failure reaches the caller as the same
            // ERROR_UNDEFINED, whatever code the server sent.
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * On success the Void body is passed on as it is. A Void value can only be null, so callers
     * can rely on the onSuccess call itself but not on its argument.
     */
    public void deleteGroup(long groupId, ResultCallback<Void> callback) {

        service.removeGroup(groupId).enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int code, Void result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void createGroup(long tourId, PanoramaGroup group, ResultCallback<PanoramaGroup> callback) {
        service.createGroup(tourId, group).enqueue(new RetrofitCallback<PanoramaGroup>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int code, PanoramaGroup result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Sends the group to the server under groupId. The PanoramaGroup given to onSuccess is the
     * server's response body, not the object that was passed in.
     */
    public void updateGroup(long groupId, PanoramaGroup group, ResultCallback<PanoramaGroup> callback) {

        service.updateGroup(groupId, group).enqueue(new RetrofitCallback<PanoramaGroup>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int code, PanoramaGroup result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }
}
