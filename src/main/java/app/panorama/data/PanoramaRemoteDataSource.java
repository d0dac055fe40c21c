/*
 * Wraps the remote panorama service for one tour: each method starts one HTTP call and reports the
 * outcome through a ResultCallback or ProgressCallback instead of returning a value. Metadata
 * calls (list, fetch, create, update, remove, cutting) and both uploads use the enqueue form of
 * RetrofitCallback. Every HTTP error status is turned into ERROR_UNDEFINED, and network errors
 * pass through unchanged. Image downloads instead run a DownloadTask through
 * ThreadUtils.runAsyncVoid, which writes into a caller-supplied File. fetchAllPanoramas chains
 * fetchPanoramasPaginated requests one after another, starting at START_PAGE and stopping at the
 * first page that is not full.
 */
package app.panorama.data;

import com.brivolin.app.resource.database.remote_dao.PanoramaRemoteService;

import app.api.upload.UploadIdentifier;
import app.callback.DownloadTask;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;
import app.callback.ThreadUtils;
import app.panorama2.PanoDetails;
import app.panorama2.PanoInfo;
import app.panorama2.PanoList;
import app.panorama2.PanoUpload;
import app.panorama2.UploadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import javax.inject.Inject;

public class PanoramaRemoteDataSource {


    /**
     * First page number sent by fetchAllPanoramas, so pages are counted from 1, not 0.
     */
    public static final int START_PAGE = 1;
    public PanoramaRemoteService service;

    /**
     * Items asked for per page when fetching everything, and also the "full page" test. With 250
     * panoramas the loop gets pages of 100, 100 and 50 and makes 3 requests. With exactly 200 it
     * also makes 3, because the second full page forces a third request that comes back empty.
     */
    public static final int PAGE_SIZE = 100;

    @Inject
    public PanoramaRemoteDataSource(PanoramaRemoteService panoramaRemoteService) {
        this.service = panoramaRemoteService;
    }

    /**
     * Each call creates its own accumulator list, so two fetches running at the same time never
     * mix their results. The same list object is later handed to callback.onSuccess.
     */
    public void fetchAllPanoramas(final long tourId, final ResultCallback<List<PanoInfo>> callback){
        final List<PanoInfo> result = new ArrayList<>();
        fetchAllPanoramaPages(tourId,PAGE_SIZE,START_PAGE,result,callback);
    }

    public void removePanorama(long panoramaId, ResultCallback<Void> callback) {
        // The Void body of a successful delete is forwarded as is, so the callback gets null.
        service.removePanorama(panoramaId).enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onHttpSuccess(int code, Void result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                // The HTTP status is dropped, so callers cannot tell a missing panorama apart from
                // a server failure.
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }

            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });


    }

    public void uploadPanoramaImage(final long tourId, final File image, final ProgressCallback<UploadResult> callback) {
        // Sent as a multipart part named "file" that keeps the local file name and is labelled
        // image/jpg whatever the file's real format.
        MultipartBody.Part body=MultipartBody.Part.createFormData("file",image.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), image));
        service.uploadImage(tourId,body).enqueue(new RetrofitCallback<UploadResult>() {
            @Override
            public void onHttpSuccess(int code, UploadResult result) {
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

    // Requests page after page; a page that is not full ends the loop and delivers everything collected
    private void fetchAllPanoramaPages(final long tourId, final int pageSize,final int page, final List<PanoInfo> result, final ResultCallback<List<PanoInfo>> callback){
        fetchPanoramasPaginated(tourId, pageSize, page, new ResultCallback<List<PanoInfo>>() {
            @Override
            public void onSuccess(List<PanoInfo> response) {
                // Every page is appended before the size check, so the final short page is
                // included in the delivered list.
                result.addAll(response);
                // Only an exact match counts as full. A page larger than pageSize also ends the
                // loop, just as a shorter one does.
                if (response.size()==pageSize){
                    // Each next page is requested only from inside the previous page's success
                    // callback, so pages are fetched strictly one after another and keep server
                    // order in the result.
                    fetchAllPanoramaPages(tourId,pageSize,page+1,result,callback);
                } else{
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // A failure on any page delivers only the error. Pages already gathered in result
                // are never handed to the caller.
                callback.onError(errorCode);
            }
        });

    }

    /**
     * Runs the download off the calling thread. onSuccess and onError here are DownloadTask's own
     * methods, reached through the callback it was built with. Network failures are not
     * overridden, so DownloadTask's own handling applies.
     */
    public void downloadPanoramaImage(final long panoramaId, final File file, final ProgressCallback<File> callback) {
        ThreadUtils.runAsyncVoid(new DownloadTask(callback,service.downloadImage(panoramaId),file) {
            @Override
            public void onHttpSuccess(int code, File result) {
                onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Fetches a single page with an explicit page size. fetchAllPanoramaPages drives its loop
     * through this method, and outside callers can use it directly.
     */
    public void fetchPanoramasPaginated(long tourId, int pageSize, int page, final ResultCallback<List<PanoInfo>> callback) {
        service.fetchPanoramasPaginated(tourId, pageSize, page).enqueue(new RetrofitCallback<List<PanoInfo>>() {
            @Override
            public void onHttpSuccess(int code, List<PanoInfo> response) {
                callback.onSuccess(response);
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

    public void uploadPanoramaBlur(long tourId, File blur, final ProgressCallback<UploadIdentifier> callback) {
        // Same multipart layout as uploadPanoramaImage, except the blur is labelled image/png and
        // the result is an UploadIdentifier rather than an UploadResult.
        MultipartBody.Part body=MultipartBody.Part.createFormData("file",blur.getName(),
                RequestBody.create(MediaType.parse("image/png"), blur));
        service.uploadBlur(tourId,body).enqueue(new RetrofitCallback<UploadIdentifier>() {
            @Override
            public void onHttpSuccess(int code, UploadIdentifier result) {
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

    /**
     * Asks for a page without passing a size, so the page length is whatever the service uses by
     * default. It is separate from the PAGE_SIZE loop above.
     */
    public void fetchPanoramas(long tourId, int page, final ResultCallback<List<PanoInfo>> callback) {
        service.fetchPanoramas(tourId, page).enqueue(new RetrofitCallback<List<PanoInfo>>() {
            @Override
            public void onHttpSuccess(int code, List<PanoInfo> result) {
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

    public void fetchPanorama(long panoramaId, final ResultCallback<PanoDetails> callback) {
        service.fetchPanorama(panoramaId).enqueue(new RetrofitCallback<PanoDetails>() {
            @Override
            public void onHttpSuccess(int code, PanoDetails result) {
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


    public Single<PanoDetails> fetchPanoramaSingle(long panoramaId) {
        // The request is subscribed on the IO scheduler and its result or error is delivered on
        // the Android main thread, so subscribers may touch UI directly.
        return service.fetchPanoramaSingle(panoramaId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void createPanorama(long tourId, PanoUpload upload, final ResultCallback<PanoInfo> callback) {
        // Creates a panorama under tourId from the PanoUpload and returns the server's PanoInfo
        // for it.
        service.createPanorama(tourId, upload).enqueue(new RetrofitCallback<PanoInfo>() {
            @Override
            public void onHttpSuccess(int code, PanoInfo result) {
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

    public void updatePanorama(final long panoramaId, PanoDetails upload, final ResultCallback<PanoDetails> callback) {
        // Sends the full PanoDetails for panoramaId and returns the details the server sends back.
        service.updatePanorama(panoramaId, upload).enqueue(new RetrofitCallback<PanoDetails>() {
            @Override
            public void onHttpSuccess(int code, PanoDetails result) {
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

    /**
     * Downloads by a Street View id rather than a panorama id, into the given file.
     */
    public void downloadPanoramaFromStreetView(String streetViewId, final File file, final ProgressCallback<File> callback) {
        ThreadUtils.runAsyncVoid(new DownloadTask(callback,service.downloadImageFromStreetView(streetViewId),file) {
            @Override
            public void onHttpSuccess(int code, File result) {
                onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                // Both 403 and 404 are read as the image no longer being available on the maps
                // side. Every other status becomes ERROR_UNDEFINED.
                if (code==403 || code==404){
                    onError(ErrorCode.IMAGE_REMOVED_FROM_MAPS);
                }else{
                    onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });




    }

    public void downloadPanoramaBlur(long panoramaId, File file, final ProgressCallback<File> callback) {
        ThreadUtils.runAsyncVoid(new DownloadTask(callback,service.downloadBlur(panoramaId),file) {
            @Override
            public void onHttpSuccess(int code, File result) {
                onSuccess(result);
            }

            @Override
            public void onHttpError(int code) {
                // Only 404 means the blur is absent. A 403 here falls through to ERROR_UNDEFINED,
                // unlike the Street View download.
                if (code==404){
                    onError(ErrorCode.BLUR_DOES_NOT_EXIST);
                }else{
                    onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });

    }

    public void startPanoramaCutting(long panoramaId, PanoList panoList, final ResultCallback<Void> callback) {
        // Posts the PanoList for panoramaId to start cutting and reports only success or failure,
        // with a null Void result.
        service.startCutting(panoramaId,panoList).enqueue(new RetrofitCallback<Void>() {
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
}
