/*
 * Reads the overall graphics quality preference, stored as a string under a resource-defined key
 * with a resource default, and reports whether it parses to 4; a non-numeric stored value makes
 * parseInt throw NumberFormatException.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivolin.app.R;

public class GraphicsSettings {

    public static boolean isLowestQuality(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        int quality = Integer.parseInt(prefs.getString(
                context.getString(R.string.pref_visualizer_graphic_setting_basic_overall_quality_key),
                context.getString(R.string.pref_visualizer_graphic_setting_basic_overall_quality_default))
        );

        return quality == 4;
    }
}
