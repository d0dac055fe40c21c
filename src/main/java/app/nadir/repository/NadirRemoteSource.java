/*
 * Sends Nadir requests to the server through NadirRemoteService and reports results to callbacks
 * supplied by the caller. Each method builds a Retrofit call and enqueues it, so it returns at
 * once and the outcome arrives later. Network failures pass their ErrorCode through, while every
 * HTTP error status becomes ERROR_UNDEFINED. Uploads send the image and the Gson-serialized
 * LogoInfo as multipart parts. Downloads run a DownloadTask on a background thread through
 * ThreadUtils.
 */
package app.nadir.repository;

import com.brivolin.app.resource.database.remote_dao.NadirRemoteService;

import app.callback.DownloadTask;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;
import app.callback.ThreadUtils;
import app.tour.logo.LogoInfo;
import app.tour.logo.TourLogoWrapper;

import com.google.gson.Gson;

import javax.inject.Inject;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class NadirRemoteSource {

    public NadirRemoteService service;

    /**
     * Used only to turn the LogoInfo metadata of an upload into its JSON part.
     */
    public Gson serializer;

    @Inject
    public NadirRemoteSource(
            NadirRemoteService service,
            Gson serializer
    ) {

        this.service = service;
        this.serializer = serializer;
    }

    public void fetchNadir(final long scanId, final long nadirId, final ResultCallback<LogoInfo> callback) {
        Call<LogoInfo> call = service.getNadir(scanId, nadirId);
        // enqueue runs the request asynchronously; the anonymous RetrofitCallback maps each
        // outcome onto the caller's callback.
        call.enqueue(new RetrofitCallback<LogoInfo>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int statusCode, LogoInfo gson) {
                callback.onSuccess(gson);
            }

            @Override
            public void onHttpError(int statusCode) {
                // The status code is not forwarded, so callers cannot tell one HTTP failure from
                // another.
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void deleteNadir(long scanId, long nadirId, final ResultCallback<Void> callback) {
        Call<Void> call = service.removeNadir(scanId, nadirId);
        call.enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int statusCode, Void gson) {
                // The response has no body, so success is signalled with null.
                callback.onSuccess(null);
            }

            @Override
            public void onHttpError(int statusCode) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void updateNadir(long scanId, TourLogoWrapper wrapper, final ResultCallback<LogoInfo> callback) {
        // The nadir id in the path comes from the wrapper's logo, so wrapper.getLogo() must be
        // non-null and carry an existing nadir's id.
        Call<LogoInfo> call = service.updateNadir(scanId, wrapper.getLogo().getId(), wrapper);
        call.enqueue(new RetrofitCallback<LogoInfo>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int statusCode, LogoInfo gson) {
                callback.onSuccess(gson);
            }

            @Override
            public void onHttpError(int statusCode) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void fetchNadirList(long scanId, final ResultCallback<List<LogoInfo>> callback) {
        Call<List<LogoInfo>> call = service.getNadirList(scanId);
        call.enqueue(new RetrofitCallback<List<LogoInfo>>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int statusCode, List<LogoInfo> gson) {
                callback.onSuccess(gson);
            }

            @Override
            public void onHttpError(int statusCode) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void uploadNadir(final long scanId, final File file, final LogoInfo logo, final ProgressCallback<LogoInfo> callback) {
        // Sent as the form field "file" under the file's own name, declared as image/png whatever
        // the file holds.
        MultipartBody.Part files = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        // The metadata travels as a separate JSON request body built from the LogoInfo.
        RequestBody json = RequestBody.create(MediaType.parse("application/json"), serializer.toJson(logo));
        Call<LogoInfo> call = service.uploadNadir(scanId, files, json);
        call.enqueue(new RetrofitCallback<LogoInfo>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int statusCode, LogoInfo gson) {
                callback.onSuccess(gson);
            }

            @Override
            public void onHttpError(int statusCode) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void downloadNadir(long scanId, long nadirId, File destination, ProgressCallback<File> callback) {
        // Unlike the other methods, this runs a task through ThreadUtils.runAsyncVoid, handing the
        // DownloadTask the callback, the call from downloadNadir and the destination file.
        ThreadUtils.runAsyncVoid(
                new DownloadTask(callback, service.downloadNadir(scanId, nadirId), destination) {
                    @Override
                    public void onHttpSuccess(int statusCode, File response) {
                        // Success passes on the File the task reports; an HTTP error becomes
                        // ERROR_UNDEFINED, as in the other methods.
                        onSuccess(response);
                    }

                    @Override
                    public void onHttpError(int statusCode) {
                        onError(ErrorCode.ERROR_UNDEFINED);
                    }
                }
        );
    }
}
