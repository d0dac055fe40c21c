/*
 * Contract for a framed RFCOMM link: send a command id with a payload, and receive frames, errors
 * and disconnects through a Listener. A ListenerInterceptor sees each event first, and in
 * RFCOMMConnectionImpl a true return keeps the event from the Listener.
 */
package com.samsung.android.sdk.gear360.core.connection.rfcomm;

import app.rfcomm.model.DeviceInformation;
import app.rfcomm.model.RemoteInformation;

public interface RFCOMMConnectionInterface {
    /**
     * Reported when an incoming frame carries error flag 1, meaning the remote side flagged one of
     * our frames as broken.
     */
    int ERROR_REMOTE_RECEIVE_BROKEN_DATA = 3;

    interface Listener {
        void onReceived(RFCOMMConnectionInterface connectionInterface, byte commandId, byte[] payload);

        void onError(RFCOMMConnectionInterface connectionInterface, byte commandId, int errorCode, String message);

        void onDisconnected(RFCOMMConnectionInterface connectionInterface);
    }

    interface ListenerInterceptor {
        boolean onReceived(RFCOMMConnectionInterface connectionInterface, byte commandId, byte[] payload);

        boolean onError(RFCOMMConnectionInterface connectionInterface, byte commandId, int errorCode, String message);

        boolean onDisconnected(RFCOMMConnectionInterface connectionInterface);
    }

    void send(byte commandId, byte[] payload);

    void setListener(Listener listener);

    void setListenerInterceptor(ListenerInterceptor listenerInterceptor);

    DeviceInformation getDeviceInformation();

    RemoteInformation getWiFiInformation();

    String getAddress();
}
