// Stand-in for the Insta360 ARV previewer SDK's frame previewer (the SDK and its native library are
// not in the tree): the Java side only, every call goes to the native previewer.
package com.melsatra.arvpreviewer;

import android.view.Surface;

import com.melsatra.arplayer.GlTarget;

public class INSPreviewer {
    private long nativeHandle;

    public static class MediaItem {
        public enum Align {
            Video,
            Audio
        }

        public String fileUrl;
        public long startTime;
        public long endTime;
        public Align align;
    }

    public static class FrameInfo {
        public long rawPts;
    }

    /** Told by the native previewer, on its own thread. */
    public interface Callback {
        void onSeekComplete(long position);

        void onNewItem(int index);

        void onPlaying();

        void onPrepared();

        void onPaused();

        void onCompletion();

        void onProgress(long position);

        void onError(int errorCode);
    }

    private Callback callback;

    public void init() {
        nativeHandle = nativeInit();
    }

    public void addCallback(Callback callback) {
        this.callback = callback;
    }

    public void setBGM(INSBGMControler controler) {
        nativeSetBGM(nativeHandle, controler);
    }

    public void setMediaItems(MediaItem[] items) {
        nativeSetMediaItems(nativeHandle, items);
    }

    public void setEnableHwaccel(boolean enable) {
        nativeSetEnableHwaccel(nativeHandle, enable);
    }

    public void setSurface(Surface surface) {
        nativeSetSurface(nativeHandle, surface);
    }

    public void setGlTarget(GlTarget target) {
        nativeSetGlTarget(nativeHandle, target);
    }

    public void prepare() {
        nativePrepare(nativeHandle);
    }

    public void start() {
        nativeStart(nativeHandle);
    }

    public void pause() {
        nativePause(nativeHandle);
    }

    public void resume() {
        nativeResume(nativeHandle);
    }

    public void seekTo(long position) {
        nativeSeekTo(nativeHandle, position);
    }

    public void setPlaybackSpeed(double speed) {
        nativeSetPlaybackSpeed(nativeHandle, speed);
    }

    public long getCurrentPosition() {
        return nativeGetCurrentPosition(nativeHandle);
    }

    public long getDuration() {
        return nativeGetDuration(nativeHandle);
    }

    public void getFrameInfo(FrameInfo info) {
        nativeGetFrameInfo(nativeHandle, info);
    }

    public void stop() {
        nativeStop(nativeHandle);
    }

    public void release() {
        nativeRelease(nativeHandle);
        nativeHandle = 0;
    }

    private static native long nativeInit();

    private static native void nativeSetBGM(long handle, INSBGMControler controler);

    private static native void nativeSetMediaItems(long handle, MediaItem[] items);

    private static native void nativeSetEnableHwaccel(long handle, boolean enable);

    private static native void nativeSetSurface(long handle, Surface surface);

    private static native void nativeSetGlTarget(long handle, GlTarget target);

    private static native void nativePrepare(long handle);

    private static native void nativeStart(long handle);

    private static native void nativePause(long handle);

    private static native void nativeResume(long handle);

    private static native void nativeSeekTo(long handle, long position);

    private static native void nativeSetPlaybackSpeed(long handle, double speed);

    private static native long nativeGetCurrentPosition(long handle);

    private static native long nativeGetDuration(long handle);

    private static native void nativeGetFrameInfo(long handle, FrameInfo info);

    private static native void nativeStop(long handle);

    private static native void nativeRelease(long handle);
}
