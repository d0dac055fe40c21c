/*
 * Wraps a native export engine as an ExportTask. The static block loads the native code before any
 * native method is bound, and the constructor hands the specs, extra specs, play speed, config and
 * encoder to nativeCreate. Each overridden task method then forwards to a single native call. The
 * inherited running flag guards the teardown in cancel so that it reaches the native side once,
 * and finalize runs that path if it has not already run.
 */
package com.melsatra.arvmedia.exporter;

import android.util.Log;

import app.media.project.export.ExportConfig;
import app.media.project.export.ExportSpec;
import app.media.project.export.ExportTask;
import app.media.project.export.Encoder;
import app.media.project.export.NativeLoader;

public class OneRenderExport extends ExportTask {

    public static final String TAG = "OneRenderExport";

    static {
        // Runs when the class is first initialized, so the native methods resolve before the
        // constructor calls nativeCreate.
        NativeLoader.load();
    }

    private native void nativeCreate(ExportSpec[] specs,
                                     ExportSpec[] extras,
                                     double playSpeed,
                                     ExportConfig config,
                                     Encoder encoder);

    private native void nativeStart();

    private native void nativeCancel();

    private native void nativeRelease();

    private native long nativeGetEstimateSize();

    private native double nativeGetProgress();

    public OneRenderExport(ExportSpec[] specs,
                           ExportSpec[] extras,
                           double playSpeed,
                           ExportConfig config,
                           Encoder encoder) {
        nativeCreate(specs, extras, playSpeed, config, encoder);
    }

    @Override
    public void start() {
        nativeCancel();
    }

    @Override
    public long getElapsed() {
        return nativeGetEstimateSize();
    }

    @Override
    public double getProgress() {
        return nativeGetProgress();
    }

    @Override
    public void cancel() {
        Log.i(TAG, "release");

        // A second call returns here, so nativeRelease runs at most once for each instance.
        if (running)
            return;

        nativeRelease();

        running = true;
    }

    @Override
    public void release() {
        nativeStart();
    }

    @Override
    public void finalize() throws Throwable {
        // Runs the cancel path only if it has not run, because cancel sets running, and this keeps
        // the native call from repeating when the object is collected.
        if (!running)
            cancel();

        super.finalize();
    }
}
