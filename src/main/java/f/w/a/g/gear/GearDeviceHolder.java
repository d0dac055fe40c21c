/*
 * Holds one shared SGear360 and Device in static fields, so every instance reads and writes the
 * same pair. Constructing an instance replaces the shared SGear360.
 */
package f.w.a.g.gear;

import com.samsung.android.sdk.gear360.SGear360;
import com.samsung.android.sdk.gear360.device.Device;

public class GearDeviceHolder {

    public static SGear360 gear360;

    public static Device device;

    public GearDeviceHolder() {
        gear360 = new SGear360();
    }

    public void setGear360(SGear360 gear360) {
        GearDeviceHolder.gear360 = gear360;
    }

    public SGear360 getGear360() {
        return gear360;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        GearDeviceHolder.device = device;
    }
}
