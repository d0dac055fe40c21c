/*
 * Treats the device as an emulator when Build.PRODUCT contains sdk or Build.MODEL contains
 * virtualbox, ignoring case.
 */
package app.util.timing;

import android.os.Build;

public class EmulatorDetector {

    public static boolean isEmulator() {
        return Build.PRODUCT.toLowerCase().contains("sdk") ||
                Build.PRODUCT.toLowerCase().contains("sdk") ||
                Build.MODEL.toLowerCase().contains("virtualbox");
    }

}
