/*
 * Holds battery readings that Gson fills from the JSON keys named in the annotations, such as
 * battery_charge for batteryCharge, and the getters and setters only read and write the public
 * fields. All four values are primitive ints, so a key missing from the JSON leaves its field at 0
 * rather than null.
 */
package app.device.state;

import com.google.gson.annotations.SerializedName;

public class BatteryInfo {

    @SerializedName("battery_charge")
    public int batteryCharge;
    @SerializedName("int_tmp")
    public int internalTemperature;
    @SerializedName("tmp")
    public int temperature;
    @SerializedName("battery_level")
    public int batteryLevel;

    public int getBatteryCharge() {
        return batteryCharge;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getInternalTemperature() {
        return internalTemperature;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setBatteryCharge(int batteryCharge) {
        this.batteryCharge = batteryCharge;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setInternalTemperature(int internalTemperature) {
        this.internalTemperature = internalTemperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}
