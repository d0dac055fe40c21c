/*
 * Turns asynchronous calls on RicohThetaRemoteService into ResultCallback outcomes and translates
 * transport and HTTP failures into ErrorCode values. Each command method enqueues one call, and
 * its anonymous callback then forwards the parsed CaptureTask (or null for Void replies) to
 * onSuccess, or a single mapped code to onError. In every method a connection timeout is reported
 * as ERROR_THETA_LOST_CONNECTION and other network errors pass through unchanged, while the
 * mapping of HTTP errors differs from command to command. downloadImage instead runs a
 * DownloadTask through ThreadUtils and reports to a ProgressCallback.
 */
package app.theta.remote;

import app.camera.common.CameraHosts;
import app.callback.DownloadTask;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;
import app.callback.SimpleRetrofitCallback;
import app.callback.ThreadUtils;
import app.theta.capture.CaptureTask;
import app.theta.capture.ResourceRef;

import com.brivolin.app.resource.database.remote_dao.RicohThetaRemoteService;

import java.io.File;

import javax.inject.Inject;

public class ThetaRemoteClient {

    /**
     * Resolved once, when the class loads, from CameraHosts.thetaUrl().
     */
    public static final String BASE_URL = CameraHosts.thetaUrl();
    public static final String EXECUTE_PATH = "osc/commands/execute";
    public static final String STATUS_PATH = "osc/commands/status";

    public static final int STATE_IDLE = 1;
    public static final int STATE_ACTIVE = 2;

    /**
     * Set by the injected constructor and shared by every method; the instance holds no other
     * state.
     */
    public RicohThetaRemoteService remoteService;

    @Inject
    public ThetaRemoteClient(RicohThetaRemoteService remoteService) {
        this.remoteService = remoteService;
    }

    /**
     * Any HTTP error, whatever its code, is reported as lost connection here: a 503, for example,
     * becomes ERROR_THETA_LOST_CONNECTION, whereas listFiles would report ERROR_THETA_BUSY.
     */
    public void checkStatus(ResourceRef ref, final ResultCallback<CaptureTask> callback) {
        remoteService.checkCommandStatus(ref).enqueue(new RetrofitCallback<CaptureTask>() {
            @Override
            public void onHttpSuccess(int code, CaptureTask result) {
                callback.onSuccess(result);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                // Only ERROR_CONNECTION_TIMED_OUT is rewritten; every other network ErrorCode
                // reaches the caller unchanged.
                if (error == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
            }
        });
    }

    /**
     * Sends param through getFilesList and delivers the parsed CaptureTask reply.
     */
    public void listFiles(CaptureTask param,
                          final ResultCallback<CaptureTask> callback) {
        remoteService.getFilesList(param).enqueue(new RetrofitCallback<CaptureTask>() {
            @Override
            public void onHttpSuccess(int code, CaptureTask result) {
                callback.onSuccess(result);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                if (error == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public void onHttpError(int code) {
                // Maps status codes: 301 to lost connection, 400 to unknown command, 503 to busy,
                // and any other code, say 500, to ERROR_UNDEFINED.
                switch (code) {
                    case 301:
                        callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                        break;
                    case 400:
                        callback.onError(ErrorCode.ERROR_THETA_UNKNOWN_COMMAND);
                        break;
                    case 503:
                        callback.onError(ErrorCode.ERROR_THETA_BUSY);
                        break;
                    default:
                        callback.onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });
    }

    /**
     * Success carries no body, so the caller always receives null.
     */
    public void applyOptions(CaptureTask params,
                             final ResultCallback<Void> callback) {
        remoteService.setCameraOptions(params).enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onHttpSuccess(int code, Void result) {
                callback.onSuccess(null);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                if (error == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public void onHttpError(int code) {
                // Every HTTP error code collapses to lost connection, so callers cannot tell one
                // status code from another.
                callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
            }
        });
    }

    public void setApiVersion(CaptureTask param,
                              final ResultCallback<Void> callback) {
        remoteService.specifyApiVersion(param).enqueue(new SimpleRetrofitCallback<Void>() {
            @Override
            public void onHttpSuccess(int code, Void result) {
                callback.onSuccess(null);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                if (error == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public void onHttpError(int code) {
                // 403 is the only code with its own outcome, ERROR_THETA_INVALID_SESSION; a 404 or
                // a 500, for instance, is reported as lost connection.
                if (code == 403) {
                    callback.onError(ErrorCode.ERROR_THETA_INVALID_SESSION);
                } else {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                }
            }
        });
    }

    /**
     * Delivers the CaptureTask parsed from the startSession reply; every HTTP error becomes lost
     * connection.
     */
    public void startSession(CaptureTask param,
                             final ResultCallback<CaptureTask> callback) {
        remoteService.startSession(param).enqueue(new SimpleRetrofitCallback<CaptureTask>() {
            @Override
            public void onHttpSuccess(int code, CaptureTask result) {
                callback.onSuccess(result);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                if (error == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
            }
        });
    }

    /**
     * Error mapping matches listFiles: a 400 reply yields ERROR_THETA_UNKNOWN_COMMAND and a 503
     * yields ERROR_THETA_BUSY.
     */
    public void takePicture(CaptureTask params, final ResultCallback<CaptureTask> callback) {
        remoteService.takePicture(params).enqueue(new RetrofitCallback<CaptureTask>() {
            @Override
            public void onHttpSuccess(int code, CaptureTask result) {
                callback.onSuccess(result);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                if (error == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public void onHttpError(int code) {
                // Each case ends in break so that exactly one onError fires; without it, a 301
                // would also fall into the 400 and 503 branches.
                switch (code) {
                    case 301:
                        callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                        break;
                    case 400:
                        callback.onError(ErrorCode.ERROR_THETA_UNKNOWN_COMMAND);
                        break;
                    case 503:
                        callback.onError(ErrorCode.ERROR_THETA_BUSY);
                        break;
                    default:
                        callback.onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });
    }

    /**
     * Deletion reports null on success and lost connection for any HTTP error code.
     */
    public void deleteFile(CaptureTask params,
                           final ResultCallback<Void> callback) {
        remoteService.delete(params).enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onHttpSuccess(int code, Void result) {
                callback.onSuccess(null);
            }

            @Override
            public void onNetworkError(ErrorCode error) {
                if (error == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
            }
        });
    }

    /**
     * remoteService.downloadImage creates the download call on the calling thread before the task
     * is handed to ThreadUtils.runAsyncVoid; results go to listener rather than to a
     * ResultCallback.
     */
    public void downloadImage(final String imageURL,
                              final File localFile,
                              final ProgressCallback<File> listener) {
        ThreadUtils.runAsyncVoid(new DownloadTask(listener, remoteService.downloadImage(imageURL), localFile) {
            @Override
            public void onNetworkError(ErrorCode error) {
                // super only records the error, and the second call replaces the first, so the
                // listener hears once: a timeout as lost connection, any other error unchanged.
                super.onNetworkError(error);
                if (error == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                    super.onNetworkError(ErrorCode.ERROR_THETA_LOST_CONNECTION);
                } else {
                    super.onNetworkError(error);
                }
            }

            // Passes the File result to the task's own onSuccess.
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
}
