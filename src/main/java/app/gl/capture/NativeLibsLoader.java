/*
 * Loads a fixed list of native libraries once per process, in the listed order, under a shared
 * lock so concurrent first calls load them only once.
 */
package app.gl.capture;

import com.melsatra.nativeutils.Log;

public class NativeLibsLoader {

    public static final String TAG = "NativeLibsLoader";
    public static final Object lock = new Object();
    public static boolean loaded = false;

    public static void loadNativeLibs() {
        synchronized (lock) {
            if (loaded) {
                return;
            }
            Log.i(TAG, "load arcompose native libs");
            System.loadLibrary("c++_shared");
            System.loadLibrary("native_utils");
            System.loadLibrary("event");
            System.loadLibrary("apeg");
            System.loadLibrary("turbojpeg");
            System.loadLibrary("arypto");
            System.loadLibrary("asl");
            System.loadLibrary("yuv");
            System.loadLibrary("arffmpeg");
            System.loadLibrary("arcompose");
            // Set only after every load returned, so if one throws, a later call starts over from
            // the first library.
            loaded = true;
            Log.i(TAG, "arcompose native libs loaded");
        }
    }

}
