/*
 * Holds a native video texture handle, either created by nativeInit or supplied by the caller, and
 * reads texture ids and frame timing through native calls. Native code calls notifyListener to
 * tell the registered listener the texture changed. release frees the native side only for owned
 * handles and zeroes the handle. finalize logs a warning and calls release if the caller never
 * did.
 */
package com.melsatra.arvmedia.previewer;

import com.melsatra.nativeutils.Log;

import app.media.project.timing.FrameTiming;

public class VideoTexture {

    public Listener listener;

    /**
     * native handle
     */
    public long handle;

    /**
     * handle supplied by the caller instead of created natively
     */
    public boolean borrowed;

    public interface Listener {
        void onTextureUpdated(VideoTexture videoTexture);
    }

    private native long nativeInit();

    private native void nativeRelease();

    private native int nativeGetTextureId();

    private native int nativeGetSecTextureId();

    private native FrameTiming nativeUpdateTexture();

    public boolean released;

    // Called from native code.
    private void notifyListener() {
        if (listener != null)
            listener.onTextureUpdated(this);
    }

    /**
     * When borrow is false, the handle argument is ignored and nativeInit supplies a new one.
     */
    public VideoTexture(boolean borrow, long handle) {

        if (borrow)
            this.handle = handle;
        else
            this.handle = nativeInit();

        this.borrowed = borrow;
    }

    public long getHandle() {
        return handle;
    }

    /**
     * get secondary tex id
     * @return tex id
     */
    public int getSecondaryTextureId() {
        return nativeGetSecTextureId();
    }

    /**
     * update tex image
     * @return FrameTiming of current frame
     */
    public FrameTiming updateTexture() {
        return nativeUpdateTexture();
    }

    public int getTextureId() {
        return nativeGetTextureId();
    }

    public void release() {

        // A borrowed handle belongs to the caller, so only an owned one is freed. The flag is set
        // and the handle is zeroed in both cases, and finalize reads released to skip a second
        // call.
        if (!borrowed)
            nativeRelease();

        released = true;
        handle = 0;
    }

    @Override
    public void finalize() throws Throwable {

        if (!released) {
            Log.b("VideoTexture", "MUST release manually");
            release();
        }
        super.finalize();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
