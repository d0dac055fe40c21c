/*
 * Wraps a native thumbnail exporter as an ExportTask. A Params holder carrying frame size, frame
 * count, quality, source paths, an Encoder listener and an enabled flag is passed whole to
 * nativeCreate. setSource records an index and path that release later forwards to nativeStart.
 * The released flag lets the teardown in cancel reach the native side once, and getElapsed and
 * getProgress report no timing.
 */
package com.melsatra.arvmedia.exporter;

import android.util.Log;

import app.media.project.export.Encoder;
import app.media.project.export.ExportTask;
import app.media.project.export.NativeLoader;

public class OneThumbExport extends ExportTask {

    public static final String TAG = "OneThumbExport";

    static {
        NativeLoader.load();
    }

    private native void nativeCreate(Params params);

    private native void nativeStart(int in, String path);

    private native void nativeCancel();

    private native void nativeRelease();

    /**
     * Set by cancel after nativeRelease so that later calls return early.
     */
    public boolean released;

    public int index;

    public String path;

    public OneThumbExport(Params params) {
        nativeCreate(params);
    }

    /**
     * Only stores the values; nothing reaches the native side until release reads them, so without
     * this call nativeStart receives index 0 and a null path.
     */
    public void setSource(int index, String path) {
        this.index = index;
        this.path = path;
    }

    @Override
    public void cancel() {
        Log.i(TAG, "release");

        // A second call returns here, so nativeRelease runs at most once for each instance.
        if (released)
            return;

        nativeRelease();

        released = true;
    }

    @Override
    public void release() {
        nativeStart(index, path);
    }

    @Override
    public void start() {
        nativeCancel();
    }

    @Override
    public long getElapsed() {
        // Thumbnail export exposes no timing or progress, so both getters return a constant 0.
        return 0;
    }

    @Override
    public double getProgress() {
        return 0;
    }

    /**
     * Plain mutable holder read by nativeCreate. Each setter only assigns its field with no range
     * or null check, so values reach the native side exactly as given, and changes made after the
     * constructor has run are not passed on by this class.
     */
    public static class Params {

        public int width;

        public int height;

        public int frameCount;

        public int quality;

        public String[] paths;

        public Encoder listener;

        public boolean enabled;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        /**
         * set source file paths
         */
        public void setPaths(String[] paths) {
            this.paths = paths;
        }

        /**
         * set listener
         */
        public void setListener(Encoder listener) {
            this.listener = listener;
        }

        public void setFrameCount(int frameCount) {
            this.frameCount = frameCount;
        }

        /**
         * set enabled
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getQuality() {
            return quality;
        }

        public String[] getPaths() {
            return paths;
        }

        public Encoder getListener() {
            return listener;
        }

        public int getFrameCount() {
            return frameCount;
        }

        public boolean isEnabled() {
            return enabled;
        }

    }
}
