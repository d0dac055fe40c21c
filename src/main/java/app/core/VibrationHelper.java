/*
 * Vibrates once for the given milliseconds when a Vibrator service is available. From API 26 it
 * uses a one-shot effect with -1, the default amplitude; earlier releases take the plain
 * millisecond call.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrationHelper {
    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(millis, -1));
            } else {
                vibrator.vibrate(millis);
            }
        }
    }
}
