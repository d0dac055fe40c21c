/*
 * Wraps a native GL target that takes frames through putFrame or an input Surface and hands
 * updated textures back through dispatchTexture. putFrame tags each frame with an increasing
 * counter and keeps its user Bundle in pendingBundles under that key. When a texture comes back,
 * its last pts is used as that key to take the Bundle out and attach it as extras before the
 * listener runs.
 */
package com.melsatra.arplayer;

import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.Surface;

import app.stream.ValueProvider;

public class GlTarget {
    static {
        ARPlayer.NativeLibLoader.loadLibraries();
    }

    public boolean released;
    public long nativePtr;
    public Surface surface;

    public OnTextureUpdatedListener textureListener;
    /**
     * Counter-keyed user data; an entry is removed only when a texture with that key is
     * dispatched.
     */
    public final LongSparseArray<Bundle> pendingBundles = new LongSparseArray<>();
    public volatile long frameCounter;

    public interface OnTextureUpdatedListener {
        void onTextureUpdated(GlTarget target, ShadowTexture shadowTexture);
    }

    public GlTarget() {
        nativeCreate(0);
    }

    public GlTarget(long nativePtr) {
        nativeCreate(nativePtr);
    }

    // called from native code
    private void dispatchTexture(ShadowTexture texture) {
        // Counters start at 1, so a last pts of 0 means the texture carries no tagged frame and
        // gets no extras.
        long frameCounter = texture.getLastPts();
        if (frameCounter != 0) {
            Bundle userData = null;
            synchronized (pendingBundles) {
                userData = pendingBundles.get(frameCounter);
                pendingBundles.remove(frameCounter);
            }
            texture.setExtras(userData);
        }
        // Called without a null check, so a listener must be set before textures are dispatched.
        textureListener.onTextureUpdated(this, texture);
    }

    public void createInputSurface() {
        // The surface is created once; later calls reuse it.
        if (surface == null) {
            surface = nativeCreateInputSurface();
        }
    }

    public Surface getInputSurface() {
        createInputSurface();
        return surface;
    }

    public Surface getSurface() {
        return surface;
    }

    public void release() {
        released = true;
        nativeRelease();
    }

    @Override
    public void finalize() throws Throwable {
        if (!released) {
            release();
        }
        super.finalize();
    }

    public int putFrame(ValueProvider valueProvider, long pts, Bundle userData) {
        // The counter and map entry are made under one lock so concurrent callers get distinct
        // keys; native code receives the counter, not pts, as the tag.
        long counter = -1;
        synchronized (pendingBundles) {
            counter = ++frameCounter;
            pendingBundles.append(counter, userData);
        }
        return nativePutFrame(valueProvider, pts, counter);
    }

    public void setTextureListener(OnTextureUpdatedListener listener) {
        textureListener = listener;
    }

    public void setTextureCount(int count) {
        nativeSetTextureCount(count);
    }

    private native void nativeCreate(long nativeCodec);

    private native void nativeRelease();

    private native Surface nativeCreateInputSurface();

    private native int nativePutFrame(ValueProvider provider, long pts, long frameCounter);

    private native void nativeSetTextureCount(int count);
}
