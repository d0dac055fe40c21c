/*
 * Opens a camera session, then polls the camera state once a second and passes it to a listener.
 * handleMessage stores the mode from arg1 and calls requestSession when no executor exists. A
 * successful connect saves the fingerprint as sessionId, creates a one-thread scheduler and starts
 * pollStatus. Any connect or poll failure sends a null message to the listener and calls
 * shutdownExecutor, which drops the executor and asks the service to stop the connection for the
 * stored mode.
 */
package app.insta360.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.CameraCommands2;
import app.camera.remote.ClientBundle;
import app.device.model.TaskStatus;
import app.device.state.StateEnvelope;
import app.device.state.StorageInfo;
import app.settings.callback.CameraMessageView;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConnectionPollHandler extends Handler {
    /**
     * Null means no session is running, so the next message calls requestSession again.
     */
    private ScheduledExecutorService executor = null;
    private String sessionId = null;
    /**
     * Taken from the latest message's arg1 and passed back to the service when the connection
     * stops.
     */
    private int mode;
    private Insta360ProConnectionService service;
    private ClientBundle connector;
    /**
     * May be null; every use is null-checked, so a null listener only silences UI updates.
     */
    private CameraMessageView listener;
    private int pollCount;

    public ConnectionPollHandler(Looper looper, Insta360ProConnectionService service, ClientBundle connector, CameraMessageView listener) {
        super(looper);

        this.service = service;
        this.connector = connector;
        this.listener = listener;
    }

    public void setConnection(CameraMessageView listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message that arrives while polling is running only updates mode and resets pollCount;
        // it does not open a second session.
        mode = msg.arg1;
        pollCount = 0;

        if (executor != null) {
            if (executor.isTerminated()) {
                pollStatus();
            }
        } else {
            requestSession();
        }
    }

    private void pollStatus() {
        // The first run is immediate, then one second after each run ends. With the default
        // ScheduledThreadPoolExecutor policy, shutdown cancels this periodic task, which is how
        // shutdownExecutor ends polling.
        executor.scheduleWithFixedDelay(
            new Runnable() {
                @Override
                public void run() {
                    connector.getClient().getState(
                            sessionId, new ResultCallback<StateEnvelope>() {
                                @Override
                                public void onSuccess(StateEnvelope state) {
                                    service.showTitleNotification();
                                    // secondFolder ends up as the last entry whose path differs
                                    // from the save path. For example, entries A, B, C with save
                                    // path A give C, and it stays null if every entry matches.
                                    String currentFolder = state.getState().getExternalDevice().getSavePath();
                                    String secondFolder = null;
                                    List<StorageInfo> volumes = state.getState().getExternalDevice().getEntries();
                                    if(volumes.size() > 0){
                                        for (StorageInfo volume : volumes){
                                            if (!volume.getPath().equals(currentFolder)) {
                                                // This is the secondFolder one
                                                secondFolder = volume.getPath();
                                            }
                                        }
                                    }
                                    if (listener != null) {
                                        listener.showMessage(sessionId);
                                        listener.showMessageWithTitle(currentFolder, secondFolder);
                                        listener.showProgress(state.getState().getCamState());
                                    }
                                }

                                @Override
                                public void onError(ErrorCode errorCode) {
                                    if (listener != null) listener.showMessage(null);
                                    shutdownExecutor();
                                }
                            });
                }
            },
            0,
            1,
            TimeUnit.SECONDS
        );
    }

    /**
     * Only an executor that is still running is shut down, and the field is nulled so the next
     * message connects again; the service is told to stop in every case.
     */
    private void shutdownExecutor() {
        if (executor != null && !executor.isTerminated()) {
            executor.shutdown();
            executor = null;
        }
        service.stopConnection(mode);
    }

    private void requestSession() {
        // connect to api and get session
        connector.getClient().connect(
                CameraCommands2.connectCommand(),
                new ResultCallback<TaskStatus>() {
                    @Override
                    public void onSuccess(TaskStatus data) {
                        // Only the "done" state counts as connected; any other state takes the
                        // error path.
                        if (data.getState().equals("done")) {
                            sessionId = data.getResults().getFingerprint();
                            // The old scheduler is shut down before it is replaced, so its polling
                            // loop stops before the new one starts.
                            if (executor != null) executor.shutdown();
                            executor = Executors.newScheduledThreadPool(1);

                            service.showTitleNotification();
                            pollStatus();
                        } else {
                            if (listener != null) listener.showMessage(null);
                            shutdownExecutor();
                        }
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        if (listener != null) listener.showMessage(null);
                        shutdownExecutor();
                    }
                }
        );
    }

    /**
     * Has the same effect as setConnection: later poll results go to this listener.
     */
    public void setListener(CameraMessageView listener) {
        this.listener = listener;
    }
}
