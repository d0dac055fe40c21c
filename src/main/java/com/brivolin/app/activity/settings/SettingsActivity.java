/*
 * Places a PreferenceFragment built from pref_settings in the activity's content view; the
 * graphics entry is given an Intent, so tapping it opens GraphicSettings.
 */
package com.brivolin.app.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.brivolin.app.R;
import com.brivolin.app.activity.settings.graphic.GraphicSettings;

import app.settings.di.AppCompatPreferenceActivity;

/**
 * App settings: the processing turbo mode and the way into the graphics quality settings.
 */
public class SettingsActivity extends AppCompatPreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.nav_menu_settings);
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }

    @Override
    public boolean isValidFragment(String fragmentName) {
        // Only SettingsFragment may be loaded by class name.
        return SettingsFragment.class.getName().equals(fragmentName);
    }

    public static class SettingsFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_settings);
            // The graphics key must exist in pref_settings, since findPreference returns null for
            // an unknown key.
            findPreference(getString(R.string.pref_settings_graphics_key))
                    .setIntent(new Intent(getActivity(), GraphicSettings.class));
        }
    }
}
