/*
 * Pushes a fixed list of camera options to the camera at cameraIp, one request at a time, and
 * reports the outcome to the view. The constructor calls initSettingKeys. That method fills the
 * key list and calls initSettingValues, which fills the values and sends the first request, so
 * building the object starts network traffic at once. index and count are shared by the whole
 * chain: index points at the next key to send, and any failure forces it to count so no further
 * request starts.
 */
package app.camera.inject;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.CameraCommands2;
import app.camera.remote.ClientBundle;
import app.device.model.TaskStatus;
import app.settings.callback.SettingsLoaderCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraSettingsLoader {
    public SettingsLoaderCallback view;
    public ClientBundle cameraApi;
    public String cameraIp;
    public int index;
    public int count;
    public List<String> settingKeys;
    public Map<String, Integer> settingValues;
    public CameraSettingsLoader(SettingsLoaderCallback view, ClientBundle cameraApi, String cameraIp) {
        this.view = view;
        this.cameraApi = cameraApi;
        this.cameraIp = cameraIp;
        // Both counters are set before initSettingKeys runs, because the chain it starts reads
        // them.
        this.index = 0;
        this.count = 0;
        initSettingKeys();
    }
    private void initSettingKeys() {
        settingKeys = new ArrayList<>();
        settingKeys.add("aaa_mode");
        settingKeys.add("ev_bias");
        settingKeys.add("wb");
        settingKeys.add("brightness");
        settingKeys.add("saturation");
        settingKeys.add("sharpness");
        settingKeys.add("contrast");
        // count follows the list size, seven here, so a new key only needs a matching value in
        // initSettingValues.
        this.count = settingKeys.size();
        initSettingValues();
    }
    // Sends the settings one at a time; each successful reply triggers the next one.
    private void requestNextSetting() {
        // Once index reaches count the call returns without sending anything, which ends the
        // chain.
        if (index < count) {
            String key = settingKeys.get(index);
            cameraApi.getClient().setOptions(cameraIp, CameraCommands2.setCameraOptionsCommand(key, settingValues.get(key)),
                    new ResultCallback<TaskStatus>() {
                        @Override
                        public void onSuccess(TaskStatus result) {
                            // Any state other than "done" counts as a failure.
                            if (result.getState().equals("done")) {
                                index++;
                                // onSettingsLoaded fires before the recursive call, and that call
                                // then sends nothing. Example: after the seventh "done" reply,
                                // index becomes 7, which equals count.
                                if (index == count) {
                                    view.onSettingsLoaded();
                                }
                                requestNextSetting();
                            }
                            else {
                                // With index at count, no later call can send more options.
                                index = count;
                                view.onSettingsFailed();
                            }
                        }

                        @Override
                        public void onError(ErrorCode error) {
                            index = count;
                            view.onSettingsFailed();
                        }
                    });
        }
    }
    private void initSettingValues() {
        settingValues = new HashMap<>();
        // Values are looked up by position in settingKeys, so this order must match the order in
        // initSettingKeys.
        settingValues.put(settingKeys.get(0), 1);
        settingValues.put(settingKeys.get(1), 0);
        settingValues.put(settingKeys.get(2), 0);
        settingValues.put(settingKeys.get(3), 0);
        settingValues.put(settingKeys.get(4), 64);
        settingValues.put(settingKeys.get(5), 3);
        settingValues.put(settingKeys.get(6), 64);
        // Starts the request chain, and only after both collections are filled.
        requestNextSetting();
    }
}
