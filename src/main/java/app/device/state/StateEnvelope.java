package app.device.state;

import lib.json.mapping.annotation.JsonField;

/**
 * Outer wrapper so that a payload whose top-level key is "state" maps onto DeviceState.
 */
public class StateEnvelope {
    @JsonField("state")
    public DeviceState state;

    public DeviceState getState() {
        return state;
    }

    public void setState(DeviceState state) {
        this.state = state;
    }
}
