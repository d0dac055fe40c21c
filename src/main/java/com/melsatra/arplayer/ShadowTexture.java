package com.melsatra.arplayer;

import android.os.Bundle;

import com.melsatra.nativeutils.Log;

/**
 * texture proxy backed by a native texture handle.
 * <p>
 * the texture must be released explicitly with {@link #release()} or
 * {@link #releaseWithGlSync()}; if it is still unreleased when the object
 * is finalized, it is released then.
 */
public class ShadowTexture {
    public static final String TAG = "ShadowTexture";
    /**
     * Sentinel for a timestamp that has no value; Long.MIN_VALUE cannot be a real presentation
     * time.
     */
    public static final long UNSET_PTS = Long.MIN_VALUE;

    public int width, height;
    public Bundle extras;
    public long originPts, firstPts, lastPts;
    public boolean released;
    /**
     * Opaque native pointer; set only by create() and passed to the native methods implicitly
     * through this object.
     */
    public long nativeHandle;

    /**
     * 获取宽
     */
    public int getWidth() {
        return width;
    }

    /**
     * 获取高
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取时间戳
     */
    public long getOriginPts() {
        return originPts;
    }

    /**
     * 获取第一个时间戳
     *
     * @see #getOriginPts()
     */
    public long getFirstPts() {
        return firstPts;
    }

    /**
     * 获取最后一个时间戳
     *
     * @see #getOriginPts()
     */
    public long getLastPts() {
        return lastPts;
    }

    /**
     * 获取设置的{@link Bundle}
     *
     * @see #setExtras(Bundle)
     */
    public Bundle getExtras() {
        return extras;
    }

    /**
     * 设置额外信息
     *
     * @see #getExtras()
     */
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * acquire the native texture.
     *
     * @return the result of the native acquire
     */
    public int acquire() {
        return nativeAcquire();
    }

    /**
     * release the texture directly, without inserting a gl sync
     */
    public void release() {
        // The flag is set before the native call, so finalize() will not release again even if the
        // native release throws.
        released = true;
        nativeDirectRelease();
    }

    /**
     * insert a gl sync and then release the texture
     */
    public void releaseWithGlSync() {
        // Same ordering as release(): marking first keeps finalize() from issuing a second, direct
        // release after this sync release.
        released = true;
        nativeInsertGlSyncAndRelease();
    }

    @Override
    public void finalize() throws Throwable {
        // Finalization fallback runs on the finalizer thread, so it uses the direct release, which
        // inserts no GL sync.
        if (!released) {
            Log.c(TAG, "finalizing... ShadowTexture release!");
            release();
        }
        super.finalize();
    }

    @Override
    public String toString() {
        return "mWidth=" + width + ", mHeight=" + height + ", mOriginPts=" + originPts + ", mFirstPts=" + firstPts;
    }

    /**
     * Factory used instead of a constructor so every field, including the native handle, is filled
     * in one place; extras stays null until setExtras().
     */
    public static ShadowTexture create(long nativeHandle, int width, int height, long originPts, long firstPts, long lastPts) {
        ShadowTexture shadowTexture = new ShadowTexture();
        shadowTexture.nativeHandle = nativeHandle;
        shadowTexture.width = width;
        shadowTexture.height = height;
        shadowTexture.originPts = originPts;
        shadowTexture.firstPts = firstPts;
        shadowTexture.lastPts = lastPts;
        return shadowTexture;
    }

    private native void nativeInsertGlSyncAndRelease();

    private native void nativeDirectRelease();

    private native int nativeAcquire();
}
