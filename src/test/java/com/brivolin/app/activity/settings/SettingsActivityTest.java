/*
 * Drives the real settings activities under Robolectric. It finds the graphics entry on the main
 * settings fragment and follows that entry's intent into the graphics screen. It then changes list
 * preferences through their own change listeners and checks what EngineState.loadSettings reads
 * back from shared preferences, so every step depends on the preference keys held in string
 * resources.
 */
package com.brivolin.app.activity.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import app.camera.config.QualityLevel;
import app.engine.EngineState;
import com.brivolin.app.R;
import com.brivolin.app.activity.settings.graphic.GraphicSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings lead to the graphics quality screen; the overall quality chosen there is what the viewer loads. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  /**
   * Looks the list up by its key string, asks its change listener first and stores the value only
   * if the listener accepts it. The listener must be set, or the call throws.
   */
  private static ListPreference choose(PreferenceFragment graphics, int key, String value) {
    ListPreference list = (ListPreference) graphics.findPreference(graphics.getString(key));
    if (list.getOnPreferenceChangeListener().onPreferenceChange(list, value)) list.setValue(value);  // as the list dialog does
    return list;
  }

  /**
   * Shorthand for the overall quality list. The value passed must be one of that list's entry
   * values, given as a string.
   */
  private static ListPreference choose(PreferenceFragment graphics, String quality) {
    return choose(graphics, R.string.pref_visualizer_graphic_setting_basic_overall_quality_key, quality);
  }

  @Test
  public void chosenQualityIsWhatTheViewerReads() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    // The settings fragment sits in android.R.id.content, so it is fetched by that container id.
    PreferenceFragment main = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    Intent open = main.findPreference(settings.getString(R.string.pref_settings_graphics_key)).getIntent();
    assertEquals(GraphicSettings.class.getName(), open.getComponent().getClassName());

    // Builds the graphics screen from the very intent the preference carries, so any extras in it
    // reach the screen.
    GraphicSettings screen = Robolectric.buildActivity(GraphicSettings.class, open).setup().get();
    PreferenceFragment graphics = (PreferenceFragment) screen.getFragmentManager().findFragmentById(android.R.id.content);
    choose(graphics, "0");  // Low
    // loadSettings sets the static EngineState.gridSize, which keeps its value between loads. That
    // is why each choice is followed by its own load before the assert.
    EngineState.loadSettings(screen);
    assertEquals((int) QualityLevel.PERCENT_25, EngineState.gridSize);
    choose(graphics, "3");  // Ultra
    EngineState.loadSettings(screen);
    assertEquals((int) QualityLevel.PERCENT_100, EngineState.gridSize);

    ListPreference overall = choose(graphics, "4");  // Custom is kept too
    // The stored string is read straight from the default shared preferences, and the summary must
    // equal the chosen entry's label.
    assertEquals("4", PreferenceManager.getDefaultSharedPreferences(screen).getString(overall.getKey(), null));
    assertEquals(overall.getEntry(), overall.getSummary());
    // Custom shows the advanced settings; one chosen there is kept and shown as chosen
    ListPreference elaboration = choose(graphics, R.string.pref_visualizer_graphic_setting_elaboration_quality_key, "0");
    // The summary shows the entry label, not the stored value "0".
    assertEquals("25%", elaboration.getSummary());
    // With Custom stored, the grid size follows the elaboration setting, so its first entry gives
    // PERCENT_25 again.
    EngineState.loadSettings(screen);
    assertEquals((int) QualityLevel.PERCENT_25, EngineState.gridSize);
  }
}
