/*
 * Sends layer requests to a remote service through Retrofit. Each method gets a Call from the
 * service, enqueues it, and maps the three outcomes of RetrofitCallback onto the caller's
 * ResultCallback. A successful HTTP reply passes its body through unchanged, every HTTP error code
 * collapses to ERROR_UNDEFINED, and a network failure forwards its own error code. Because enqueue
 * is asynchronous, each method returns at once and the callback runs later.
 */
package app.layer.remote;

import com.brivolin.app.resource.database.remote_dao.LayerService;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;
import app.tour.TourLevel;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class LayerRemoteSource {
    public LayerService service;

    @Inject
    public LayerRemoteSource(LayerService service) {
        this.service = service;
    }

    /**
     * Fetches the tour levels for the given id; the callback gets the parsed list exactly as it
     * arrives.
     */
    public void fetchLayers(long id, final ResultCallback<List<TourLevel>> callback){

        Call<List<TourLevel>> aaaCall = service.fetchLayers(id);
        aaaCall.enqueue(new RetrofitCallback<List<TourLevel>>() {
            @Override
            public void onHttpSuccess(int code, List<TourLevel> object) {
                callback.onSuccess(object);
            }

            @Override
            public void onHttpError(int code) {
                // The status code is dropped, so callers cannot tell one HTTP failure from
                // another; only the generic error reaches them.
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }

            @Override
            public void onNetworkError(ErrorCode errorCode) {
                // A network failure keeps the error code chosen by RetrofitCallback, unlike the
                // HTTP errors above.
                callback.onError(errorCode);
            }
        });

    }

    public void removeLayer(long id, final ResultCallback<Void> callback){
        Call<Void> aaaCall = service.removeLayer(id);
        aaaCall.enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onHttpSuccess(int code, Void object) {
                // A Void can only hold null, so success always carries null.
                callback.onSuccess(object);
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

    /**
     * Creates a level under parentId and reports the object the server returns, not the data that
     * was sent.
     */
    public void createLayer(long parentId, TourLevel data, final ResultCallback<TourLevel> callback){
        Call<TourLevel> aaaCall = service.createLayer(parentId, data);
        aaaCall.enqueue(new RetrofitCallback<TourLevel>() {
            @Override
            public void onHttpSuccess(int code, TourLevel object) {
                callback.onSuccess(object);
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

    /**
     * Updates the level with this id from data; as with create, the callback receives the server's
     * copy.
     */
    public void updateLayer(long id, TourLevel data, final ResultCallback<TourLevel> callback){
        Call<TourLevel> aaaCall = service.updateLayer(id, data);
        aaaCall.enqueue(new RetrofitCallback<TourLevel>() {
            @Override
            public void onHttpSuccess(int code, TourLevel object) {
                callback.onSuccess(object);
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
