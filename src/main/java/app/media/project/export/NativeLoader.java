/*
 * load runs at most once per process: the first call loads both libraries under LOCK and sets
 * loaded, and later calls return at once.
 */
package app.media.project.export;

import android.util.Log;

/**
 * Loads the native media exporter once, for the exporters that bind native methods.
 */
public final class NativeLoader {

    public static final String TAG = "NativeLoader";
    public static final Object LOCK = new Object();
    public static boolean loaded = false;

    private NativeLoader() {
    }

    public static void load() {
        synchronized (LOCK) {
            if (loaded) {
                return;
            }
            // The shared C++ runtime comes before the exporter that links against it.
            System.loadLibrary("c++_shared");
            System.loadLibrary("arvmedia");
            // Set only after both loads succeed, so a load that throws is tried again on the next
            // call.
            loaded = true;
            Log.i(TAG, "arvmedia native libs loaded");
        }
    }
}
