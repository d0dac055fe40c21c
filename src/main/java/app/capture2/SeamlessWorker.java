/*
 * Holds one native stitcher handle, where 0 means none. init creates it once, reconfigure releases
 * and recreates it, and release frees it and sets it back to 0. isEnabled and isReady both need
 * the enabled flag and a live handle. Blending and UV sampling pass the handle to native code
 * without checking it, so init must come first. The primary, secondary and blend getters are
 * aliases for the left, right and alpha samples.
 */
package app.capture2;

import app.media.source.ImageSource;

/**
 * Java side of the native seamless stitcher (loaded with the other native libraries by
 * NativeLibsLoader). Until init has given it a native handle it is not ready, and the meshes fall
 * back to the lens model.
 */
public class SeamlessWorker {
    private long handle;
    private boolean enabled;
    private ImageSource imageSource;
    private boolean mirrored;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled && handle != 0;
    }

    public boolean isReady() {
        return isEnabled();
    }

    public void init(int width, int height, String offset) {
        // While a handle exists, init does nothing, so a new size or offset needs reconfigure.
        if (handle == 0) {
            handle = nativeInit(width, height, offset);
        }
    }

    public void reconfigure(int width, int height, String offset) {
        release();
        init(width, height, offset);
    }

    public void setImageSource(ImageSource source) {
        imageSource = source;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void release() {
        if (handle != 0) {
            nativeRelease(handle);
            handle = 0;
        }
    }

    public int blendImage(String ref, String target, int width, int height) {
        // The two blend calls differ only in the last flag: true here and false in blendFilePair.
        // Both return the native result code as it is.
        return nativeBlend(handle, ref, target, width, height, true);
    }

    public int blendFilePair(String ref, String target, int width, int height) {
        return nativeBlend(handle, ref, target, width, height, false);
    }

    /**
     * The channel numbers passed to nativeSample are 0 for left, 1 for right and 2 for alpha.
     */
    public float[] sampleLeft(float u, float v) {
        return nativeSample(handle, 0, u, v);
    }

    public float[] sampleRight(float u, float v) {
        return nativeSample(handle, 1, u, v);
    }

    public float[] sampleAlpha(float u, float v) {
        return nativeSample(handle, 2, u, v);
    }

    public float[] getPrimaryUv(float u, float v) {
        return sampleLeft(u, v);
    }

    public float[] getSecondaryUv(float u, float v) {
        return sampleRight(u, v);
    }

    public float[] getBlend(float u, float v) {
        return sampleAlpha(u, v);
    }

    private static native long nativeInit(int width, int height, String offset);

    private static native void nativeRelease(long handle);

    private static native int nativeBlend(long handle, String ref, String target, int width, int height, boolean fromOriginal);

    private static native float[] nativeSample(long handle, int channel, float u, float v);
}
