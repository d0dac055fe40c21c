/*
 * Receives CameraSettingsLoader's outcome: loaded after every option succeeds, failed on the first
 * failure.
 */
package app.settings.callback;

public interface SettingsLoaderCallback {
    void onSettingsLoaded();
    void onSettingsFailed();
}
