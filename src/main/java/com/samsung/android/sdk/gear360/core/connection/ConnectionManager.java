/*
 * Connection manager contract: connect and disconnect with result callbacks, query whether the
 * link is connected or paired, send commands, and register listeners for device events and time
 * updates. Each connect and disconnect listener reports either success or an error code and
 * message. ConnectionStatus lists the states IDLE, PAIRED, CONNECTING and CONNECTED.
 */
package com.samsung.android.sdk.gear360.core.connection;

import com.samsung.android.sdk.gear360.core.command.Command;
import com.samsung.android.sdk.gear360.core.connection.event.DeviceEventListener;

public interface ConnectionManager {

    enum ConnectionStatus {
        IDLE,
        PAIRED,
        CONNECTING,
        CONNECTED
    }

    interface ConnectListener {
        void onConnected(Connection connection);

        void onFailed(int errorCode, String errorMessage);
    }

    interface DisconnectListener {
        void onDisconnected();

        void onFailed(int errorCode, String errorMessage);
    }

    interface TimeUpdateListener {
        void onUpdated();
    }

    void connect(ConnectListener connectListener);

    void disconnect(DisconnectListener disconnectListener);

    boolean isConnected();

    boolean isPaired();

    void send(Command command);

    void sendMessage(Command command);

    void registerEventListener(DeviceEventListener listener);

    void unregisterEventListener(DeviceEventListener listener);

    void registerTimeUpdateListener(TimeUpdateListener timeUpdateListener);

    void unregisterTimeUpdateListener(TimeUpdateListener timeUpdateListener);
}
