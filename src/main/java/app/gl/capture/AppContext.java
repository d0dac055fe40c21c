/*
 * Keeps one process-wide application Context; setContext stores the application context of any
 * non-null argument, and getContext throws until that has happened.
 */
package app.gl.capture;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static void setContext(Context context) {
        if (context != null) {
            // The application context is stored instead of the passed one, so an Activity is not
            // held statically.
            appContext = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        if (appContext == null) {
            throw new RuntimeException("context not set for AppContextStab");
        } else {
            return appContext;
        }
    }
}
