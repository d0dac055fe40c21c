/*
 * Pushes values from a capture profile into four list preferences. Each preference is found by a
 * key taken from DeviceInfo2, the profile's value is turned into a list index through
 * ResolutionPresets, and each change is reported to a shared listener. entries and listener are
 * set once in the constructor and used on every bind.
 */
package app.settings.preference;

import android.preference.ListPreference;
import android.preference.Preference;

import app.camera.config.CaptureProfile;

import app.camera.config.DeviceInfo2;

import app.camera.control.ResolutionPresets;

import java.util.ArrayList;

public class PreferenceBinder {

    public Preference.OnPreferenceChangeListener listener ;
    public ArrayList<PreferenceItem> entries;

    public PreferenceBinder(ArrayList<PreferenceItem> entries,
                            Preference.OnPreferenceChangeListener listener){
        this.entries = entries;
        this.listener = listener;
    }

    /**
     * Every key must be present in entries. findEntry returns null for an unknown key, and the
     * getPreference call after it would then throw NullPointerException.
     */
    public void bindValues(CaptureProfile captureProfile, DeviceInfo2 keys) {
        Preference preference;
        preference = findEntry(keys.getImageResolutionKey()).getPreference();
        setValueIndex(preference, ResolutionPresets.indexOfImageResolution(captureProfile.getBitrates()));
        preference = findEntry(keys.getElaborationQualityKey()).getPreference();
        setValueIndex(preference, ResolutionPresets.indexOfElaborationQuality(captureProfile.getQualities()));
        preference = findEntry(keys.getMaxResolutionKey()).getPreference();
        setValueIndex(preference, ResolutionPresets.indexOfMaxResolutionSetting(captureProfile.getSizes()));
        preference = findEntry(keys.getTileResolutionKey()).getPreference();
        setValueIndex(preference, ResolutionPresets.indexOfTileQualitySetting(captureProfile.getTiles()));
    }

    /**
     * The preference must be a ListPreference, or the cast throws ClassCastException. The listener
     * gets the boxed index, for example Integer 2 when the third entry is selected.
     */
    private void setValueIndex(Preference preference, int index) {
        ((ListPreference) preference).setValueIndex(index);
        listener.onPreferenceChange(preference, index);
    }

    // Returns null when no entry has the given key.
    public PreferenceItem findEntry(String key){
        PreferenceItem foundItem =  null;
        boolean found = false;
        int size = entries.size();
        // Linear scan that stops at the first match, so if keys are duplicated the earliest entry
        // wins.
        for (int i = 0; i < size && !found; i++) {
            PreferenceItem item = entries.get(i);
            if(item.getKey().equals(key)){
                found = true;
                foundItem = item;
            }
        }
        return foundItem;
    }
}
