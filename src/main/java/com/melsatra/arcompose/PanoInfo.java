/*
 * Writes panorama info into an image file through a native call. It throws a RuntimeException when
 * ARCompose reports that the native libraries are unavailable, and turns a nonzero native status
 * into an IOException that carries the status.
 */
package com.melsatra.arcompose;

import app.gl.capture.NativeLibsLoader;

import java.io.IOException;

@Deprecated
public class PanoInfo {
    static {
        NativeLibsLoader.loadNativeLibs();
    }

    @Deprecated
    public static void writeImagePanoramaInfo(String path) throws IOException {
        if (!ARCompose.isAvailable()) {
            throw new RuntimeException("arcompose native libs load not success, writeImagePanoramaInfo not support");
        }
        int status = nativeWriteImagePanoramaInfo(path);
        if (status != 0) {
            throw new IOException("write panorama info result: " + status);
        }
    }

    public native static int nativeWriteImagePanoramaInfo(String path);
}
