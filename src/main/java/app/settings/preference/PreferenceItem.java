/*
 * Pairs a Preference with the key used to look it up. Both fields are public and can be replaced
 * after construction.
 */
package app.settings.preference;

import android.preference.Preference;

public class PreferenceItem {
    public Preference preference;
    public String key;

    public PreferenceItem(Preference preference, String key){
        this.preference = preference;
        this.key = key;
    }

    public Preference getPreference() {
        return preference;
    }

    public String getKey() {
        return key;
    }

}
