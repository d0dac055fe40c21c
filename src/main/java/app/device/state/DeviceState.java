/*
 * Holds one device status snapshot that Gson builds from the JSON under StateEnvelope's state key,
 * with a nested BatteryInfo and StorageConfig under the underscore-prefixed keys. The accessors
 * only read and write the public fields. The int states read 0 when their keys are absent, while
 * the object and list fields stay null.
 */
package app.device.state;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DeviceState {

    @SerializedName("_external_dev")
    public StorageConfig externalDevice;
    @SerializedName("_battery")
    public BatteryInfo battery;
    @SerializedName("_gps_state")
    public int gpsState;
    @SerializedName("_cam_state")
    public int camState;
    @SerializedName("_idRes")
    public List<String> resIds;

    /**
     * Declared as Object, so Gson keeps whatever JSON arrives here as its generic maps, lists,
     * numbers, strings or booleans.
     */
    @SerializedName("_tl_info")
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
