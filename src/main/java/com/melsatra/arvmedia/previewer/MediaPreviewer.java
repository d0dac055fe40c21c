/*
 * Drives a native media player from Java. After the constructor creates the native player, callers
 * set sources, prepare at a position, start, pause, seek and stop, and every Java method forwards
 * to one native call. Native code reports events back through the private notify methods, which
 * relay them to a Listener only when one is set. A VideoTexture can be handed to the native side
 * for frame output, and the two convert methods map between media time and source time.
 */
package com.melsatra.arvmedia.previewer;

import android.view.Surface;

import com.melsatra.nativeutils.Log;

import app.media.project.MediaInfo;
import app.media.project.timing.PlaybackPosition;

public class MediaPreviewer {

    public static final String TAG = "MediaPreviewer";


    static {
        // Loads the libraries one at a time in this order when the class is initialized, so all
        // are present before nativeInit or any other native method can run.
        System.loadLibrary("c++_shared");
        System.loadLibrary("event");
        System.loadLibrary("arypto");
        System.loadLibrary("asl");
        System.loadLibrary("turbojpeg");
        System.loadLibrary("insbase");
        System.loadLibrary("arffmpeg");
        System.loadLibrary("mediapreviewer");
    }

    private native void nativeInit();

    private native void nativeSetDataSource(MediaInfo[] sources, MediaInfo[] extra, float mix, boolean loop);

    private native void nativeSeekTo(long position);

    private native void nativePause();

    private native void nativeStart();

    private native void nativePrepare(long timestamp);

    private native void nativeAddCallback();

    private native void nativeRelease();

    private native void nativeStop();

    private native void nativeSetPlaySpeed(double speed);

    private native long nativeGetDuration();

    private native void nativeSetVolume(double volume);

    private native double nativeGetVolume();

    private native long nativeConvertMediaTimeToSrcTime(long timestamp);

    private native long nativeConvertSrcTimeToMediaTime(long mediaTime);

    private native PlaybackPosition nativeGetCurrentPos();

    private native void nativeInitGlContext();

    private native void nativeSetVideoTexture(VideoTexture videoTexture);

    public long nativePtr;

    public Surface surface;

    /**
     * Receives events relayed by the notify methods below; with no listener set, an event is
     * logged and then dropped.
     */
    public interface Listener {
        void onPrepared();

        void onSeekComplete(long timestamp);

        void onError(int error);

        void onCompletion();
    }

    public Listener listener;

    /**
     * Empty hook with no caller in this class; a subclass can override it.
     */
    public void onVideoTexture(VideoTexture videoTexture) {}

    /**
     * Creates the native player first, so later calls such as setDataSource and setListener have a
     * native object to act on.
     */
    public MediaPreviewer() {
        nativeInit();
    }

    // Called from native code.
    private void notifyPrepared() {
        Log.a(TAG, "onNativePrepared");

        if (listener != null)
            listener.onPrepared();
    }

    // Called from native code.
    private void notifySeekComplete(long timestamp) {
        Log.a(TAG, "onNativeSeekComplete");

        if (listener != null)
            listener.onSeekComplete(timestamp);
    }

    // Called from native code.
    private void notifyCompletion() {
        Log.a(TAG, "onNativeCompletion");

        if (listener != null)
            listener.onCompletion();
    }

    // Called from native code.
    private void notifyError(int error) {
        Log.a(TAG, "onNativeError");

        if (listener != null)
            listener.onError(error);
    }

    /**
     * Shortest form: passes null extra sources, which gives a third argument of 0 in the next
     * overload.
     */
    public void setDataSource(MediaInfo[] sources) {
        setDataSource(sources, null);
    }

    public void setDataSource(MediaInfo[] sources, MediaInfo[] extra) {
        // The third argument comes only from whether extra is null: null gives 0, and any array,
        // even an empty one, gives 1. For example, setDataSource(a, b) ends as
        // nativeSetDataSource(a, b, 1, true).
        setDataSource(sources, extra, extra == null ? 0 : 1);
    }

    public void setDataSource(MediaInfo[] sources, MediaInfo[] extra, float progress) {
        // Defaults the last flag to true before the call reaches the native side.
        setDataSource(sources, extra, progress, true);
    }

    public void setDataSource(MediaInfo[] sources, MediaInfo[] extra, float progress, boolean autoPrepare) {
        nativeSetDataSource(sources, extra, progress, autoPrepare);
    }

    public void seekTo(long position) {
        nativeSeekTo(position);
    }

    public void pause() {
        nativePause();
    }

    public void start() {
        nativeStart();
    }

    public void prepare(long position) {
        nativePrepare(position);
    }

    /**
     * Same as prepare(0), which prepares at position zero.
     */
    public void prepareFromStart() {
        prepare(0);
    }

    /**
     * set listener for MediaPreviewer
     * @param listener listener
     */
    public void setListener(Listener listener) {
        // The listener is stored before nativeAddCallback runs, so any callback after registration
        // finds it. A second call replaces it and calls nativeAddCallback again.
        this.listener = listener;

        nativeAddCallback();
    }

    public void release() {
        nativeRelease();
    }

    public void stop() {
        nativeStop();
    }

    /**
     * set playback speed
     * @param speed speed value
     */
    public void setPlaySpeed(double speed) {
        nativeSetPlaySpeed(speed);
    }

    public long getDuration() {
        return nativeGetDuration();
    }

    public void setVolume(double volume) {
        nativeSetVolume(volume);
    }

    public double getVolume() {
        return nativeGetVolume();
    }

    /**
     * convert media timestamp to source timestamp
     * @param timestamp media timestamp
     * @return source timestamp
     */
    public long convertMediaTimeToSrcTime(long timestamp) {
        return nativeConvertMediaTimeToSrcTime(timestamp);
    }

    /**
     * convert source timestamp to media timestamp
     * @param timestamp source timestamp
     * @return media timestamp
     */
    public long convertSrcTimeToMediaTime(long timestamp) {
        return nativeConvertSrcTimeToMediaTime(timestamp);
    }

    /**
     * get playback position
     * @return PlaybackPosition
     */
    public PlaybackPosition getCurrentPos() {
        // Returns the position object that the native side builds; this method does no conversion
        // of its own.
        return nativeGetCurrentPos();
    }

    public void initGlContext() {
        nativeInitGlContext();
    }

    /**
     * set videoTexture
     * @param videoTexture videoTexture
     */
    public void setVideoTexture(VideoTexture videoTexture) {
        // Passes the VideoTexture object itself, not only its handle, to the native side.
        nativeSetVideoTexture(videoTexture);
    }
}
