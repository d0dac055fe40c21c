/*
 * An open link that exposes its device information and lets listeners register to be told when it
 * closes.
 */
package com.samsung.android.sdk.gear360.core.connection;

import app.rfcomm.model.DeviceInformation;

public interface Connection {

    interface ConnectionListener {
        void onClosed();
    }

    void addListener(ConnectionListener connectionListener);

    void removeListener(ConnectionListener connectionListener);

    DeviceInformation getDeviceInfo();
}
