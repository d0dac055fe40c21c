// Stand-in for the Insta360 ONE camera SDK's camera session (its Java side and native library are
// not in the tree). It reaches the camera through the camera's HTTP state (app.camera.common.CameraHosts
// names its address; the ONE X stand-in answers on loopback) and answers its owner as a camera session does:
// once the camera answers, the link is ready (onUsbState 0), then the session reads the camera's options
// and hands them over (GET_OPTIONS, under the id getRequestId showed); options set to it go to the camera
// (camera.setOptions), are kept in the options it holds once the camera takes them and are acknowledged from
// the camera's answer (SET_OPTIONS, a driver error when it does not answer). A camera that does not answer
// while connecting is a driver error; one that stops answering the heartbeat's beat (stop) or a refresh has
// left the link (onUsbState 1).
// The USB adapter, the preview stream, file transfers and sensors need the native driver: they send nothing.
package app.camera.driver;

import android.content.Context;
import android.os.Handler;

import app.camera.MetaInfo;
import app.camera.OptionsRecord;
import app.camera.common.CameraHosts;
import app.camera.driver.encoder.EncoderConfig;

import com.melsatra.onecamera.Options;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class CameraDriver {
    private static final int LINK_READY = 0;
    private static final int LINK_LOST = 1;
    private static final int ANSWER_TIMEOUT = 5000;
    private static final int SET_OPTIONS = 53;
    private static final int GET_OPTIONS = 54;

    private final CameraProcess process;
    private final Handler handler;
    private Handler sinkHandler;
    private DriverEventSink sink;
    private long nextRequestId = 1;
    /** The camera's options as the session holds them: its state's figures and the values set to it. */
    private volatile Options options = new Options();

    public CameraDriver(Context context, CameraProcess process, Handler handler) {
        this.process = process;
        this.handler = handler;
    }

    public void setLimit(long limit) {
    }

    public void setEventSink(Handler handler, DriverEventSink sink) {
        this.sinkHandler = handler;
        this.sink = sink;
    }

    public void reset(Object options) {
    }

    public void openAdapter(Object options) {
    }

    /**
     * Asks the camera for its state at the ONE X's address (CameraHosts; host is that address as the app read it
     * first); the answer comes back on the owner's handler.
     */
    public void connect(Object options, final int timeout, final String host, short port) {
        new Thread(() -> {
            try {
                Options cameraOptions = this.options;
                readOptions(call("/osc/state", null, timeout).getJSONObject("state"), cameraOptions);
                handler.post(() -> {
                    process.onUsbState(LINK_READY, 0);
                    handOver(cameraOptions);
                });
            } catch (Exception e) {
                handler.post(() -> process.onError(2, -1, "the camera does not answer: " + e));
            }
        }, "CameraDriver").start();
    }

    /** The session's own GET_OPTIONS, under the id its owner was shown. */
    private void handOver(Options cameraOptions) {
        OptionsRecord record = new OptionsRecord();
        record.timestamp = nextId();
        record.options = cameraOptions;
        sinkHandler.post(() -> sink.onCameraInfoNotify(GET_OPTIONS, 0, record));
    }

    /**
     * Asks the camera for its state; with {@code into}, writes its figures there and hands them over. A camera
     * that does not answer has left the link: the owner hears it on its handler.
     */
    private void ask(Options into) {
        new Thread(() -> {
            try {
                JSONObject state = call("/osc/state", null, ANSWER_TIMEOUT).getJSONObject("state");
                if (into != null) {
                    readOptions(state, into);
                    handler.post(() -> handOver(into));
                }
            } catch (Exception e) {
                handler.post(() -> process.onUsbState(LINK_LOST, -1));
            }
        }, "CameraDriver").start();
    }

    /** The camera's answer at a path of its HTTP API (its state at /osc/state); with {@code command}, posted there. */
    private static JSONObject call(String path, JSONObject command, int timeout) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(CameraHosts.oneXUrl() + path).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        JSONObject answer;
        if (command != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(command.toString().getBytes("UTF-8"));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            answer = new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
        return answer;
    }

    /** The camera's battery and storage from its state, written into an options object as the native session does. */
    private static void readOptions(JSONObject state, Options options) throws Exception {
        JSONObject card = state.getJSONObject("_external_dev").getJSONArray("entries").getJSONObject(0);
        Method int32 = Options.class.getDeclaredMethod("nativeSetInt32", String.class, int.class);
        Method int64 = Options.class.getDeclaredMethod("nativeSetInt64", String.class, long.class);
        int32.setAccessible(true);
        int64.setAccessible(true);
        int32.invoke(options, "battery_status-battery_level", state.getJSONObject("_battery").getInt("battery_level"));
        int64.invoke(options, "storage_state-free_space", card.getLong("free"));
        int64.invoke(options, "storage_state-total_space", card.getLong("total"));
    }

    private synchronized long nextId() {
        return nextRequestId++;
    }

    /** The id the session's next request will carry. */
    public synchronized long getRequestId() {
        return nextRequestId;
    }

    /** Options set to the session go to the camera; its answer is acknowledged (SET_OPTIONS, its error in kind). */
    public long submit(Object command) {
        final long id = nextId();
        if (command instanceof Options) {
            final Options set = (Options) command;
            final MetaInfo reply = new MetaInfo();
            reply.timestamp = id;
            new Thread(() -> {
                try {
                    call("/osc/commands/execute", new JSONObject().put("name", "camera.setOptions").put("parameters", values(set)), ANSWER_TIMEOUT);
                    keep(set);
                } catch (Exception e) {
                    reply.kind = -1;
                }
                sinkHandler.post(() -> sink.onCameraInfoNotify(SET_OPTIONS, reply.kind, reply));
            }, "CameraDriver").start();
        }
        return id;
    }

    /** The values the app sets (CameraController's setters), under the camera's names for them. */
    private static JSONObject values(Options set) throws Exception {
        JSONObject values = new JSONObject();
        if (set.getOriginOffset() != null) {
            values.put("origin_offset", set.getOriginOffset());
        }
        if (set.getMediaOffset() != null) {
            values.put("media_offset", set.getMediaOffset());
        }
        if (set.getLocalTime() != 0) {
            values.put("local_time", set.getLocalTime());
            values.put("time_zone_seconds_from_gmt", set.getTimeZoneSecondsFromGmt());
        }
        if (set.getSysAdoption() != 0) {
            values.put("sys_adoption", set.getSysAdoption());
        }
        return values;
    }

    public long requestFileCount() {
        return nextId();
    }

    public int getPort() {
        return 0;
    }

    /** The values the camera took, each written into the options the session holds. */
    private void keep(Options set) {
        if (set.getOriginOffset() != null) {
            options.setOriginOffset(set.getOriginOffset());
        }
        if (set.getMediaOffset() != null) {
            options.setMediaOffset(set.getMediaOffset());
        }
        if (set.getLocalTime() != 0) {
            options.setLocalTime(set.getLocalTime());
            options.setTimeZoneSecondsFromGmt(set.getTimeZoneSecondsFromGmt());
        }
        if (set.getSysAdoption() != 0) {
            options.setSysAdoption(set.getSysAdoption());
        }
    }

    /** The heartbeat's beat: asks the camera whether it is still there. */
    public void stop() {
        ask(null);
    }

    /** Reads the camera's state again into the options the session holds and hands them over (GET_OPTIONS). */
    public void refresh() {
        ask(options);
    }

    public void release() {
    }

    public float[] readMotion() {
        return null;
    }

    public SensorFrame getSensorFrame() {
        return null;
    }

    public void setEncoderConfig(EncoderConfig config) {
    }

    public void setMediaOffset(String offset) {
    }

    public void setAudioSource(AudioSource source) {
    }

    public void startPreview(boolean video, boolean audio) {
    }

    public void closePreview(Object options) {
    }

    public void setTarget(Object target) {
    }

    public void attach(Object first, Object second) {
    }
}
