/*
 * Drives one camera connection through a CameraDriver session and tracks its connection status,
 * work mode, record state and preview state. initialize builds the session and sets PLUGIN. open
 * connects by the chosen ConnectMethod and arms a timeout. onUsbState with state 0 moves to
 * SYNCING, and a successful options reply moves to READY; close and destroyCamera unwind these
 * steps. Each request is submitted to the session, and the id it returns keys a callback in
 * fileCallbacks, optionsCallbacks or setCallbacks, which CameraEventListener matches, removes and
 * invokes when the reply arrives. Changes are posted on the default EventBus, and the shared cache
 * map holds values that take precedence over the last Options snapshot.
 */
package app.camera.core;

import app.camera.common.CameraHosts;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.melsatra.onecamera.Options;

import app.camera.common.Logger;
import app.camera.driver.AudioSource;
import app.camera.driver.CameraDriver;
import app.camera.driver.CameraProcess;
import app.camera.driver.DriverEventSink;
import app.camera.driver.MatrixSource;
import app.camera.driver.SensorFrame;
import app.camera.driver.StabilizeConfig;
import app.camera.driver.encoder.EncoderConfig;
import app.wifi.Dimensions3D;
import app.wifi.NameList;
import app.wifi.NetworkInfo2;
import app.wifi.Range;
import app.wifi.TimeRange;
import app.wifi.VideoParams;
import app.wifi.WifiConfig;
import app.wifi.WifiCredentials;
import app.camera.Batch;
import app.camera.Blob;
import app.camera.Chunk;
import app.camera.ClipMeta;
import app.camera.ConfigSlot;
import app.camera.MetaInfo;
import app.camera.OffsetValue;
import app.camera.OptionsRecord;
import app.camera.Position;
import app.camera.SampleSet;
import app.camera.TagBatch;
import app.camera.TimeStamp;
import app.gl.capture.CameraModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class CameraController implements CameraProcess {

    /**
     * Shared by the whole class and by StorageOptionsCallback; getLogger hands the same instance
     * out.
     */
    public static final Logger LOG = Logger.forClass(CameraController.class);

    public static Logger getLogger() {
        return LOG;
    }

    /**
     * One interface serves every file request, and a reply invokes only the method that matches
     * its message type. onCameraAbsent calls all five methods, because the map does not record
     * which kind of request a callback was registered for.
     */
    public interface FileCallback {
        void onFileList(int error, List<String> files);

        void onFileInfoList(int error, List<Blob> fileInfos);

        void onFileExtra(int error, byte[] chunk);

        void onDeleted(int error);

        void onResult(int error);
    }

    /**
     * Receives the error code from a SET_OPTIONS notification, where MetaInfo.timestamp is matched
     * against the request id the callback was stored under.
     */
    public interface SetCallback {
        void onSetResult(int error);
    }

    /**
     * Receives the error and Options of a GET_OPTIONS reply, or -14009 with null options when the
     * connection closes with the request still pending.
     */
    public interface OptionsCallback {
        void onOptions(int error, Options options);
    }

    public Context context;

    /**
     * Values here take precedence over the options snapshot in every getter. The getters cast the
     * stored Object back, so storage sizes must go in as Long and the card state and PORT as
     * Integer; a cast of the wrong boxed type throws ClassCastException. syncCamera and
     * requestAllOptions clear the whole map.
     */
    public HashMap<String, Object> cache = new HashMap<>();
    /**
     * Full snapshot from the last successful options reply. It is null from syncCamera until that
     * reply arrives, and every getter falls back to it when the cache has no entry.
     */
    public Options options = null;
    /**
     * Set by the first START_LIVE_STREAM notification whose id matches previewRequestId, and reset
     * in onCameraAbsent.
     */
    public boolean streamStarted = false;

    /**
     * Kept from openPreviewStream and returned by getPreviewResolution; onCameraAbsent sets it
     * back to null.
     */
    public PreviewResolutionHolder previewResolution = null;

    public EncoderConfig previewSurface = null;

    /**
     * -1 in both means no preview has been opened since the last close; openPreviewStream sets
     * them and onCameraAbsent resets them.
     */
    public int audioCodec = -1;
    public int previewType = -1;

    /**
     * Any exception yields null, including the NullPointerException raised when session is null
     * before initialize or after destroyCamera.
     */
    @Deprecated
    public float[] getMotionData() {
        try {
            return session.readMotion();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Acts only while SYNCING and only once options is non-null, so an options reply that arrives
     * after close or an error does not promote the status. The local time and adoption-system
     * requests are submitted while the status is still SYNCING, which passes their isConnected
     * guard. The preview listener is then notified, and READY is set last.
     */
    private void onOpenComplete() {
        if (status == CameraStatus.SYNCING) {
            if (options != null) {
                LOG.info("onOpenComplete, checkIsGetAllOptions passed");
                // The clock is sent in whole seconds; integer division drops the milliseconds, so
                // 12,345 ms becomes 12.
                setLocalTime(System.currentTimeMillis() / 1000, TimeZone.getDefault());
                setAdoptionSystem(1);
                if (previewListener != null) {
                    previewListener.onPreviewChanged();
                }
                setStatus(CameraStatus.READY);
            }
        }
    }

    //=====================CameraStatus======================//
    public static enum CameraStatus {
        /**
         * Transitions made in this class: ABSENT to PLUGIN in initialize, PLUGIN or ERROR to
         * OPENING in open, OPENING or AUTHORIZATION to SYNCING in syncCamera, SYNCING to READY in
         * onOpenComplete, a connected status to ERROR on failures, CLOSING then PLUGIN in close,
         * and ABSENT in destroyCamera.
         */
        ABSENT,
        PLUGIN,
        OPENING,
        AUTHORIZATION,
        SYNCING,
        CHECKING,
        READY,
        ERROR,
        CLOSING
    }

    /**
     * Created lazily by the first getInstance call; each construction also starts its own
     * heartbeat thread.
     */
    public static CameraController instance;
    /**
     * volatile so that the heartbeat thread, the main-looper timeout and driver callbacks all read
     * the latest value. Writes go through the synchronized setStatusWithCode so that each change
     * is logged and posted.
     */
    public volatile CameraStatus status = CameraStatus.ABSENT;
    /**
     * The declaration order of ConnectMethod sets the priority: initialize switches only to a
     * method with a higher ordinal.
     */
    public ConnectMethod connectMethod = ConnectMethod.NONE;

    /**
     * Starts the heartbeat looper at once. Beats stay off until enableBeat runs on a WiFi
     * connection.
     */
    public CameraController() {
        heartBeat.start();
    }

    public static CameraController getInstance() {
        if (instance == null) {
            instance = new CameraController();
        }
        return instance;
    }

    /**
     * Called by close right after CLOSING is set. Every pending callback receives -14009, and then
     * its map is cleared, so a reply that arrives later finds no entry and is dropped.
     */
    private void onCameraAbsent() {

        // Pending callbacks are failed, and the work state is reset, whenever CLOSING is reached.
        if (status == CameraStatus.CLOSING) {
            streamStarted = false;
            workMode = WorkMode.IDLE;
            recordState = RecordState.IDLE;
            previewResolution = null;
            previewSurface = null;
            audioCodec = -1;
            previewType = -1;
            LOG.info("do callback for camera absent");
            Iterator<Map.Entry<Long, FileCallback>> iterator = fileCallbacks.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, FileCallback> entry = iterator.next();
                FileCallback cb = entry.getValue();
                // The same error goes to all five FileCallback methods, so an implementation must
                // tolerate calls for request kinds it never made.
                final int error = -14009;
                cb.onFileList(error, null);
                cb.onFileInfoList(error, null);
                cb.onDeleted(error);
                cb.onFileExtra(error, null);
                cb.onResult(error);
            }
            fileCallbacks.clear();

            Iterator<Map.Entry<Long, OptionsCallback>> optionsIterator = optionsCallbacks.entrySet().iterator();
            while (optionsIterator.hasNext()) {
                Map.Entry<Long, OptionsCallback> entry = optionsIterator.next();
                OptionsCallback cb = entry.getValue();
                cb.onOptions(-14009, null);
            }
            optionsCallbacks.clear();

            Iterator<Map.Entry<Long, SetCallback>> setIterator = setCallbacks.entrySet().iterator();
            while (setIterator.hasNext()) {
                Map.Entry<Long, SetCallback> entry = setIterator.next();
                SetCallback cb = entry.getValue();
                cb.onSetResult(-14009);
            }
            setCallbacks.clear();
        }
    }

    //=========================CamSession==================

    public CameraDriver session = null;

    //=========================CameraEvent=================

    private void postIdleEvent(){
        // Posted when a capture or record returns to idle and no preview listener is set to
        // receive the ended mode.
        CameraEvent event = new CameraIdleEvent(-121);
        event.setSecondary(0);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * Posts the transition with code 0, which marks a normal change rather than a failure.
     */
    private synchronized void setStatus(CameraStatus status) {
        setStatusWithCode(status, 0);
    }

    /**
     * The event carries the previous status as its target and the new status through the field, so
     * a subscriber sees both ends of the transition. A non-zero code, such as -14041 from the open
     * timeout, tells why ERROR was entered.
     */
    private synchronized void setStatusWithCode(CameraStatus status, int code) {
        LOG.info("camera status is set to " + status + " from " + this.status);
        CameraStatus oldStatus = this.status;
        this.status = status;

        CameraStatusEvent event = new CameraStatusEvent(-100);
        event.setSecondary(code);
        event.setTarget(oldStatus);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public boolean previewChanged = false;

    /**
     * Runs only from OPENING or AUTHORIZATION, so a repeated link-up report has no effect once
     * SYNCING has begun. options is set to null so that onOpenComplete waits for a fresh snapshot
     * instead of reusing one from an earlier connection.
     */
    private void syncCamera() {
        if (status == CameraStatus.OPENING
                || status == CameraStatus.AUTHORIZATION) {
            LOG.info("syncCamera");
            setStatus(CameraStatus.SYNCING);

            cache.clear();
            cache.put("PORT", session.getPort());
            options = null;

            // This call must follow setStatus(SYNCING), because requestAllOptions returns early
            // unless isAuthorizedOrReady is true, and OPENING is not included in that check.
            requestAllOptions();
        }
    }

    /**
     * Registers an OptionsCallback under the session's current request id. On success the reply
     * becomes options and onOpenComplete is tried. On failure during SYNCING the status becomes
     * ERROR with -14042 and the connection closes. When a status notification with state 8
     * triggers this call outside SYNCING, a failure is only logged.
     */
    private void requestAllOptions() {
        if (!isAuthorizedOrReady()) {
            return;
        }
        // Clearing the cache drops the overrides, PORT and the offsets included, so the getters
        // read from the new options once it arrives.
        cache.clear();
        long reqId = session.getRequestId();
        optionsCallbacks.put(
                reqId,
                new OptionsCallback() {
                    @Override
                    public void onOptions(int error, Options opt) {
                        LOG.info("syncCamera, get all options async result error code: " + error);
                        if (error == 0) {
                            options = opt;
                            onOpenComplete();
                        } else if (status == CameraStatus.SYNCING) {
                            setStatusWithCode(CameraStatus.ERROR, -14042);
                            close();
                        }
                    }
                });
    }

    /**
     * Used by the set callbacks after a failed reply; the camera's error code goes into the
     * event's secondary field and the message into its label.
     */
    private void postErrorEvent(int code, String msg) {
        CameraErrorEvent event = new CameraErrorEvent(-115);
        event.setLabel(msg);
        event.setSecondary(code);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    //=======================CameraControlPanel===============

    public static String getUsbPath() {
        return "usb://.insv";
    }

    public static String getCameraModel() {
        return "Insta360 One2";
    }

    /**
     * handleCaptureState sets only WORKING or IDLE, so STARTING is checked here but never set by
     * this class.
     */
    public boolean isWorking() {
        return recordState == RecordState.STARTING ||
                recordState == RecordState.WORKING;
    }

    /**
     * Covers OPENING through READY plus ERROR. ERROR counts as connected, so close and a repeated
     * link-loss report still act on it.
     */
    public boolean isConnected() {
        return status != CameraStatus.ABSENT &&
                status != CameraStatus.PLUGIN &&
                status != CameraStatus.CLOSING;
    }

    public boolean isPresent() {
        return status != CameraStatus.ABSENT;
    }

    public boolean isReady() {
        return status == CameraStatus.READY;
    }

    /**
     * Excludes OPENING and ERROR. It guards the options requests, the offset setters and the
     * heartbeat's session.stop call.
     */
    public boolean isAuthorizedOrReady() {
        return status == CameraStatus.AUTHORIZATION
                || status == CameraStatus.SYNCING
                || status == CameraStatus.CHECKING
                || status == CameraStatus.READY;
    }

    /**
     * Reads and clears in one call, so each preview change is reported to one consumer once.
     */
    public boolean consumePreviewChanged() {
        boolean result = previewChanged;
        previewChanged = false;
        return result;
    }

    /**
     * Port given to session.connect for both WiFi methods.
     */
    public static final short DEFAULT_PORT = 6666;
    /**
     * Each base URL ends with a colon; callers append getPort() to complete it.
     */
    public static final String ADAPTER_BASE_URL = "http://127.0.0.1:";
    public static final String WIFI_AP_BASE_URL = "http://" + CameraHosts.oneXHost() + ":";

    /**
     * The heartbeat interval is in milliseconds. The open timeouts are 5 s for the adapter and 10
     * s for the WiFi methods.
     */
    public static final long HEARTBEAT_INTERVAL = 500;
    public static final long ADAPTER_OPEN_TIMEOUT = 5 * 1000L;
    public static final long OPEN_TIMEOUT = 10 * 1000L;

    /**
     * The order matters: initialize compares ordinals, so ADAPTER outranks WIFI_P2P, which
     * outranks WIFI_AP.
     */
    public static enum ConnectMethod {
        NONE, WIFI_AP, WIFI_P2P, ADAPTER
    }

    // 打开相机
    public synchronized void open() {
        // initialize must have run first, because session is dereferenced at once. Only PLUGIN and
        // ERROR are accepted, so a second call while OPENING or READY is logged and ignored. The
        // session is reset before connecting, the timeout is armed on the main looper, and OPENING
        // is set last.
        if (status != CameraStatus.PLUGIN && status != CameraStatus.ERROR) {
            LOG.info("current status is " + status + ", not open");
            return;
        }

        LOG.info("open, " + "CurConnectMethod: " + connectMethod);
        session.reset(null);
        switch (connectMethod) {
            case ADAPTER:
                session.openAdapter(null);
                break;
            case WIFI_AP:
                session.connect(null, 5000, NetworkUtils.getHotspotGatewayIp(), DEFAULT_PORT);
                break;
            case WIFI_P2P:
                // When the P2P lookup returns null, the fixed host from CameraHosts is used
                // instead.
                String peerIp = NetworkUtils.getEmptyAddress();
                if (peerIp == null) {
                    LOG.info("p2pIp is null");
                    peerIp = CameraHosts.insta360ProHost();
                }
                session.connect(null, 5000, peerIp, DEFAULT_PORT);
                break;
            default:
                break;
        }
        // openTimeoutTask is armed on every open; syncCamera's link-up path and close remove it.
        if (connectMethod == ConnectMethod.ADAPTER) {
            mainHandler.postDelayed(openTimeoutTask, ADAPTER_OPEN_TIMEOUT);
        } else {
            mainHandler.postDelayed(openTimeoutTask, OPEN_TIMEOUT);
        }
        setStatus(CameraStatus.OPENING);
    }

    /**
     * Acts only if the status is still OPENING when it fires. The adapter goes to ERROR with
     * -14045 without close, so the session is not reset, and open may be called again from ERROR.
     * The WiFi methods use -14041 and close back to PLUGIN.
     */
    public Runnable openTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (status == CameraStatus.OPENING) {
                LOG.info("open camera time out");
                if (connectMethod == ConnectMethod.ADAPTER) {
                    setStatusWithCode(CameraStatus.ERROR, -14045);
                } else {
                    setStatusWithCode(CameraStatus.ERROR, -14041);
                    close();
                }
            }
        }
    };

    /**
     * Only logs; the move out of OPENING is driven by onUsbState instead.
     */
    @Override
    public void onDriverOpened() {
        LOG.info("openComplete");
    }

    /**
     * This callback and the ones up to onMatrixResult have empty bodies, so config, string,
     * message, matrix and sample-set results from the driver have no effect on this class.
     */
    @Override
    public void onConfigResult(int code, ConfigSlot config) {

    }

    @Override
    public void onConfigError(int code, ConfigSlot config) {

    }

    @Override
    public void onStringResult(int code, String result) {

    }

    @Override
    public void onStringError(int code, String error) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onMatrixData(MatrixSource source, String result) {
    }

    @Override
    public void onSampleSet(SampleSet sampleSet) {
    }

    @Override
    public void onMatrixResult(int code, MatrixSource source, String result) {

    }

    /**
     * severity is only logged. Only an error during OPENING changes the status, to ERROR with
     * -14043 followed by close; errors at any other time are only logged.
     */
    @Override
    public void onError(int severity, int code, String message) {
        LOG.info("onError " + severity + ": " + message);
        if (status == CameraStatus.OPENING) {
            setStatusWithCode(CameraStatus.ERROR, -14043);
            close();
        }
    }

    /**
     * Always names ADAPTER; destroyCamera ignores the request when another method is active, so a
     * WiFi connection survives a detach.
     */
    @Override
    public void onDetached() {
        LOG.info("onDetached");
        if (isPresent()) {
            destroyCamera(ConnectMethod.ADAPTER);
        }
    }

    /**
     * State 0 is handled as the link coming up and state 1 as its loss; any other value is only
     * logged.
     */
    @Override
    public void onUsbState(int state, int error) {
        LOG.info("onUsbState, state: " + state + ", error: " + error);
        if (state == 0) {
            if (status == CameraStatus.OPENING) {
                mainHandler.removeCallbacks(openTimeoutTask);
                syncCamera();

                // The heartbeat is enabled only for the WiFi methods; an adapter connection never
                // gets periodic session.stop calls.
                if (connectMethod == ConnectMethod.WIFI_P2P || connectMethod == ConnectMethod.WIFI_AP) {
                    heartBeat.enableBeat();
                }
            }
        } else if (state == 1) {
            if (isConnected()) {
                setStatusWithCode(CameraStatus.ERROR, -14044);
                if (connectMethod != ConnectMethod.ADAPTER) {
                    close();
                }
            }
        }
    }

    /**
     * The switch happens only when the new method outranks the current one. For example, going
     * from WIFI_AP (ordinal 1) to ADAPTER (3) tears down WIFI_AP first. ADAPTER followed by
     * WIFI_AP is refused, and the same method passed again is also refused, so calling this twice
     * does not rebuild the session. The application context is stored in every case.
     */
    public synchronized void initialize(Context context, ConnectMethod method) {
        this.context = context.getApplicationContext();
        if (method.ordinal() > connectMethod.ordinal()) {
            LOG.info("connect method switch to [" + method + "] from [" + connectMethod + "]");
            if (connectMethod != ConnectMethod.NONE) {
                destroyCamera(connectMethod);
            }
            connectMethod = method;
            LOG.info("init, connectMethod: " + connectMethod);
            // On a thread without a Looper, myLooper() is null, so driver callbacks then run on
            // the main looper.
            Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            session = new CameraDriver(this.context, this, handler);
            session.setLimit(150000000L);
            session.setEventSink(handler, new CameraEventListener());
            setStatus(CameraStatus.PLUGIN);
            return;
        }
        LOG.info("is already connected with camera, don't switch to [" + method + "], curConnectMethod: [" + connectMethod + "]");
    }

    // 释放相机
    public synchronized void destroyCamera(ConnectMethod method) {

        // A mismatched method is refused, so one transport cannot tear down another. Otherwise
        // close runs first, to fail pending callbacks and reset the session, then the session is
        // released and nulled. The status then becomes ABSENT with method NONE, so initialize can
        // accept any method afterwards.
        LOG.info("destroyCamera, connectMethod: " + method);
        if (method != connectMethod) {
            LOG.info("current connect method not match, don't destroy");
            return;
        }
        close();

        // After this, every isReady-guarded method returns early, because the status is ABSENT.
        // Methods that dereference session without that guard need a fresh initialize.
        if (session != null) {
            session.release();
            session = null;
        }

        setStatus(CameraStatus.ABSENT);
        connectMethod = ConnectMethod.NONE;
        for (int i = connectMethod.ordinal() - 1; i > 0; i--) {
            switch (ConnectMethod.values()[i]) {
                case WIFI_AP:
                    if (NetworkUtils.isConnectedToHotspot(context)) {
                        initialize(context, ConnectMethod.WIFI_AP);
                        open();
                        return;
                    }
                    break;
                case WIFI_P2P:
                    if (NetworkUtils.isTetheringDisabled(context)) {
                        initialize(context, ConnectMethod.WIFI_P2P);
                        open();
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created along with the controller; the constructor starts it.
     */
    public HeartBeatThread heartBeat = new HeartBeatThread("CameraHeartBeat");

    // While enabled, calls the session every HEARTBEAT_INTERVAL ms
    public class HeartBeatThread extends HandlerThread {
        /**
         * MSG_HEARTBEAT is the only message the handler acts on. beatEnabled and handler are read
         * and written under the thread object's monitor.
         */
        public static final int MSG_HEARTBEAT = 111;
        public HeartBeatHandler handler;
        public boolean beatEnabled = false;

        public HeartBeatThread(String name) {
            super(name);
        }

        /**
         * The handler exists only once the looper is ready. If enableBeat ran earlier, it found
         * handler null and only set the flag, so the first beat is started here. Being
         * synchronized, this method cannot interleave with enableBeat between creating the handler
         * and checking the flag.
         */
        @Override
        public synchronized void onLooperPrepared() {
            handler = new HeartBeatHandler(this.getLooper());
            if (beatEnabled) {
                stopSessionIfReady();
                scheduleBeat();
            }
            super.onLooperPrepared();
        }

        public class HeartBeatHandler extends Handler {
            public HeartBeatHandler(Looper looper) {
                super(looper);
            }

            /**
             * Each beat calls stopSessionIfReady and then queues the next beat, so the chain
             * repeats every 500 ms while enabled.
             */
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_HEARTBEAT) {
                    stopSessionIfReady();
                    scheduleBeat();
                }
            }
        }

        /**
         * Checking the flag here ends the chain: after disableBeat, a beat already running does
         * not queue another.
         */
        private synchronized void scheduleBeat() {
            if (beatEnabled) {
                handler.sendEmptyMessageDelayed(MSG_HEARTBEAT, HEARTBEAT_INTERVAL);
            }
        }

        /**
         * Sends the first beat at once rather than after one interval.
         */
        private synchronized void enableBeat() {
            beatEnabled = true;
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(MSG_HEARTBEAT);
        }

        /**
         * removeMessages drops the queued beat, and the flag stops one already running from
         * rescheduling itself.
         */
        private synchronized void disableBeat() {
            beatEnabled = false;
            if (handler == null) {
                return;
            }
            handler.removeMessages(MSG_HEARTBEAT);
        }
    }

    /**
     * Runs on the heartbeat thread but locks the controller, so it cannot overlap open, close or
     * destroyCamera. session.stop is called only from AUTHORIZATION through READY.
     */
    private synchronized void stopSessionIfReady() {
        if (isAuthorizedOrReady()) {
            session.stop();
        }
    }

    /**
     * Returns a prefix without a port; NONE yields null, so a caller must check for it before
     * appending getPort().
     */
    public String getBaseUrl() {
        switch (connectMethod) {
            case ADAPTER:
                return ADAPTER_BASE_URL;
            case WIFI_AP:
                return WIFI_AP_BASE_URL;
            case WIFI_P2P:
                String peerIp = NetworkUtils.getEmptyAddress();
                return "http://" + (peerIp != null ? peerIp : CameraHosts.insta360ProHost()) + ":";
            case NONE:
            default:
                return null;
        }
    }

    public CameraStatus getCameraStatus() {
        return this.status;
    }

    public PreviewResolutionHolder getPreviewResolution() {
        return previewResolution;
    }

    public int getAudioCodec() {
        return audioCodec;
    }

    /**
     * Acts from any connected status, ERROR included. CLOSING is set before onCameraAbsent because
     * that method acts only in CLOSING. The method ends in PLUGIN so that open can be called
     * again.
     */
    public synchronized void close() {
        if (status != CameraStatus.ABSENT &&
                status != CameraStatus.PLUGIN &&
                status != CameraStatus.CLOSING) {
            // The timeout is cancelled only when closing from OPENING; otherwise it has already
            // run or been removed.
            if (status == CameraStatus.OPENING) {
                mainHandler.removeCallbacks(openTimeoutTask);
            }
            heartBeat.disableBeat();
            setStatus(CameraStatus.CLOSING);
            // Runs while the status is CLOSING: the preview listener sees CLOSED, and closePreview
            // is sent before the session is reset.
            closePreviewStream();
            if (session != null) {
                session.reset(null);
            }

            onCameraAbsent();
            setStatus(CameraStatus.PLUGIN);
        }
    }

    //====================WorkMode========================

    public static enum WorkMode {
        IDLE,
        CAPTURE,
        HDR_CAPTURE,
        INTERVAL_SHOOTING,
        NORMAL_RECORD,
        TIMELAPSE_RECORD,
        BULLET_TIME,
        LIVE
    }

    public static enum RecordState {
        IDLE,
        STARTING,
        WORKING,
        STOPPING
    }

    public WorkMode workMode = WorkMode.IDLE;

    public RecordState getRecordState() {
        return recordState;
    }

    public RecordState recordState = RecordState.IDLE;

    /**
     * Hand-off to the preview listener: set just before onPreviewChanged, and read once through
     * consumePendingWorkMode, which resets it to IDLE.
     */
    public WorkMode pendingWorkMode = WorkMode.IDLE;

    public int pendingCount = 0;

    /**
     * Returns the count and resets it to 0, so each value is consumed once.
     */
    public int consumePendingCount() {
        int result = pendingCount;
        pendingCount = 0;
        return result;
    }

    public WorkMode getWorkMode() {
        return workMode;
    }

    public WorkMode consumePendingWorkMode() {
        WorkMode result = pendingWorkMode;
        pendingWorkMode = WorkMode.IDLE;
        return result;
    }

    public ConnectMethod getConnectMethod() {
        return connectMethod;
    }

    /**
     * input.x maps to a mode: 3 to INTERVAL_SHOOTING, 1 to NORMAL_RECORD, 7 to BULLET_TIME, 4 to
     * CAPTURE and 5 to HDR_CAPTURE, each with WORKING. State 0 returns to IDLE, and 2, 6 and any
     * other value change nothing. For example, x=1 sets NORMAL_RECORD and WORKING, and with a
     * listener present pendingWorkMode becomes NORMAL_RECORD.
     */
    private void handleCaptureState(Position input) {
        int state = input.x;
        switch (state) {
            case 3:
                workMode = WorkMode.INTERVAL_SHOOTING;
                recordState = RecordState.WORKING;
                // The listener is copied to a local, so it cannot become null between the check
                // and the call if setPreviewListener runs meanwhile.
                PreviewListener listener3 = previewListener;
                if (listener3 != null) {
                    pendingWorkMode = WorkMode.INTERVAL_SHOOTING;
                    listener3.onPreviewChanged();
                }
                break;
            case 0:
                // Skipped when already IDLE, so repeated idle notifications do not notify again.
                if (recordState != RecordState.IDLE) {
                    WorkMode oldWorkMode = workMode;
                    workMode = WorkMode.IDLE;
                    recordState = RecordState.IDLE;
                    PreviewListener listener = previewListener;
                    if (listener != null) {
                        // Hands over the mode that just ended rather than IDLE, so the listener
                        // learns what finished. Without a listener, an idle event is posted
                        // instead.
                        pendingWorkMode = oldWorkMode;
                        listener.onPreviewChanged();
                    } else {
                        postIdleEvent();
                    }
                }
                break;
            case 1:
                workMode = WorkMode.NORMAL_RECORD;
                recordState = RecordState.WORKING;
                PreviewListener listener1 = previewListener;
                if (listener1 != null) {
                    pendingWorkMode = WorkMode.NORMAL_RECORD;
                    listener1.onPreviewChanged();
                }
                break;
            case 7:
                workMode = WorkMode.BULLET_TIME;
                recordState = RecordState.WORKING;
                PreviewListener listener4 = previewListener;
                if (listener4 != null) {
                    pendingWorkMode = WorkMode.BULLET_TIME;
                    listener4.onPreviewChanged();
                }
                break;
            case 4:
                workMode = WorkMode.CAPTURE;
                recordState = RecordState.WORKING;
                PreviewListener listener2 = previewListener;
                if (listener2 != null) {
                    pendingWorkMode = WorkMode.CAPTURE;
                    listener2.onPreviewChanged();
                }
                break;
            case 5:
                workMode = WorkMode.HDR_CAPTURE;
                recordState = RecordState.WORKING;
                PreviewListener listener5 = previewListener;
                if (listener5 != null) {
                    pendingWorkMode = WorkMode.HDR_CAPTURE;
                    listener5.onPreviewChanged();
                }
                break;
            case 6:
                break;
            case 2:
            default:
                break;
        }
    }

    // 打开预览流
    public void openPreviewStream(
            PreviewResolutionHolder streamResolution,
            PreviewResolutionHolder codexResolution,
            int audioCodec,
            EncoderConfig encoderConfig, boolean audioEnabled,
            int type,
            boolean gyroEnabled) {
        // The resolution is logged before the guard, so a rejected call still leaves a trace.
        if (streamResolution == null) {
            LOG.info("openPreviewStream cameraStreamResolution is null");
        } else {
            LOG.info("openPreviewStream width=" + streamResolution.width
                    + ", height=" + streamResolution.height);
        }

        // Requires READY, a resolution and a CLOSED preview; otherwise it returns silently, with
        // no callback and no status change. The preview then stays OPENING until a
        // START_LIVE_STREAM notification with a matching id sets OPENED.
        if (!isReady()
                || streamResolution == null
                || previewStatus != PreviewStatus.CLOSED) {
            return;
        }

        LOG.info("preview status is set to OPENING");
        previewStatus = PreviewStatus.OPENING;
        previewChanged = true;

        PreviewListener listener = previewListener;
        if (listener != null) {
            listener.onPreviewChanged();
        }

        // codexResolution is not null-checked, but toVideoParams dereferences it further down, so
        // callers must pass one.
        previewResolution = streamResolution;

        previewSurface = encoderConfig;
        session.setEncoderConfig(previewSurface);
        // Uses the cached MEDIA_OFFSET when present, otherwise the value from the options
        // snapshot.
        session.setMediaOffset(getMediaOffset());
        if (audioEnabled) {
            session.setAudioSource(AudioSource.AUDIO_CAMERA);
        } else {
            session.setAudioSource(AudioSource.AUDIO_NONE);
        }

        session.startPreview(true, false);

        // The gyro params come from the stream resolution and the reverse params from the codec
        // resolution, each built by toVideoParams.
        final StabilizeConfig config = new StabilizeConfig();
        config.setEnabled(gyroEnabled);
        config.setCalibration(CameraModel.One2);
        config.setGyroParams(toVideoParams(streamResolution));
        config.setReverseParams(toVideoParams(codexResolution));
        // The log says RAW for 0 and ADTS for any other value; the value itself is passed on
        // unchanged.
        LOG.info("audio codec is set to " + (audioCodec == 0 ? "RAW" : "ADTS"));
        this.audioCodec = audioCodec;
        // When audio is disabled, only enabled=false is set, and mode and channel keep
        // WifiConfig's defaults; power holds the audio codec in both cases.
        final WifiConfig wifiConfig = new WifiConfig();
        wifiConfig.power = this.audioCodec;
        if (audioEnabled) {
            wifiConfig.enabled = true;
            wifiConfig.mode = 48000;
            wifiConfig.channel = 128000;
        } else {
            wifiConfig.enabled = false;
        }
        config.setMatrixParams(wifiConfig);

        previewType = type;
        config.setMode(previewType);

        // The id returned by submit is kept, and case 50 compares it with ClipMeta.duration to
        // recognise the reply to this preview.
        previewRequestId = session.submit(config);
    }

    public long previewRequestId;

    /**
     * Copies fps, width and height, sets bitrate to 0 and enabled to true; for example, 1920x960
     * at 30 fps gives params 1920, 960, 30, 0.
     */
    private VideoParams toVideoParams(PreviewResolutionHolder resolution) {
        VideoParams params = new VideoParams();
        params.bitrate = 0;
        params.fps = resolution.fps;
        params.enabled = true;
        params.width = resolution.width;
        params.height = resolution.height;
        return params;
    }

    /**
     * Invoked only on the ERASE_SD_CARD path, with that notification's errId.
     */
    public interface StateListener {
        void onStateChanged(int errorCode);
    }

    public StateListener stateListener = null;

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    /**
     * CLOSED goes to OPENING in openPreviewStream, OPENING to OPENED on a matching
     * START_LIVE_STREAM, and either back to CLOSED in closePreviewStream.
     */
    public static enum PreviewStatus {
        CLOSED,
        OPENING,
        OPENED
    }

    // 预览码流状态
    public PreviewStatus previewStatus = PreviewStatus.CLOSED;

    public PreviewStatus getPreviewStatus() {
        return previewStatus;
    }

    public int getPreviewType() {
        return previewType;
    }

    /**
     * Does nothing when already CLOSED, so close() on a connection without a preview does not
     * touch the session. Otherwise the listener sees CLOSED before the session is told.
     */
    public void closePreviewStream() {
        LOG.info("closePreviewStream");
        if (previewStatus != PreviewStatus.CLOSED) {
            LOG.info("preview status is set to CLOSED");
            previewStatus = PreviewStatus.CLOSED;
            previewChanged = true;
            PreviewListener listener = previewListener;
            if (listener != null) {
                listener.onPreviewChanged();
            }
            session.closePreview(null);
        }
    }

    /**
     * Only forwarded when READY; otherwise nothing happens.
     */
    public void refreshSession() {
        if (!isReady()) {
            return;
        }
        session.refresh();
    }

    //====================CameraEventListener==================//

    public class CameraEventListener implements DriverEventSink {
        @Override
        public void onRecordFpsUpdate(int fps) {
            LOG.info("onRecordFpsUpdate fps: " + fps);
        }

        @Override
        public void onLivePushStarted(String url) {
            LOG.info("onLivePushStarted url: " + url);
        }

        /**
         * Every reply case takes the callback by the payload's id field (timestamp, stamp, offset
         * or duration) and removes it before invoking it, so a duplicate reply finds nothing. A
         * cast to the wrong payload type throws ClassCastException. Unmatched ids and unknown
         * message types are dropped.
         */
        @Override
        public void onCameraInfoNotify(int msgId, int errId, Object obj) {
            LOG.info("onCameraInfoNotify, type: " + msgId + ", error: " + errId + ", objClass: " + (obj == null ? "null" : obj.getClass().getName()));
            switch (msgId) {
                case 2:
                    LOG.info("Response: BATTERY_UPDATE");
                    // Registers under the session's current id. A successful reply updates the
                    // cached battery level and notifies the preview listener, and a failure is
                    // ignored.
                    optionsCallbacks.put(session.getRequestId(), new OptionsCallback() {
                        @Override
                        public void onOptions(int error, Options options) {
                            if (error == 0) {
                                cache.put("BATTERY_LEVEL", options.getBatteryLevel());
                                if (previewListener != null) {
                                    previewListener.onPreviewChanged();
                                }
                            }
                        }
                    });
                    break;
                case 64:
                    LOG.info("Response: ERASE_SD_CARD, type: " + msgId + ", error: " + errId);
                    // errId of the erase notification is captured, and the state listener receives
                    // it even when the following options reply fails; the free space is cached
                    // only on success.
                    optionsCallbacks.put(session.getRequestId(), new OptionsCallback() {
                        @Override
                        public void onOptions(int error, Options options) {
                            if (error == 0) {
                                cache.put("STORAGE_FREE_SPACE", options.getStorageFreeSpace());
                            }
                            if (stateListener != null) {
                                stateListener.onStateChanged(errId);
                            }
                        }
                    });
                    break;
                case 5:
                case 6:
                    LOG.info("Response: STORAGE_UPDATE, type: " + msgId + ", error: " + errId);
                    // StorageOptionsCallback refreshes the cached card state and space figures
                    // once the reply arrives.
                    optionsCallbacks.put(session.getRequestId(), new StorageOptionsCallback(CameraController.this));
                    break;
                case 53:
                    LOG.info("Response: SET_OPTIONS, type: " + msgId + ", error: " + errId);
                    // MetaInfo.timestamp is the request id from submit, and kind carries the
                    // result code passed to the callback.
                    MetaInfo kv = (MetaInfo)obj;
                    SetCallback cb = setCallbacks.get(kv.timestamp);
                    setCallbacks.remove(kv.timestamp);
                    if (cb != null) {
                        cb.onSetResult(kv.kind);
                    }
                    break;
                case 51:
                    LOG.info("Response: STOP_LIVE_STREAM");
                    break;
                case 50:
                    LOG.info("Response: START_LIVE_STREAM");
                    ClipMeta clipMeta = (ClipMeta)obj;
                    // A reply for an earlier preview request has a different id and leaves the
                    // preview status alone.
                    if (previewRequestId == clipMeta.duration) {
                        LOG.info("start stream id is matched");

                        // streamStarted is set even when the preview is no longer OPENING, for
                        // example after a close.
                        if (!streamStarted) {
                            streamStarted = true;
                        }
                        if (previewStatus == PreviewStatus.OPENING) {
                            LOG.info("preview status is set to OPENED");
                            previewStatus = PreviewStatus.OPENED;
                            previewChanged = true;
                            if (previewListener != null) {
                                previewListener.onPreviewChanged();
                            }
                        }
                    } else {
                        LOG.info("start stream id is not matched");
                    }
                    break;
                // The size is logged from batch.items, so the payload must carry a non-null list.
                case 76: {
                    Batch batch = (Batch) obj;
                    LOG.info("Response: GET_FILEINFO_LIST, type: " + msgId
                            + ", error: " + errId
                            + ", file info list size: " + batch.items.size());
                    FileCallback callback = fileCallbacks.get(batch.timestamp);
                    fileCallbacks.remove(batch.timestamp);
                    if (callback != null) {
                        callback.onFileInfoList(errId, batch.items);
                    }
                    break;
                }
                case 54: {
                    LOG.info("Response: GET_OPTIONS, type: " + msgId + ", error: " + errId);
                    OptionsRecord opts = (OptionsRecord) obj;
                    OptionsCallback callback = optionsCallbacks.get(opts.timestamp);
                    optionsCallbacks.remove(opts.timestamp);
                    if (callback != null) {
                        // The errId of the GET_OPTIONS reply is passed on.
                        callback.onOptions(errId, opts.options);
                    }
                    break;
                }
                case 58: {
                    TimeStamp ts = (TimeStamp) obj;
                    LOG.info("Response: DELETE_FILE_LIST, type: " + msgId + ", error: " + errId);
                    FileCallback callback = fileCallbacks.get(ts.stamp);
                    fileCallbacks.remove(ts.stamp);
                    if (callback != null) {
                        callback.onDeleted(errId);
                    }
                    // After a delete, the storage figures are refreshed through a new
                    // StorageOptionsCallback.
                    optionsCallbacks.put(session.getRequestId(), new StorageOptionsCallback(CameraController.this));
                    break;
                }
                case 59: {
                    TagBatch batch = (TagBatch) obj;
                    LOG.info("Response: GET_FILE_LIST, type: " + msgId + ", error: " + errId + ", file list size: " + batch.tags.size());
                    FileCallback callback = fileCallbacks.get(batch.timestamp);
                    fileCallbacks.remove(batch.timestamp);
                    if (callback != null) {
                        callback.onFileList(errId, batch.tags);
                    }
                    break;
                }
                // Chunk.offset holds the request id for both the fetchFileExtra* methods and
                // fetchFileRange.
                case 57: {
                    Chunk chunk = (Chunk) obj;
                    LOG.info("Response: GET_FILE_EXTRA, type: " + msgId + ", error: " + errId);
                    FileCallback callback = fileCallbacks.get(chunk.offset);
                    fileCallbacks.remove(chunk.offset);
                    if (callback != null) {
                        callback.onFileExtra(errId, chunk.data);
                    }
                    break;
                }
                case 60: {
                    OffsetValue ov = (OffsetValue) obj;
                    LOG.info("Response: SET_FILE_EXTRA, type: " + msgId + ", error: " + errId);
                    FileCallback callback = fileCallbacks.get(ov.offset);
                    fileCallbacks.remove(ov.offset);
                    if (callback != null) {
                        callback.onResult(errId);
                    }
                    break;
                }
                // Ignored unless errId is 0. State 8 triggers requestAllOptions, which clears the
                // cache and waits for fresh options; handleCaptureState then leaves state 8 alone
                // through its default case.
                case 77: {
                    LOG.info("Response: CAMERA_STATUS_NOTIFY, type: " + msgId + ", error: " + errId);
                    if (errId == 0) {
                        Position state = (Position) obj;
                        LOG.info("state: " + state.x + ", capture_time: " + state.y);
                        if (state.x == 8) {
                            requestAllOptions();
                        }
                        handleCaptureState(state);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Runs openTimeoutTask on the main looper, whichever thread called open.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public PreviewListener previewListener = null;

    /**
     * The one listener is told about preview status changes, capture state changes, battery
     * updates and open completion, so it must check the consumable flags to learn which one
     * happened.
     */
    public interface PreviewListener {
        void onPreviewChanged();
    }

    //=====================Preview====================

    public void setPreviewListener(PreviewListener listener) {
        this.previewListener = listener;
    }

    /**
     * Returns null unless READY and the preview is OPENED, so callers must handle null during
     * OPENING.
     */
    public SensorFrame getPreview() {
        if (isReady() && previewStatus == PreviewStatus.OPENED) {
            return session.getSensorFrame();
        }
        return null;
    }

    /**
     * When not READY, onFileList(-14009, null) is called at once on the caller's thread. Otherwise
     * the reply arrives through the GET_FILE_LIST case keyed by this request id.
     */
    public void fetchFileList(final int platform, FileCallback callback) {
        if (!isReady()) {
            callback.onFileList(-14009, null);
            return;
        }
        // width carries platform, depth is Integer.MAX_VALUE and height is 0.
        Dimensions3D option = new Dimensions3D();
        option.width = platform;
        option.depth = Integer.MAX_VALUE;
        option.height = 0;
        long reqId = session.submit(option);
        fileCallbacks.put(reqId, callback);
    }

    /**
     * When not READY, the failure is reported through onFileList, so callers must handle it there.
     */
    public void fetchFileCount(FileCallback callback) {
        if (!isReady()) {
            callback.onFileList(-14009, null);
            return;
        }
        long reqId = session.requestFileCount();
        fileCallbacks.put(reqId, callback);
    }

    /**
     * The reply comes through DELETE_FILE_LIST, which also triggers a storage refresh.
     */
    public void deleteFileList(FileCallback callback, List<String> pathList) {
        if (!isReady()) {
            callback.onDeleted(-14009);
            return;
        }
        NameList cmd = new NameList();
        cmd.names = pathList;

        long reqId = session.submit(cmd);
        fileCallbacks.put(reqId, callback);
    }

    /**
     * The four fetchFileExtra methods differ only in the value stored in cmd.security (4, 5, 1 and
     * 2). Each reply reaches onFileExtra through the GET_FILE_EXTRA case.
     */
    public void fetchFileExtraExposureTime(String path, FileCallback callback) {
        if (!isReady()) {
            callback.onFileExtra(-14009, null);
            return;
        }

        NetworkInfo2 cmd = new NetworkInfo2();
        cmd.ssid = path;
        cmd.security = 4;
        cmd.ipInfo = new Range();
        cmd.dhcpInfo = new TimeRange();

        long reqId = session.submit(cmd);
        fileCallbacks.put(reqId, callback);
    }

    public void fetchFileExtraExtThumbnail(String path, FileCallback callback) {
        if (!isReady()) {
            callback.onFileExtra(-14009, null);
            return;
        }

        NetworkInfo2 cmd = new NetworkInfo2();
        cmd.ssid = path;
        cmd.security = 5;
        cmd.ipInfo = new Range();
        cmd.dhcpInfo = new TimeRange();

        long reqId = session.submit(cmd);
        fileCallbacks.put(reqId, callback);
    }

    public void fetchFileExtraMetadata(String path, FileCallback callback) {
        if (!isReady()) {
            callback.onFileExtra(-14009, null);
            return;
        }

        NetworkInfo2 cmd = new NetworkInfo2();
        cmd.ssid = path;
        cmd.security = 1;
        cmd.ipInfo = new Range();
        cmd.dhcpInfo = new TimeRange();

        long reqId = session.submit(cmd);
        fileCallbacks.put(reqId, callback);
    }

    public void fetchFileExtraThumbnail(String path, FileCallback callback) {
        if (!isReady()) {
            callback.onFileExtra(-14009, null);
            return;
        }

        NetworkInfo2 cmd = new NetworkInfo2();
        cmd.ssid = path;
        cmd.security = 2;
        cmd.ipInfo = new Range();
        cmd.dhcpInfo = new TimeRange();

        long reqId = session.submit(cmd);
        fileCallbacks.put(reqId, callback);
    }

    /**
     * Uses security 3 and puts begin and end into the TimeRange; ipInfo is left unset. The reply
     * comes back through onFileExtra like the other extra fetches.
     */
    public void fetchFileRange(long begin, long end, String path, FileCallback callback) {
        if (!isReady()) {
            callback.onFileExtra(-14009, null);
            return;
        }

        NetworkInfo2 cmd = new NetworkInfo2();
        cmd.ssid = path;
        cmd.security = 3;
        TimeRange range = new TimeRange();
        range.start = begin;
        range.end = end;
        cmd.dhcpInfo = range;

        long reqId = session.submit(cmd);
        fileCallbacks.put(reqId, callback);
    }

    /**
     * When not READY, this returns without calling the callback, unlike the fetch methods, so
     * callers get no result. The reply comes through SET_FILE_EXTRA to onResult.
     */
    public void setFileExtra(String path, byte[] extra, FileCallback callback) {
        if (!isReady()) {
            return;
        }
        WifiCredentials cmd = new WifiCredentials();
        cmd.key = extra;
        cmd.channel = 1;
        cmd.ssid = path;
        long reqId = session.submit(cmd);
        fileCallbacks.put(reqId, callback);
    }

    /**
     * Ignored unless READY, so neither the field nor the session changes before the connection is
     * ready.
     */
    public void setPreviewSurface(EncoderConfig surface) {
        if (!isReady()) {
            return;
        }
        previewSurface = surface;
        session.setEncoderConfig(surface);
    }

    public EncoderConfig getPreviewSurface() {
        return previewSurface;
    }

    public void setTarget(Object target) {
        if (!isReady()) {
            return;
        }
        session.setTarget(target);
    }

    public void attach(Object first, Object second) {
        if (!isReady()) {
            return;
        }
        session.attach(first, second);
    }

    /**
     * Not gated on status: it only needs a non-null session, so it can run while closing.
     */
    public void clearTargets() {
        CameraDriver driver = session;
        if (driver != null) {
            driver.setTarget(null);
            session.attach(null, null);
        }
    }

    /**
     * For ADAPTER, the order is the cached PORT, then a READY session's port, then 8080. The PORT
     * entry disappears whenever the cache is cleared, after which a READY session supplies the
     * port. The WiFi methods and NONE always get 80.
     */
    public int getPort() {
        switch (connectMethod) {
            case ADAPTER:
                Object value = cache.get("PORT");
                if (value != null) {
                    return (int) value;
                }
                if (isReady()) {
                    return session.getPort();
                }
                return 8080;
            case WIFI_AP:
            case WIFI_P2P:
                break;
            case NONE:
            default:
                break;
        }
        return 80;
    }

    //================Origin Offset and Media Offset=================//

    public ConcurrentHashMap<Long, FileCallback> fileCallbacks = new ConcurrentHashMap<>();
    /**
     * fileCallbacks is a ConcurrentHashMap, while the options and set maps are plain HashMaps, so
     * those two should be touched only from the thread that delivers driver events. Every key is
     * an id returned by the session.
     */
    public HashMap<Long, OptionsCallback> optionsCallbacks = new HashMap<>();
    public HashMap<Long, SetCallback> setCallbacks = new HashMap<>();

    /**
     * Each getter follows the same rule: the cache entry first, then the options snapshot, then
     * null; the storage getters return -1 instead.
     */
    public String getOriginOffset() {
        Object mo = cache.get("ORIGIN_OFFSET");
        if (mo != null) {
            return (String) mo;
        } else if (options != null) {
            return options.getOriginOffset();
        }
        return null;
    }

    public String getMediaOffset() {
        Object mo = cache.get("MEDIA_OFFSET");
        if (mo != null) {
            return (String) mo;
        } else if (options != null) {
            return options.getMediaOffset();
        }
        return null;
    }

    public String getFwVersion() {
        Object fw = cache.get("FW_VERSION");
        if (fw != null) {
            return (String) fw;
        }
        if (options != null) {
            return options.getFirmwareRevision();
        }
        return null;
    }

    /**
     * Optimistic update: the cache takes the new value before the request is sent, so getters see
     * it at once. A failed reply restores the previous value and posts an error event. Works from
     * AUTHORIZATION through READY.
     */
    public void setOriginOffset(final String value) {
        if (!isAuthorizedOrReady()) {
            return;
        }

        final String oldValue = (String) cache.get("ORIGIN_OFFSET");
        Options opt = new Options();
        cache.put("ORIGIN_OFFSET", value);
        opt.setOriginOffset(value);

        long reqId = session.submit(opt);
        setCallbacks.put(reqId, new SetCallback() {
            @Override
            public void onSetResult(int error) {
                if (error != 0) {
                    CameraController.LOG.warn("setOriginOffset fail");
                    // When oldValue was null, the key stays in the map with a null value, and
                    // getOriginOffset treats that like a missing entry and falls back to options.
                    cache.put("ORIGIN_OFFSET", oldValue);
                    postErrorEvent(error, "setOriginOffset fail");
                }
            }
        });
    }

    /**
     * Same optimistic pattern as setOriginOffset. The preview session gets the new offset only
     * after the camera accepts it, and only when preview is true.
     */
    public void setMediaOffset(final String value, final boolean preview) {
        if (!isAuthorizedOrReady()) {
            return;
        }

        final String oldValue = (String) cache.get("MEDIA_OFFSET");
        cache.put("MEDIA_OFFSET", value);
        Options opt = new Options();
        opt.setMediaOffset(value);

        long reqId = session.submit(opt);
        setCallbacks.put(reqId, new SetCallback() {
            @Override
            public void onSetResult(int error) {
                // session is read when the reply arrives, not when the request is sent, so the
                // offset goes to whatever session exists by then.
                if (error == 0) {
                    if (preview) {
                        session.setMediaOffset(value);
                    }
                } else {
                    CameraController.LOG.warn("setMediaOffset fail");
                    cache.put("MEDIA_OFFSET", oldValue);
                    postErrorEvent(error, "setMediaOffset fail");
                }
            }
        });
    }

    //==========================LocalTime/AdoptionSystem=========================

    private void setLocalTime(long time, final TimeZone tz) {
        // Skipped unless connected. The time goes out in seconds, and the zone as its raw offset
        // in seconds, which leaves out daylight saving; UTC+8 gives 28,800,000 ms, sent as 28,800.
        if (!isConnected()) {
            return;
        }
        Options opt = new Options();
        final String key = "LOCAL_TIME";
        final Long oldValue = (Long) cache.get(key);
        opt.setLocalTime(time);
        opt.setTimeZoneSecondsFromGmt(tz.getRawOffset() / 1000);

        long reqId = session.submit(opt);
        setCallbacks.put(reqId, new SetCallback() {
            @Override
            public void onSetResult(int error) {
                LOG.debug("setLocalTime errorCode " + error);
                if (error != 0) {
                    CameraController.LOG.warn("setLocalTime fail");
                    cache.put(key, oldValue);
                    postErrorEvent(error, "setLocalTime fail");
                }
            }
        });
    }

    /**
     * The result is only logged: there is no cache entry, retry or error event for this setting.
     */
    private void setAdoptionSystem(int system) {
        if (!isConnected()) {
            return;
        }

        Options opt = new Options();
        opt.setSysAdoption(system);

        long reqId = session.submit(opt);
        setCallbacks.put(reqId, new SetCallback() {
            @Override
            public void onSetResult(int error) {
                LOG.info("setAdoptionSystem, errorCode: " + error);
            }
        });
    }

    //===========================StorageInfo=========================

    public static class StorageOptionsCallback implements CameraController.OptionsCallback {
        /**
         * Static and holding only a weak reference, so a pending reply does not keep the
         * controller alive; if the controller is gone, the reply is ignored. Failures leave the
         * cache unchanged.
         */
        @Override
        public void onOptions(int error, Options options) {
            if (error == 0) {
                CameraController controller = cameraRef.get();
                if (controller == null) {
                    return;
                }

                HashMap<String, Object> cache = controller.cache;
                if (cache == null) {
                    return;
                }

                // The old state must be read before the put, because getStorageCardState reads the
                // same cache key.
                final int oldState = controller.getStorageCardState();
                final int newState = options.getStorageCardState();
                cache.put("STORAGE_CARD_STATE", newState);
                if (oldState != newState) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new StorageCardEvent(-113));
                }
                // For card states 1, 3 and 5, every space figure is cached as 0L rather than
                // copied from the reply.
                if (options.getStorageCardState() == 1
                        || options.getStorageCardState() == 3
                        || options.getStorageCardState() == 5) {
                    cache.put("STORAGE_TOTAL_SPACE", 0L);
                    cache.put("STORAGE_FREE_SPACE", 0L);
                    cache.put("STORAGE_REMAIN_PICTURES", 0L);
                    cache.put("STORAGE_REMAIN_CAPTURE_TIME", 0L);
                } else {
                    cache.put("STORAGE_TOTAL_SPACE", options.getStorageTotalSpace());
                    cache.put("STORAGE_FREE_SPACE", options.getStorageFreeSpace());
                    cache.put("STORAGE_REMAIN_PICTURES", options.getRemainingPictures());
                    cache.put("STORAGE_REMAIN_CAPTURE_TIME", options.getRemainingCaptureTime());
                }
                // Posted after every successful reply, even when no figure changed, whereas
                // StorageCardEvent is posted only when the card state changes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new StorageUpdateEvent(-119));
            }
        }

        public StorageOptionsCallback(CameraController controller) {
            cameraRef = new WeakReference<>(controller);
        }

        public WeakReference<CameraController> cameraRef;
    }

    /**
     * Returns -1 when neither the cache nor an options snapshot is available, which happens before
     * the first sync completes.
     */
    public int getStorageCardState() {
        Object size = cache.get("STORAGE_CARD_STATE");
        if (size != null) {
            return (int) size;
        } else if (options != null) {
            return options.getStorageCardState();
        } else {
            return -1;
        }
    }

    /**
     * Returns -1 when no value is known; the cache holds 0L for card states 1, 3 and 5.
     */
    public long getStorageTotalSpace() {
        Object size = cache.get("STORAGE_TOTAL_SPACE");
        if (size != null) {
            return (long) size;
        } else if (options != null) {
            return options.getStorageTotalSpace();
        } else {
            return -1;
        }
    }

    /**
     * Updated by the storage callback and by the ERASE_SD_CARD path, and returns -1 when no value
     * is known.
     */
    public long getStorageFreeSpace() {
        Object size = cache.get("STORAGE_FREE_SPACE");
        if (size != null) {
            return (long) size;
        } else if (options != null) {
            return options.getStorageFreeSpace();
        } else {
            return -1;
        }
    }
}
