/*
 * Adapts the Renderer interface to native calls, with the renderer state kept on the native side.
 * getOutputTexture() initialises the native renderer from config, variant, enabled and verbose and
 * returns 0; drawFrame forwards the texture id and finalMatrix but not texMatrix; setRotation
 * passes its value to nativeSetTargetFb; release() deinitialises.
 */
package com.melsatra.arcompose;

import app.gl.capture.NativeLibsLoader;
import app.gl.capture.Renderer;

public class NativeFisheyeRenderer implements Renderer {
    static {
        NativeLibsLoader.loadNativeLibs();
    }

    private native int nativeInit(String config, int sensorCount, boolean stitchingEnabled, boolean verbose);
    private native int nativeRender(int sensorTextureId, float[] texMatrix);
    private native void nativeSetTargetFb(int fb);
    private native void nativeDeinit();

    public long nativeHandle;
    public String config;
    public int variant;
    public final boolean enabled;
    public boolean verbose;

    public NativeFisheyeRenderer(String config, int variant, boolean hasGPS, boolean verbose) {
        this.config = config;
        this.variant = variant;
        // enabled comes from hasGPS and is passed as nativeInit's stitchingEnabled flag.
        this.enabled = hasGPS;
        this.verbose = verbose;
    }

    @Override
    public int getOutputTexture() {
        nativeInit(config, variant, enabled, verbose);
        return 0;
    }

    @Override
    public void release() {
        nativeDeinit();
    }

    @Override
    public int drawFrame(int sensorTextureId, float[] finalMatrix, float[] texMatrix) {
        return nativeRender(sensorTextureId, finalMatrix);
    }

    @Override
    public void setRotation(int deg) {
        nativeSetTargetFb(deg);
    }
}
