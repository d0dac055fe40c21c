/*
 * Java front end for a native camera driver. Each public command method passes its arguments to a
 * matching private native method and returns that method's result unchanged, so return codes,
 * handles and arrays come straight from the native side. The native libraries are loaded once,
 * under a lock, before this class or Options can make native calls. Events flow the other way
 * through the private post methods. Each one wraps its arguments in a Message for the
 * NotificationHandler, whose handleMessage calls a static dispatch method, which calls a private
 * notify method, which calls the Listener. That hop runs callbacks on the looper chosen in the
 * constructor.
 */
package com.melsatra.onecamera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.bluetooth.PeripheralInfo;
import app.camera.Sample;
import app.camera.SampleSet;
import app.camera.Payload;
import app.camera.ConfigSlot;
import app.camera.SegmentList;
import app.wifi.PeripheralRef;
import app.wifi.NameList;
import app.wifi.CounterInfo;
import app.wifi.NetworkInfo2;
import app.wifi.Dimensions3D;
import app.wifi.Offset2;
import app.wifi.LevelInfo;
import app.wifi.Progress;
import app.wifi.WifiCredentials;
import app.wifi.SessionHolder;
import app.wifi.Packet;
import app.wifi.Frame;
import app.wifi.Buffer2;
import app.wifi.Levels;
import app.wifi.SessionHandle;
import app.wifi.VideoParams;
import app.wifi.WifiConfig;
import app.wifi.SignalInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class OneDriver {

    /**
     * Both OneDriver and Options call this from their static initializers. Whichever class is
     * initialized first does the loading, and the other call sees loaded already set and returns.
     */
    public static class NativeLibsLoader {
        /**
         * Monitor held while loaded is checked and set, so two threads cannot load the libraries
         * at the same time.
         */
        public static final Object lock = new Object();

        /**
         * Set to true only after all four loadLibrary calls return. loadNativeLibs reads and
         * writes it only while holding lock.
         */
        public static boolean loaded;

        public static void loadNativeLibs() {
            synchronized (lock){
                if(loaded){
                    return;
                }
                com.melsatra.nativeutils.Log.c(TAG, "NativeLibsLoader");

                // If any loadLibrary call throws, loaded stays false and the error propagates. The
                // next call then starts again from the first library.
                System.loadLibrary("c++_shared");
                System.loadLibrary("native_utils");
                System.loadLibrary("usb-1.0");
                System.loadLibrary("One");
                loaded = true;

                com.melsatra.nativeutils.Log.c(TAG, "NativeLibsLoader suc");
            }
        }
    }

    static {
        // Runs when the class is initialized, so the libraries are in place before any native
        // method of OneDriver can be called. If loading throws here, class initialization fails.
        NativeLibsLoader.loadNativeLibs();
    }

    /**
     * Message.what codes. handleMessage sends each one to a single dispatch method, and any other
     * value is only logged.
     */
    public static final int MSG_DISPATCH_LISTENER = 0;
    public static final int MSG_DISPATCH_PROGRESS = 1;
    public static final int MSG_DISPATCH_OPTIONS = 2;
    public static final int MSG_DISPATCH_INT_EVENT = 3;
    public static final int MSG_DISPATCH_STATUS = 4;
    public static final int MSG_DISPATCH_DEVICE_INFO = 5;
    public static final int MSG_DISPATCH_MEDIA = 6;

    public long nativeHandle;
    public Listener listener;
    /**
     * The NotificationHandler built in the constructor. Every post method sends through it, so
     * listener calls happen on its looper thread.
     */
    public Handler handler;

    public static final String TAG = "OneDriverJava";

    public static native void setCameraDevMode(boolean mode);

    public int startCaptureWithStorage() {
        return nativeStartCaptureWithStorage();
    }

    public void close() {
        nativeClose();
    }

    /**
     * Receives driver events. Its methods run on the handler's looper thread when events arrive
     * through the post methods.
     */
    public static interface Listener {

        public void onProgress(int operationAction, int percent);

        public void onDeviceInfo(Sample sample);

        public void onMediaChanged(Payload payload);

        public void onOptionsChanged(SampleSet sampleSet);

        public void onIntEvent(int event, ConfigSlot status);

        public void onStatus(int status, ConfigSlot nStatus);

        /**
         * listener receives the action from arg1 of a MSG_DISPATCH_LISTENER message, eventID
         * receives arg2, and object receives the message's obj.
         */
        public void onListenerEvent(int listener, int eventID, Object object);
    }

    private native int nativeStartCaptureWithStorage();

    private native int nativeOpen(String ip);

    private native void nativeClose();

    private native void nativeSetVideoParam(VideoParams videoParams);

    /**
     * Throws NullPointerException if setListener has not been called. Every notify method calls
     * this.listener the same direct way.
     */
    private void notifyListener(int action, int eventID, Object object) {
        this.listener.onListenerEvent(action, eventID, object);
    }

    /**
     * Static entry point that lets NotificationHandler reach the private notify method of the
     * driver it holds. The other dispatch methods follow the same pattern.
     */
    public static void dispatchListenerEvent(OneDriver base, int action, int eventID, Object object) {
        base.notifyListener(action, eventID, object);
    }

    /**
     * Replaces any earlier listener. The field is read when each message is handled, not when it
     * is posted.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Handler bound to the looper picked by the constructor. It turns queued messages back into
     * listener calls.
     */
    public static class NotificationHandler extends Handler {
        /**
         * Held weakly so that messages still waiting in the queue do not keep the driver
         * reachable.
         */
        public WeakReference<OneDriver> driverRef;

        public NotificationHandler(final OneDriver driver, final Looper looper) {
            super(looper);
            this.driverRef = new WeakReference<OneDriver>(driver);
        }

        @Override
        public void handleMessage(final Message msg) {
            final OneDriver driver = this.driverRef.get();
            // get() returns null once the driver has been collected. The message is then logged
            // and dropped, and no listener call is made.
            if (driver == null) {
                com.melsatra.nativeutils.Log.f(TAG, "OneDriver.NotificationHandler handleMessage: " + msg.what + ", but driver not exists now");
                return;
            }

            // arg1, arg2 and obj are read from the same positions the matching post method filled.
            // obj is cast to the type the dispatch method takes, so an object of another type
            // would throw ClassCastException on the looper thread.
            switch (msg.what) {
                case MSG_DISPATCH_LISTENER: {
                    OneDriver.dispatchListenerEvent(driver, msg.arg1, msg.arg2, msg.obj);
                    break;
                }
                case MSG_DISPATCH_PROGRESS: {
                    OneDriver.dispatchProgress(driver, msg.arg1, msg.arg2);
                    break;
                }
                case MSG_DISPATCH_OPTIONS: {
                    OneDriver.dispatchOptionsChanged(driver, (SampleSet) msg.obj);
                    break;
                }
                case MSG_DISPATCH_INT_EVENT: {
                    // postIntEvent and postStatusEvent both put 0 in arg2, which this case and the
                    // status case do not read.
                    OneDriver.dispatchIntEvent(driver, msg.arg1, (ConfigSlot) msg.obj);
                    break;
                }
                case MSG_DISPATCH_STATUS: {
                    OneDriver.dispatchStatus(driver, msg.arg1, (ConfigSlot) msg.obj);
                    break;
                }
                case MSG_DISPATCH_DEVICE_INFO: {
                    OneDriver.dispatchDeviceInfo(driver, (Sample) msg.obj);
                    break;
                }
                case MSG_DISPATCH_MEDIA: {
                    OneDriver.dispatchMediaChanged(driver, (Payload) msg.obj);
                    break;
                }
                default:
                    com.melsatra.nativeutils.Log.b(TAG, "OneDriver handle what " + msg.what);
                    break;
            }
        }
    }

    /**
     * videoTagBuffer goes to native code as it is, with no length or null check here.
     */
    public void stopCaptureWithStorage(byte[] videoTagBuffer) {
        nativeStopCaptureWithStorage(videoTagBuffer);
    }

    public void sendHeartBeat() {
        nativeSendHeartBeat();
    }

    /**
     * Calls no native method. It only picks a looper and builds the handler, and context is not
     * used.
     */
    public OneDriver(Context context, final Looper looper) {
        com.melsatra.nativeutils.Log.a(TAG, "OneDriver");

        // without an explicit looper, fall back to the main looper when the calling thread has none
        Looper sLooper;
        if (looper == null) {
            if (Looper.myLooper() == null) {
                sLooper = Looper.getMainLooper();
                com.melsatra.nativeutils.Log.a(TAG, "OneDriver getMainLooper");
            } else {
                // A null looper from a thread that already has one, such as a HandlerThread, binds
                // callbacks to that thread rather than the main thread.
                sLooper = Looper.myLooper();
                com.melsatra.nativeutils.Log.a(TAG, "OneDriver myLooper");
            }
        } else {
            com.melsatra.nativeutils.Log.a(TAG, "use non ui handler");
            sLooper = looper;
        }

        // The handler holds this driver only weakly, so creating it here does not tie the driver's
        // lifetime to the looper.
        this.handler = new NotificationHandler(this, sLooper);

        com.melsatra.nativeutils.Log.a(TAG, "OneDriver over");
    }

    /**
     * Queues a MSG_DISPATCH_LISTENER message with action in arg1, eventID in arg2 and object in
     * obj. sendMessage does not run the listener itself; the listener runs later on the handler's
     * looper.
     */
    private void postListenerEvent(int action, int eventID, Object object) {
        this.handler.sendMessage(this.handler.obtainMessage(MSG_DISPATCH_LISTENER, action, eventID, object));
    }

    public static void dispatchProgress(OneDriver base, int operationAction, int percent) {
        base.notifyProgress(operationAction, percent);
    }

    private void notifyProgress(int operationAction, int percent) {
        this.listener.onProgress(operationAction, percent);
    }

    public int setOptions(Options options) {
        return nativeSetOptions(options);
    }

    public void setVideoParam(VideoParams videoParams) {
        nativeSetVideoParam(videoParams);
    }

    private native void nativeStopCaptureWithStorage(byte[] videoTagBuffer);

    private native void nativeSendHeartBeat();

    /**
     * Same pattern as postListenerEvent without an obj: operationAction goes in arg1 and percent
     * in arg2.
     */
    private void postProgressEvent(int operationAction, int percent) {
        this.handler.sendMessage(this.handler.obtainMessage(MSG_DISPATCH_PROGRESS, operationAction, percent));
    }

    private native int nativeSetOptions(Options options);

    private native long nativeSetOptionsAsync(Options options);

    private native Options nativeGetAllOptions();

    private native Options nativeGetOptions(List<String> names);

    private native long nativeGetAllOptionsAsync();

    private native long nativeGetOptionsAsync(List<String> names);

    public static void dispatchOptionsChanged(OneDriver base, SampleSet sampleSet) {
        base.notifyOptionsChanged(sampleSet);
    }

    /**
     * options changed event
     *
     * @param sampleSet
     */
    private void notifyOptionsChanged(SampleSet sampleSet) {
        this.listener.onOptionsChanged(sampleSet);
    }

    public long setOptionsAsync(Options options) {
        return nativeSetOptionsAsync(options);
    }

    /**
     * Takes Object so any value can be queued. handleMessage casts it to SampleSet before
     * dispatching.
     */
    private void postOptionsChanged(Object sampleSet) {
        this.handler.sendMessage(this.handler.obtainMessage(MSG_DISPATCH_OPTIONS, sampleSet));
    }

    public static void dispatchMediaChanged(OneDriver base, Payload payload) {
        base.notifyMediaChanged(payload);
    }

    /**
     * Queued as obj and cast to Payload by handleMessage. Any other type fails there rather than
     * here.
     */
    private void postMediaInfo(Object payload) {
        this.handler.sendMessage(this.handler.obtainMessage(MSG_DISPATCH_MEDIA, payload));
    }

    private native long nativeSetPhotographyOptionsAsync(int direction, PhotoOptions options);

    private native long nativeGetPhotographyOptionsAsync(int direction);

    private native long nativeSetTimelapseOptionsAsync(SessionHolder options);

    private native long nativeGetTimelapseOptionsAsync(LevelInfo options);

    /**
     * media changed event
     *
     * @param payload
     */
    private void notifyMediaChanged(Payload payload) {
        this.listener.onMediaChanged(payload);
    }

    private native void nativeSetAudioParam(WifiConfig config);

    public static void dispatchStatus(OneDriver base, int status, ConfigSlot nStatus) {
        base.notifyStatus(status, nStatus);
    }

    public void setAudioParam(WifiConfig config) {
        nativeSetAudioParam(config);
    }

    private void notifyStatus(int event, ConfigSlot configSlot) {
        this.listener.onIntEvent(event, configSlot);
    }

    /**
     * arg2 is fixed at 0 because the status payload travels in obj.
     */
    private void postStatusEvent(int status, Object nStatus) {
        this.handler.sendMessage(this.handler.obtainMessage(MSG_DISPATCH_STATUS, status, 0, nStatus));
    }

    public static void dispatchDeviceInfo(OneDriver base, Sample sample) {
        base.notifyDeviceInfo(sample);
    }

    private void notifyDeviceInfo(Sample sample) {
        this.listener.onDeviceInfo(sample);
    }

    private void notifyIntEvent(int event, ConfigSlot status) {
        this.listener.onStatus(event, status);
    }

    /**
     * Queued as obj and cast to Sample in handleMessage under MSG_DISPATCH_DEVICE_INFO.
     */
    private void postDeviceInfo(Object sample) {
        this.handler.sendMessage(this.handler.obtainMessage(MSG_DISPATCH_DEVICE_INFO, sample));
    }

    public static void dispatchIntEvent(OneDriver base, int event, ConfigSlot status) {
        base.notifyIntEvent(event, status);
    }

    public int open(String ip) {
        return nativeOpen(ip);
    }

    /**
     * arg2 is fixed at 0. The event code travels in arg1 and the payload in obj.
     */
    private void postIntEvent(int event, Object status) {
        this.handler.sendMessage(this.handler.obtainMessage(MSG_DISPATCH_INT_EVENT, event, 0, status));
    }

    private native int nativeOpenWifi(int number, String identity, short encryption);

    private native int nativeGetTunelPort();

    private native void nativeCaptureStillImageWithoutStorage(Buffer2 buffer);

    private native void nativeCaptureStillImage(Buffer2 buffer);

    private native int nativeStartBulletTime();

    private native void nativeStopBulletTime(byte[] videoTagBuffer);

    private native void nativeCancelCaptureWithStorage();

    private native long nativeStartStreaming();

    private native long nativeStartStreaming2(VideoParams videoParams1, VideoParams videoParams2, WifiConfig wifiConfig, int number);

    private native void nativeStartTimelapse(Packet param);

    private native void nativeStopTimelapse(Frame param);

    private native long nativeStopStreaming();

    private native long nativeCloseCameraWifi();

    private native long nativeGetFileExtra(NetworkInfo2 info);

    private native long nativeEraseSDCard();

    private native long nativeSetFileExtra(WifiCredentials param);

    private native long nativeOpenCameraOled();

    private native long nativeCloseCameraOled();

    private native long nativeGetFileList(Dimensions3D param);

    private native SegmentList nativeGetGyro(Offset2 param);

    private native long nativeOpenCameraWifi();

    private native long nativeGetFileInfoList();

    private native long nativeGetCaptureStatus();

    private native long nativeResumeInitialState();

    private native PhotoOptions nativeGetPhotographyOptions(int direction);

    private native int nativeSetPhotographyOptions(int direction, PhotoOptions option);

    private native long nativeReboot();

    private native SessionHandle nativeGetTimelapseOptions(LevelInfo levelInfo);

    private native int nativeSetTimelapseOptions(SessionHolder option);

    private native long nativeDeleteFiles(NameList param);

    private native long nativeCheckAuthorization(String param);

    private native long nativeCancelAuthorization();

    private native long nativeTestSDCardSpeed(Levels param);

    private native long nativeCalibrateGyro(SignalInfo param);

    private native long nativeConnectBT(PeripheralRef peerRef);

    private native long nativeScanBT(Progress progress);

    private native PeripheralInfo[] nativeGetConnectBT(CounterInfo peerKey);

    public long openCameraOled() {
        return nativeOpenCameraOled();
    }

    public long closeCameraOled() {
        return nativeCloseCameraOled();
    }

    public long openCameraWifi() {
        return nativeOpenCameraWifi();
    }

    public long closeCameraWifi() {
        return nativeCloseCameraWifi();
    }

    /**
     * Passes iType, szName and nChannel, in that order, to nativeOpenWifi, whose parameters are
     * named number, identity and encryption.
     */
    public int openWifi(int iType, String szName, short nChannel) {
        return nativeOpenWifi(iType, szName, nChannel);
    }

    public long eraseSDCard() {
        return nativeEraseSDCard();
    }

    public void captureStillImageWithoutStorage(Buffer2 buffer) {
        nativeCaptureStillImageWithoutStorage(buffer);
    }

    public void captureStillImage(Buffer2 buffer) {
        nativeCaptureStillImage(buffer);
    }

    public int startBulletTime() {
        return nativeStartBulletTime();
    }

    public void stopBulletTime(byte[] videoTagBuffer) {
        nativeStopBulletTime(videoTagBuffer);
    }

    public void cancelCaptureWithStorage() {
        nativeCancelCaptureWithStorage();
    }

    /**
     * Passes both VideoParams, the WifiConfig and number in the same order. None of them is
     * checked before the native call.
     */
    public long startStreaming2(VideoParams videoParams1, VideoParams videoParams2, WifiConfig wifiConfig, int number) {
        return nativeStartStreaming2(videoParams1, videoParams2, wifiConfig, number);
    }

    public long startStreaming() {
        return nativeStartStreaming();
    }

    public long stopStreaming() {
        return nativeStopStreaming();
    }

    public int setTimelapseOptions(SessionHolder option) {
        return nativeSetTimelapseOptions(option);
    }

    public long getCaptureStatus() {
        return nativeGetCaptureStatus();
    }

    public int getTunelPort() {
        return nativeGetTunelPort();
    }

    public long deleteFiles(NameList names) {
        return nativeDeleteFiles(names);
    }

    public PeripheralInfo[] getConnectBT(CounterInfo peerKey) {
        return nativeGetConnectBT(peerKey);
    }

    public long getFileInfoList() {
        return nativeGetFileInfoList();
    }

    public long resumeInitialState() {
        return nativeResumeInitialState();
    }

    public void startTimelapse(Packet packet) {
        nativeStartTimelapse(packet);
    }

    public long getAllOptionsAsync() {
        return nativeGetAllOptionsAsync();
    }

    public long setTimelapseOptionsAsync(SessionHolder option) {
        return nativeSetTimelapseOptionsAsync(option);
    }

    public long getTimelapseOptionsAsync(LevelInfo levelInfo) {
        return nativeGetTimelapseOptionsAsync(levelInfo);
    }

    public void stopTimelapse(Frame frame) {
        nativeStopTimelapse(frame);
    }

    public SegmentList getGyro(Offset2 param) {
        return nativeGetGyro(param);
    }

    public long getTimelapseOptionsAsync(List<String> names) {
        return nativeGetOptionsAsync(names);
    }

    public Options getAllOptions() {
        return nativeGetAllOptions();
    }

    public SessionHandle getTimelapseOptions(LevelInfo levelInfo) {
        return nativeGetTimelapseOptions(levelInfo);
    }

    public long reboot() {
        return nativeReboot();
    }

    public long setPhotographyOptionsAsync(int direction, PhotoOptions photoOptions) {
        return nativeSetPhotographyOptionsAsync(direction, photoOptions);
    }

    /**
     * position is passed as the native direction argument.
     */
    public long getPhotographyOptionsAsync(int position) {
        return nativeGetPhotographyOptionsAsync(position);
    }

    public Options getOptions(List<String> names) {
        return nativeGetOptions(names);
    }

    /**
     * offset is passed as the native direction argument.
     */
    public int setPhotographyOptions(int offset, PhotoOptions photoOptions) {
        return nativeSetPhotographyOptions(offset, photoOptions);
    }

    public PhotoOptions getPhotographyOptions(int direction) {
        return nativeGetPhotographyOptions(direction);
    }

    public long setFileExtra(WifiCredentials credentials) {
        return nativeSetFileExtra(credentials);
    }

    public long getFileExtra(NetworkInfo2 info) {
        return nativeGetFileExtra(info);
    }

    public long getFileList(Dimensions3D dimensions) {
        return nativeGetFileList(dimensions);
    }

    public long testSDCardSpeed(Levels levels) {
        return nativeTestSDCardSpeed(levels);
    }

    public long checkAuthorization(String param) {
        return nativeCheckAuthorization(param);
    }

    public long cancelAuthorization() {
        return nativeCancelAuthorization();
    }

    public long calibrateGyro(SignalInfo levelInfo) {
        return nativeCalibrateGyro(levelInfo);
    }

    public long connectBT(PeripheralRef peerRef) {
        return nativeConnectBT(peerRef);
    }

    public long scanBT(Progress ref) {
        return nativeScanBT(ref);
    }
}
