package com.brivolin.app.activity.settings.graphic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.MenuItem;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NavUtils;

import com.brivolin.app.R;
import app.camera.config.CaptureProfile;
import app.camera.config.DeviceInfo2;
import app.settings.di.AppCompatPreferenceActivity;
import app.settings.preference.PreferenceBinder;
import app.settings.preference.PreferenceItem;
import app.core.GraphicsSettings;
import app.camera.control.ResolutionPresets;

import java.util.ArrayList;

/**
 * Graphic settings screen. It hosts GraphicSettingsFragment and keeps each preference's summary
 * matching its value.
 */
public class GraphicSettings extends AppCompatPreferenceActivity {




    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    public static Preference.OnPreferenceChangeListener summaryChangeListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(final Preference preference, final Object value)
        {
            final String stringValue = value.toString();

            if (preference instanceof ListPreference)
            {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                final ListPreference listPreference = (ListPreference) preference;

                // findIndexOfValue returns -1 for a value not in the list, and then the summary is
                // cleared.
                final int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value. ListPreference formats its summary, so
                // an entry's "%" (e.g. "25%") is escaped.
                preference.setSummary(index >= 0 ? listPreference.getEntries()[index].toString().replace("%", "%%") : null);

            }
            else
            {
                preference.setSummary(stringValue);
            }

            // Returning true lets the new value be saved.
            return true;
        }
    };




    public static void bindPreference(final Preference preference)
    {
        initSummary(preference);
    }

    /**
     * A helper method to simplify updating the summary text.
     */
    public static void initSummary(final Preference preference)
    {

        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(getDelegate());

        // Trigger the listener immediately with the preference's
        // current value.
        getDelegate().onPreferenceChange(preference, PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""));

    }


    public static Preference.OnPreferenceChangeListener getDelegate()
    {
        return summaryChangeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        getFragmentManager().beginTransaction().replace(android.R.id.content, new GraphicSettingsFragment()).commit();
    }

    /**
     * Set up the {@link android.app.ActionBar}, if the API is available.
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onIsMultiPane() {
        return isLargeScreen(this);
    }

    /**
     * Helper method to determine if the device has an extra-large screen. For
     * example, 10" tablets are extra-large.
     */
    public static boolean isLargeScreen(Context context) {
        // Layout sizes are ordered values in the masked bits, so >= XLARGE is true only for the
        // extra-large class.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // Handle the ActionBar "Up" / "Home" button.
                if (!super.onMenuItemSelected(featureId, item)) {
                    NavUtils.navigateUpFromSameTask(this);
                }
                return true;
        }
        return super.onMenuItemSelected(featureId, item);
    }



    @Override
    public boolean isValidFragment(final String fragmentName)
    {

        // Only these fragment classes can be created through this activity; any other class name
        // is refused.
        if (android.preference.PreferenceFragment.class.getName().equals(fragmentName)) {
            return true;
        }


        if (GraphicSettingsFragment.class.getName().equals(fragmentName)) {
            return true;
        }
        else {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static class GraphicSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener
    {


        /**
         * The values compared with the stored overall quality string after parsing it as an
         * integer.
         */
        public static final int PRESET_ULTRA  = 3;
        public static final int PRESET_HIGH   = 2;
        public static final int PRESET_MEDIUM = 1;
        public static final int PRESET_LOW    = 0;

        
        /**
         * True while settings are being updated by  the application.
         */
        public boolean suppressUpdates;

        /**
         * Strings describing graphic quality preferences.
         */
        public String tileResolutionKey, maxResolutionKey, imageResolutionKey, elaborationQualityKey, overallQualityKey;

        /**
         * Strings describing graphic quality keys.
         */
        public String[] settingKeys;

        /**
         * A String describing the advanced graphic settings preferences key.
         */
        public String advancedKey;
        public PreferenceScreen graphicScreen;
        public PreferenceGroup advancedGroup;

        /**
         * Source of the graphic quality preference keys.
         */
        public DeviceInfo2 graphicSettings;

        /**
         * Preference Controller.
         */
        public PreferenceBinder settingsController;


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_graphic_settings);
            setHasOptionsMenu(true);

            // graphicSettings must be loaded before loadKeys, because four keys come from it.
            graphicSettings = ResolutionPresets.loadPreferenceKeys( getActivity() );

            loadKeys();

            setupController();

            // Cleared before binding, so that changes caused by the user's edits apply their
            // adjustment.
            suppressUpdates = false;

            graphicScreen = (PreferenceScreen) findPreference(getString(R.string.pref_visualizer_graphic_setting_key));



            bindPreference(findPreference(overallQualityKey));
            bindPreference(findPreference(imageResolutionKey));
            bindPreference(findPreference(elaborationQualityKey));
            bindPreference(findPreference(maxResolutionKey));
            bindPreference(findPreference(tileResolutionKey));



            advancedGroup =  (PreferenceGroup) findPreference(advancedKey);

            // The advanced group stays only when the lowest-quality check is true, matching the
            // rule in onSharedPreferenceChanged.
            if( !GraphicsSettings.isLowestQuality( getActivity() ) )
            {
                setAdvancedVisible(false );
            }

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            final int id = item.getItemId();
            if (id == android.R.id.home) {
                getActivity().finish();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onPause() {
            super.onPause();
            // The listener is unregistered while paused so that changes made elsewhere do not
            // rebind this screen.
            getPreferenceScreen().getSharedPreferences()
                    .unregisterOnSharedPreferenceChangeListener(this);

        }

        @Override
        public void onResume() {
            super.onResume();
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);


        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String key)
        {
            if( key.equals( overallQualityKey ) )
            {
                // A stored value that is not an integer makes parseInt throw.
                final int value = Integer.parseInt(sharedPreferences.getString( overallQualityKey, getString(R.string.pref_visualizer_graphic_setting_basic_overall_quality_default) ) );

                // Each UI preset binds a differently named profile; ultra binds PRESET_BASE and
                // low binds PRESET_HIGH. The value 4 binds nothing but shows the advanced group.
                switch (value) {
                    case PRESET_ULTRA:
                        settingsController.bindValues(CaptureProfile.PRESET_BASE, graphicSettings);
                        break;
                    case PRESET_HIGH:
                        settingsController.bindValues(CaptureProfile.PRESET_LOW, graphicSettings);
                        break;
                    case PRESET_MEDIUM:
                        settingsController.bindValues(CaptureProfile.PRESET_MID, graphicSettings);
                        break;
                    case PRESET_LOW:
                        settingsController.bindValues(CaptureProfile.PRESET_HIGH, graphicSettings);
                        break;
                }

                // Only the value 4 shows the advanced group; every other value hides it.
                setAdvancedVisible(value == 4);

            }

                /**
                 * Apply the changed setting and rebind the preference values.
                 */
                else if (key.equals(maxResolutionKey) || key.equals(imageResolutionKey) || key.equals(elaborationQualityKey) || key.equals( tileResolutionKey ) )
            {
                final  CaptureProfile settings = ResolutionPresets.loadSettings( sharedPreferences , graphicSettings );
                applySetting(settings, key);
                // bindValues may write preferences and re-enter this method. The flag stops
                // applySetting from running again during that nested call.
                suppressUpdates = true;
                settingsController.bindValues(settings, graphicSettings);
                suppressUpdates = false;
            }

        }


        /**
         * Shows or hides the advanced graphic quality settings.
         *
         * @param visible {@code boolean} true if the advanced graphic quality settings should be displayed.
         */
        private void setAdvancedVisible(final boolean visible)
        {


            /**
             * Advanced item currently in the screen, if any.
             */
            final PreferenceGroup advancedItem = (PreferenceGroup) graphicScreen.findPreference( advancedKey );


            // The group is checked before adding or removing it, so repeated calls do not add it
            // twice or fail to remove it.
            if ( visible )
            {
                /**
                 * Show the item.
                 */
                if ( advancedItem == null)
                {
                    graphicScreen.addPreference( advancedGroup );
                }

            }
            else
            {
                /**
                 * Remove the item.
                 */
                if (advancedItem != null)
                {
                    graphicScreen.removePreference( advancedGroup );
                }
            }
        }


        /**
         * Sets up the {@link PreferenceBinder}
         * that will control graphic settings.
         */
        private void setupController()
        {

            /**
             * Create a list of items to populate the PreferenceBinder.
             */
            final int size = settingKeys.length;
            // Items follow the order of settingKeys. A key missing from the XML gives a null
            // preference in its item.
            final ArrayList<PreferenceItem> screenItems = new ArrayList<>(size);

            /**
             * Create Preferences.
             */
            for (int index = 0; index < size; index++) {

                final String key = settingKeys[index];
                final Preference preference = findPreference(key);
                final PreferenceItem preferenceItem = new PreferenceItem(preference, key);
                screenItems.add(preferenceItem);

            }

            final Preference.OnPreferenceChangeListener listener = GraphicSettings.getDelegate();

            settingsController = new PreferenceBinder(screenItems, listener);

        }



        /**
         * Sets a graphic setting with its supported value by the device.
         *
         * @param settings {@code CaptureProfile} the settings read from the preferences.
         * @param key      {@code String} the key of the changed preference.
         */
        private void applySetting(final CaptureProfile settings, final String key)
        {

            if (!suppressUpdates)
            {
                ResolutionPresets.applyAdjustment(graphicSettings, settings, key, key);
            }
        }


        /**
         * Loads settings keys.
         */
        private void loadKeys()
        {

            advancedKey = getString(R.string.pref_visualizer_graphic_setting_advanced_key);
            overallQualityKey = getString( R.string.pref_visualizer_graphic_setting_basic_overall_quality_key );
            imageResolutionKey = graphicSettings.getImageResolutionKey();
            elaborationQualityKey = graphicSettings.getElaborationQualityKey();
            maxResolutionKey  = graphicSettings.getMaxResolutionKey();
            tileResolutionKey = graphicSettings.getTileResolutionKey();
            // The order is image resolution, elaboration quality, max resolution, tile resolution,
            // and setupController builds its items in this order.
            settingKeys = new String[]{imageResolutionKey, elaborationQualityKey, maxResolutionKey, tileResolutionKey};
        }

    }


}
