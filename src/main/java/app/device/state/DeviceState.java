package app.device.state;

import lib.json.mapping.annotation.JsonField;
import java.util.List;

/**
 * Device state payload; the underscore-prefixed keys must match the device JSON exactly.
 */
public class DeviceState {

    @JsonField("_external_dev")
    public StorageConfig externalDevice;
    @JsonField("_battery")
    public BatteryInfo battery;
    /**
     * Raw integer codes, passed through without interpretation here.
     */
    @JsonField("_gps_state")
    public int gpsState;
    @JsonField("_cam_state")
    public int camState;
    /**
     * The Java name differs from the "_idRes" key; only the annotation string matters for mapping.
     */
    @JsonField("_idRes")
    public List<String> resIds;

    /**
     * Typed as Object because its structure is not mapped; callers must inspect it themselves.
     */
    @JsonField("_tl_info")
    public Object tlInfo;

    public void setCamState(int camState) {
        this.camState = camState;
    }

    public void setGpsState(int gpsState) {
        this.gpsState = gpsState;
    }

    public StorageConfig getExternalDevice() {
        return externalDevice;
    }

    public int getGpsState() {
        return gpsState;
    }

    public List<String> getResIds() {
        return resIds;
    }

    public Object getTlInfo() {
        return tlInfo;
    }

    public void setExternalDevice(StorageConfig externalDevice) {
        this.externalDevice = externalDevice;
    }

    public int getCamState() {
        return camState;
    }

    public BatteryInfo getBattery() {
        return battery;
    }

    public void setBattery(BatteryInfo battery) {
        this.battery = battery;
    }

    public void setResIds(List<String> resIds) {
        this.resIds = resIds;
    }

    public void setTlInfo(Object tlInfo) {
        this.tlInfo = tlInfo;
    }
}
