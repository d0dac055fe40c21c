/*
 * Top-level wrapper whose single state key holds the DeviceState, which stays null if the JSON
 * lacks that key.
 */
package app.device.state;

import com.google.gson.annotations.SerializedName;

public class StateEnvelope {
    @SerializedName("state")
    public DeviceState state;

    public DeviceState getState() {
        return state;
    }

    public void setState(DeviceState state) {
        this.state = state;
    }
}
