/*
 * Turns the injected camera HTTP service into callback-style operations. Each command method
 * builds a call from the service, enqueues it, and adapts the three outcomes to a ResultCallback.
 * Success forwards the parsed body unchanged and a network error forwards its ErrorCode. Any HTTP
 * error status becomes ERROR_CONNECTION_TIMED_OUT, whatever the code. The service is the only
 * instance state, and every call goes through it. The image download differs: it is wrapped in a
 * DownloadTask and run through ThreadUtils instead of being enqueued.
 */
package app.camera.remote;

import app.camera.common.CameraHosts;
import static app.callback.ErrorCode.ERROR_CONNECTION_TIMED_OUT;
import static app.callback.ErrorCode.ERROR_THETA_LOST_CONNECTION;
import static app.callback.ErrorCode.ERROR_UNDEFINED;

import com.brivolin.app.resource.database.remote_dao.Insta360ProRemoteService;

import app.callback.DownloadTask;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.callback.RetryCallback;
import app.callback.RetrofitCallback;
import app.callback.ThreadUtils;
import app.device.model.TaskStatus;
import app.device.state.StateEnvelope;

import javax.inject.Inject;

import java.io.File;

public class OscCameraClient {

    /**
     * The three URLs are read from CameraHosts once, when the class is initialised, so later
     * changes there do not reach these constants.
     */
    public static final String HTTP_BASE_URL = CameraHosts.insta360ProOscUrl();

    public static final String HTTP_ALT_URL = CameraHosts.insta360ProFilesUrl();

    public static final String RTMP_PREVIEW_URL = CameraHosts.insta360ProPreviewUrl();

    /**
     * Relative paths with no leading slash, so they resolve against a base URL that ends in a
     * slash.
     */
    public static final String COMMANDS_EXECUTE_PATH = "osc/commands/execute";

    public static final String STATE_PATH = "osc/state";

    /**
     * Retrofit-generated interface shared by every method; it is the only mutable state here.
     */
    public Insta360ProRemoteService service;

    @Inject
    public OscCameraClient(Insta360ProRemoteService service) {
        this.service = service;
    }

    /**
     * connect is the only command sent without a session id. It uses RetryCallback, while some
     * other commands use RetrofitCallback. Every command passes its TaskStatus to the service as
     * the request argument.
     */
    public void connect(TaskStatus status, final ResultCallback<TaskStatus> callback) {
        service.connect(status).enqueue(new RetryCallback<TaskStatus>() {
            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                // The HTTP status is dropped: a 404 and a 500 both reach the caller as
                // ERROR_CONNECTION_TIMED_OUT. This holds in every enqueued method below.
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                // Network failures keep their own ErrorCode, so callers can tell them apart from
                // HTTP error statuses.
                callback.onError(error);
            }
        });
    }

    /**
     * The service method takes sessionId first and status second, the reverse of this method's
     * parameters.
     */
    public void disconnect(TaskStatus status, String sessionId, final ResultCallback<TaskStatus> callback) {
        service.disconnect(sessionId, status).enqueue(new RetrofitCallback<TaskStatus>() {

            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }


    /**
     * Enqueued with RetryCallback, like connect; the result reaches the callback unchanged.
     */
    public void getFileList(TaskStatus status, String sessionId, final ResultCallback<TaskStatus> callback) {
        service.getFileList(sessionId, status).enqueue(new RetryCallback<TaskStatus>() {

            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Uses RetrofitCallback, as do disconnect, powerOff, queryState and setOptions.
     */
    public void getImageParam(TaskStatus status, String sessionId, final ResultCallback<TaskStatus> callback) {
        service.getImageParam(sessionId, status).enqueue(new RetrofitCallback<TaskStatus>() {

            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }

    public void powerOff(TaskStatus status, String sessionId, final ResultCallback<TaskStatus> callback) {
        service.powerOff(sessionId, status).enqueue(new RetrofitCallback<TaskStatus>() {
            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Sends the status body with the session id; its response goes to the callback as a
     * TaskStatus.
     */
    public void queryState(TaskStatus status, String sessionId, final ResultCallback<TaskStatus> callback) {
        service.queryState(sessionId, status).enqueue(new RetrofitCallback<TaskStatus>() {
            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }

    /**
     * startPreview, stopPreview and takePicture all use RetryCallback and the same error mapping.
     */
    public void startPreview(TaskStatus status, String sessionId, final ResultCallback<TaskStatus> callback) {
        service.startPreview(sessionId, status).enqueue(new RetryCallback<TaskStatus>() {
            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }

    public void stopPreview(TaskStatus status, String sessionId, final ResultCallback<TaskStatus> callback) {
        service.stopPreview(sessionId, status).enqueue(new RetryCallback<TaskStatus>() {
            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }

    public void takePicture(TaskStatus status, String sessionId, final ResultCallback<TaskStatus> callback) {
        service.takePicture(sessionId, status).enqueue(new RetryCallback<TaskStatus>() {
            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Unlike the other commands, getState sends no TaskStatus. It yields a StateEnvelope, so its
     * callback is typed to that class.
     */
    public void getState(String sessionId, final ResultCallback<StateEnvelope> callback) {
        service.state(sessionId).enqueue(new RetryCallback<StateEnvelope>() {
            @Override
            public void onHttpSuccess(int httpCode, StateEnvelope result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }

    /**
     * The parameter order here is sessionId then status, unlike the other command methods;
     * swapping the arguments at a call site will not compile, because the types differ.
     */
    public void setOptions(String sessionId,TaskStatus status, final ResultCallback<TaskStatus> callback) {
        service.setOptions(sessionId, status).enqueue(new RetrofitCallback<TaskStatus>() {

            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Enqueued with RetryCallback; the outcome mapping is the same as in the methods above.
     */
    public void delete(TaskStatus status, String sessionId, final ResultCallback<TaskStatus> callback) {
        service.delete(sessionId, status).enqueue(new RetryCallback<TaskStatus>() {

            @Override
            public void onHttpSuccess(int httpCode, TaskStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                callback.onError(ERROR_CONNECTION_TIMED_OUT);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }
        });
    }


    /**
     * The DownloadTask gets the listener, the call built from fileUrl, and the target file. Its
     * overrides decide which outcome the listener sees.
     */
    public void downloadImage(String fileUrl, File filePath, final ProgressCallback<File> listener) {
        DownloadTask task = new DownloadTask(listener, service.downloadImage(fileUrl), filePath) {

            @Override
            public void onNetworkError(ErrorCode error) {
                super.onNetworkError(error);

                // super only records the error and this call replaces it, so the listener hears
                // once: a timeout as a lost camera connection
                if (error == ERROR_CONNECTION_TIMED_OUT) {
                    super.onNetworkError(ERROR_THETA_LOST_CONNECTION);
                } else {
                    super.onNetworkError(error);
                }
            }

            @Override
            public void onHttpSuccess(int httpCode, File result) {
                // The downloaded File goes to the task's own onSuccess, not to a ResultCallback.
                onSuccess(result);
            }

            @Override
            public void onHttpError(int httpCode) {
                // Here an HTTP error status becomes ERROR_UNDEFINED, whereas the enqueued commands
                // report ERROR_CONNECTION_TIMED_OUT.
                onError(ERROR_UNDEFINED);
            }
        };
        // The task is handed to ThreadUtils.runAsyncVoid and is not enqueued on a Retrofit call,
        // so this method returns before the download finishes.
        ThreadUtils.runAsyncVoid(task);
    }
}
