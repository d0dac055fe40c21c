/*
 * Wraps the camera's remote service so each request runs asynchronously and ends in the caller's
 * callback as either a result or an ErrorCode. Every public method asks the injected service for a
 * Call and then handles the outcome. Downloads hand the call to a DownloadTask started through
 * ThreadUtils; every other method enqueues it directly. Network failures and HTTP statuses are
 * translated into app-level ErrorCode values. The methods share no state besides the service field
 * and none calls another, so any sequence of commands is up to the caller.
 */
package app.camera.insta360;

import app.camera.common.CameraHosts;
import com.brivolin.app.resource.database.remote_dao.Insta360OneXRemoteService;

import app.camera.model.ExportResult;
import app.camera.model.TaskRef;
import app.camera.model.TaskResponse;
import app.callback.DownloadTask;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;
import app.callback.RetryCallback;
import app.callback.ThreadUtils;

import java.io.File;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class CameraDao {

    public static final String BASE_URL = CameraHosts.oneXUrl();

    public static final String COMMAND_EXECUTE_PATH = "osc/commands/execute";
    public static final String COMMAND_STATUS_PATH = "osc/commands/status";
    /**
     * Built by CameraModule.provideInsta360Service through retrofit.create. Every method below
     * gets its Call from this field.
     */
    public Insta360OneXRemoteService service;

    @Inject
    public CameraDao(Insta360OneXRemoteService service) {
        this.service = service;
    }

    /**
     * Asks the camera for the state of the task named by ref and hands the TaskResponse on
     * unchanged. Network errors keep their own code, while any HTTP error status is reported as
     * ERROR_CONNECTION_TIMED_OUT.
     */
    public void checkCommandStatus(final TaskRef ref, final ResultCallback<TaskResponse> callback) {

        Call<TaskResponse> call = service.checkCommandStatus(ref);

        call.enqueue(new RetryCallback<TaskResponse>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, TaskResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                callback.onError(ErrorCode.ERROR_CONNECTION_TIMED_OUT);
            }
        });
    }

    /**
     * Fetches the file listing described by response. A network timeout is reported as
     * ERROR_THETA_LOST_CONNECTION and other network errors pass through unchanged.
     */
    public void getFilesList(TaskResponse response, final ResultCallback<ExportResult> callback) {
        Call<ExportResult> call = service.getFilesList(response);

        call.enqueue(new RetrofitCallback<ExportResult>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {

                if (errorCode == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    callback.onError(errorCode);
                }
            }

            @Override
            public void onHttpSuccess(int statusCode, ExportResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                // For example, a 503 reply reaches the caller as ERROR_THETA_BUSY and a 400 as
                // ERROR_THETA_UNKNOWN_COMMAND. A status with no case here, such as 500, becomes
                // ERROR_UNDEFINED.
                switch (errorCode) {
                    case 503:
                        callback.onError(ErrorCode.ERROR_THETA_BUSY);
                        break;
                    case 301:
                        callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                        break;
                    case 400:
                        callback.onError(ErrorCode.ERROR_THETA_UNKNOWN_COMMAND);
                        break;
                    default:
                        //other cases
                        callback.onError(ErrorCode.ERROR_UNDEFINED);
                        break;
                }
            }
        });
    }

    /**
     * Changes the camera mode described by response. The reply has no body, so success always
     * passes null, and any HTTP error status becomes ERROR_CONNECTION_TIMED_OUT.
     */
    public void setCameraMode(TaskResponse response, final ResultCallback<Void> callback) {
        Call<Void> call = service.setCameraMode(response);
        call.enqueue(new RetryCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, Void result) {
                callback.onSuccess(null);
            }

            @Override
            public void onHttpError(int errorCode) {
                callback.onError(ErrorCode.ERROR_CONNECTION_TIMED_OUT);
            }
        });
    }

    /**
     * Starts a capture and hands back the camera's TaskResponse unchanged.
     */
    public void takePicture(TaskResponse response, final ResultCallback<TaskResponse> callback) {

        Call<TaskResponse> call = service.takePicture(response);

        call.enqueue(new RetryCallback<TaskResponse>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, TaskResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                // A 400 reply is reported as ERROR_WRONG_SHOOTING_MODE. Every other status, such
                // as 500, becomes ERROR_CONNECTION_TIMED_OUT.
                if (errorCode == 400) {
                    callback.onError(ErrorCode.ERROR_WRONG_SHOOTING_MODE);
                } else {
                    callback.onError(ErrorCode.ERROR_CONNECTION_TIMED_OUT);
                }
            }
        });
    }

    /**
     * Saves the file at path into destination. The call is not enqueued here; it is given, with
     * callback and destination, to a DownloadTask that is started through
     * ThreadUtils.runAsyncVoid.
     */
    public void downloadImage(String path, File destination, final ProgressCallback<File> callback) {

        Call<ResponseBody> call = service.downloadImage(path);

        ThreadUtils.runAsyncVoid(new DownloadTask(callback, call, destination) {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                // Timeouts are renamed before the task's own network-error handling runs. This
                // gives the caller the same code that getFilesList and deleteFile report.
                if (errorCode == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    super.onNetworkError(ErrorCode.ERROR_THETA_LOST_CONNECTION);

                } else {
                    super.onNetworkError(errorCode);

                }
            }

            @Override
            public void onHttpSuccess(int statusCode, File result) {
                onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                onError(ErrorCode.ERROR_UNDEFINED);
            }
        });

    }

    /**
     * Deletes the file described by response and passes null on success. A timeout, and every HTTP
     * error status, becomes ERROR_THETA_LOST_CONNECTION.
     */
    public void deleteFile(TaskResponse response, final ResultCallback<Void> callback) {
        Call<Void> call = service.delete(response);

        call.enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                if (errorCode == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    callback.onError(errorCode);
                }
            }

            @Override
            public void onHttpSuccess(int statusCode, Void result) {
                callback.onSuccess(null);
            }

            @Override
            public void onHttpError(int errorCode) {
                callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);

            }
        });
    }
}
