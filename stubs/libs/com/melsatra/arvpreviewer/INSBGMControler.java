// Stand-in for the Insta360 ARV previewer SDK's background-music controller (the SDK and its native
// library are not in the tree): the Java side only, every call goes to the native controller.
package com.melsatra.arvpreviewer;

public class INSBGMControler {
    private long nativeHandle;

    public void init() {
        nativeHandle = nativeInit();
    }

    public void release() {
        nativeRelease(nativeHandle);
        nativeHandle = 0;
    }

    public void pausePlay() {
        nativePausePlay(nativeHandle);
    }

    public void seekTo(long positionUs) {
        nativeSeekTo(nativeHandle, positionUs);
    }

    public void setItem(String uri, double weight, long offsetUs) {
        nativeSetItem(nativeHandle, uri, weight, offsetUs);
    }

    public void startPlay(long startPositionUs) {
        nativeStartPlay(nativeHandle, startPositionUs);
    }

    public void setWeight(double weight) {
        nativeSetWeight(nativeHandle, weight);
    }

    private static native long nativeInit();

    private static native void nativeRelease(long handle);

    private static native void nativePausePlay(long handle);

    private static native void nativeSeekTo(long handle, long positionUs);

    private static native void nativeSetItem(long handle, String uri, double weight, long offsetUs);

    private static native void nativeStartPlay(long handle, long startPositionUs);

    private static native void nativeSetWeight(long handle, double weight);
}
