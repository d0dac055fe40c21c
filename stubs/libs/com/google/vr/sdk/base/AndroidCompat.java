// Stand-in for the Google VR SDK's AndroidCompat (SDK not served): VR mode and sustained performance are no-ops here.
package com.google.vr.sdk.base;

import android.app.Activity;

public class AndroidCompat {
    public static boolean setVrModeEnabled(Activity activity, boolean enabled) {
        return false;
    }

    public static boolean setSustainedPerformanceMode(Activity activity, boolean enabled) {
        return false;
    }
}
