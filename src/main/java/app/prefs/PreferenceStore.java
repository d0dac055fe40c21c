/*
 * Wraps one named SharedPreferences file that stores boolean flags such as first launch and
 * whether tutorials or dialogs have been shown. Writes use apply, so the in-memory value changes
 * at once and the disk write happens asynchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore
{

    public static final String FIRST_TIME_LAUNCH           = "IsFirstTimeLaunch";
    public static final String VIEWMAKE_WELCOME            = "viewmake-welcome";
    public static final String TOUR_BUILDER_TUTORIAL       = "tour-builder-tutorial";
    public static final String SYNC_ALERT_DIALOG           = "SYNC_ALERT_DIALOG";
    public static final String TOUR_DEMO_PRESENTATION      = "tour-demo-presentation";
    public static final String SHOW_DIALOG_SYNC_ALERT      = "SHOW_DIALOG_SYNC_ALERT";
    public static final String SHOW_DIALOG_PARTIAL_RENDERING = "SHOW_DIALOG_PARTIAL_RENDERING";
    public static final String DIALOG_SHOWING_STATUS       = "DIALOG_SHOWING_STATUS";

    /**
     * Same value as Context.MODE_PRIVATE: the file is accessible only to this app.
     */
    public static final int   MODE_PRIVATE = 0;

    public Context                   context;
    public SharedPreferences         prefs;
    /**
     * Holds the editor from the latest write; each write opens a new editor, so nothing carries
     * over between calls.
     */
    public SharedPreferences.Editor  editor;

    public PreferenceStore(Context context, String name) {

        this.context = context;
        prefs = context.getSharedPreferences(name, MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor = prefs.edit();
        editor.putBoolean(FIRST_TIME_LAUNCH, isFirstTime);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String name) {
        // An unset key reads as true, so a flag counts as set until it is explicitly stored as
        // false.
        return prefs.getBoolean(name, true);
    }

    public boolean isFirstTimeLaunch() {
        return prefs.getBoolean(FIRST_TIME_LAUNCH, true);
    }
}
