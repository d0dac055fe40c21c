/*
 * Holds a device's name and Bluetooth address; Discovery creates these and
 * ConnectionManager.connectDevice reads them.
 */
package com.samsung.android.sdk.gear360.device;


public final class DeviceInfo {
    public String mName;
    public String mAddress;

    public DeviceInfo(final String name, final String address) {
        mName = name;
        mAddress = address;
    }


    public final String getAddress() {
        return mAddress;
    }

    public final String getName() {
        return mName;
    }
}
