/*
 * Adapts an RFCOMM interface to a Connection by installing itself as the interface's only listener
 * when constructed. Received bytes are passed to the raw-data listeners, and a disconnect is sent
 * as onClosed first to the raw-data listeners and then to the connection listeners. The two
 * listener lists are synchronized, and both are filled through the add methods after construction.
 */
package app.gear.connection.bluetooth;

import com.samsung.android.sdk.gear360.core.connection.Connection;
import com.samsung.android.sdk.gear360.core.connection.rfcomm.RFCOMMConnectionInterface;

import app.rfcomm.model.DeviceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Connection backed by an RFCOMM link; forwards received data and close events to its listeners.
 */
public final class RfcommConnection implements Connection {

    private List<ConnectionListener> connectionListeners;
    /**
     * Raw-data listeners also get onClosed, since RawDataListener extends ConnectionListener.
     */
    private List<RawDataListener> rawDataListeners;
    private RFCOMMConnectionInterface rfcommInterface;

    /**
     * @param rfcommConnectionInterface The object for interface RFCOMMConnectionInterface
     */
    public RfcommConnection(final RFCOMMConnectionInterface rfcommConnectionInterface) {
        // With a null interface, both lists and the interface stay null, so getDeviceInfo returns
        // null.
        if (rfcommConnectionInterface == null) {
            return;
        }

        connectionListeners = Collections.synchronizedList(new ArrayList<ConnectionListener>());
        rawDataListeners = Collections.synchronizedList(new ArrayList<RawDataListener>());
        rfcommInterface = rfcommConnectionInterface;

        rfcommConnectionInterface.setListener(new RFCOMMConnectionInterface.Listener() {
            @Override
            public void onReceived(RFCOMMConnectionInterface rfcommConnectionInterface, byte channel, byte[] data) {
                // The loop walks a copy, so a listener can add or remove listeners while the data
                // is being handed out.
                for (RawDataListener listener : new ArrayList<RawDataListener>(rawDataListeners)) {
                    listener.onRawData(data);
                }
            }

            @Override
            public void onError(RFCOMMConnectionInterface rfcommConnectionInterface, byte channel, int code, String message) {
                for (RawDataListener listener : rawDataListeners) {

                }
            }

            @Override
            public void onDisconnected(RFCOMMConnectionInterface rfcommConnectionInterface) {
                // Raw-data listeners, such as the manager's close handler, are told of the close
                // before plain connection listeners.
                for (ConnectionListener listener : rawDataListeners) {
                    listener.onClosed();
                }
                for (ConnectionListener listener : connectionListeners) {
                    listener.onClosed();
                }
            }
        });
    }

    @Override
    public void addListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    @Override
    public DeviceInformation getDeviceInfo() {
        if (rfcommInterface != null) {
            return rfcommInterface.getDeviceInformation();
        }

        return null;
    }

    @Override
    public void removeListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * @param listener The object of RawDataListener
     */
    public void addRawDataListener(RawDataListener listener) {
        rawDataListeners.add(listener);
    }

    /**
     * Listener for raw data received over the RFCOMM link.
     */
    public interface RawDataListener extends ConnectionListener {

        /**
         * @param bytes The data received from the RFCOMM link.
         */
        void onRawData(byte[] bytes);
    }
}
