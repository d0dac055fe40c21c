/*
 * Opens a Bluetooth RFCOMM link to a bonded device given its MAC address, and wraps the socket in
 * an RFCOMMConnectionImpl backed by two fresh handler threads. connect runs synchronously on the
 * calling thread, tries socket.connect up to five times, and reports through the ConnectListener.
 * disconnect closes that connection, then the socket, then releases the threads and handlers. The
 * socket, connection, threads and handlers are shared fields that connect fills and that
 * disconnect and releaseThreads clear, so disconnect acts only after a connect has produced a
 * connection.
 */
package app.rfcomm.socket;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.HandlerThread;

import com.samsung.android.sdk.gear360.core.connection.rfcomm.RFCOMMConnectionImpl;
import com.samsung.android.sdk.gear360.core.connection.rfcomm.RFCOMMConnectionResult;

import java.io.IOException;
import java.util.UUID;

import app.camera.common.Logger;

public class RfcommConnector {
    /**
     * Instance log tag, equal to the simple class name RfcommConnector.
     */
    public final String TAG = RfcommConnector.class.getSimpleName();
    public RFCOMMConnectionImpl connection;
    public BluetoothSocket socket;
    public HandlerThread requestThread, responseThread;
    public Handler requestHandler, responseHandler;

    /**
     * Static accessors that expose this connector's fields to callers outside the class.
     */
    public static BluetoothSocket getSocket(RfcommConnector connector) {
        return connector.socket;
    }

    public static String getTag(RfcommConnector connector) {
        return connector.TAG;
    }

    /**
     * Removes pending handler callbacks first, then quits each thread with quitSafely, which still
     * runs messages that are already due. Every field is nulled so a later connect starts fresh,
     * and each step checks for null, so a repeated call does nothing more.
     */
    public static void releaseThreads(RfcommConnector connector) {
        if (connector.requestHandler != null) {
            connector.requestHandler.removeCallbacksAndMessages(null);
            connector.requestHandler = null;
        }

        if (connector.responseHandler != null) {
            connector.responseHandler.removeCallbacksAndMessages(null);
            connector.responseHandler = null;
        }

        if (connector.requestThread != null) {
            connector.requestThread.quitSafely();
            connector.requestThread = null;
        }

        if (connector.responseThread != null) {
            connector.responseThread.quitSafely();
            connector.responseThread = null;
        }
    }

    // Always clears the socket; the given value is ignored
    public static BluetoothSocket clearSocket(RfcommConnector connector, BluetoothSocket socket) {
        connector.socket = null;
        return null;
    }

    /**
     * Blocks the calling thread during socket.connect and during the 500 ms waits between
     * attempts. Failures are reported with code -1, and the listener must be non-null because it
     * is called without a check.
     */
    public final void connect(String macAddress, RFCOMMConnectionResult.ConnectListener listener) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The default adapter is null on a device without Bluetooth, and that case is reported as
        // "Adapter is off".
        if (bluetoothAdapter == null) {
            listener.onFail(-1, "Adapter is off");
            return;
        }

        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(macAddress);
        // Only bonded devices are accepted; no pairing is attempted.
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            listener.onFail(-1, "Device is not paired.");
            return;
        }

        // bluetooth rfcomm
        try {
            // The same service UUID literal is used again when a retry builds a new socket.
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString("8fdbb102-71cc-11e7-8cf7-a6006ad3dba0"));
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage(), e);
        }

        // connect
        if (socket != null) {
            // Any previous thread pair is quit before new threads start, and the random UUID
            // suffix keeps each thread name distinct.
            if (requestThread != null) {
                requestThread.quitSafely();
            }

            requestThread = new HandlerThread("RFCOMM Request" + UUID.randomUUID().toString());
            requestThread.start();

            if (responseThread != null) {
                responseThread.quitSafely();
            }

            responseThread = new HandlerThread("RFCOMM Response" + UUID.randomUUID().toString());
            responseThread.start();

            // The handlers bind to the new threads' loopers and are passed to the connection, so
            // they must exist before it is built.
            requestHandler = new Handler(requestThread.getLooper());
            responseHandler = new Handler(responseThread.getLooper());

            // Cancel discovery
            bluetoothAdapter.cancelDiscovery();

            // Trace: each failed attempt closes its socket. After attempts 1 to 4, the loop sleeps
            // 500 ms, builds a new socket and continues. The fifth failure (retryTimes 5) reports
            // e.toString(), so there are at most five attempts and about 2 s of sleeping.
            int retryTimes = 0;
            do {
                ++ retryTimes;
                try {
                    // Connect the device through the socket
                    socket.connect();
                } catch (IOException e) {
                    Logger.error(TAG, e.getMessage(), e);
                    // Unable to connect; close the socket and retry up to five attempts
                    try {
                        socket.close();
                    } catch (IOException e2) {
                        Logger.error(TAG, e2.getMessage(), e2);
                    }

                    if (retryTimes < 5) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        Logger.info(TAG, "Retry - " + retryTimes);
                        try {
                            // A closed BluetoothSocket cannot be connected again, so each retry
                            // needs a new socket.
                            socket = device.createRfcommSocketToServiceRecord(UUID.fromString("8fdbb102-71cc-11e7-8cf7-a6006ad3dba0"));
                        } catch (IOException e3) {
                            Logger.error(TAG, e3.getMessage(), e3);
                        }
                        continue;
                    }
                    listener.onFail(-1, e.toString());
                    return;
                }

                // Wrap the connected socket in a connection
                try {
                    // Building the connection can throw IOException; that case leaves connection
                    // null and is reported as "Fail to create connection.".
                    connection = new RFCOMMConnectionImpl(socket, macAddress, requestHandler, responseHandler);
                } catch (IOException e) {
                    Logger.error(TAG, e.getMessage(), e);
                    connection = null;
                }

                if (connection != null) {
                    listener.onSuccess(connection);
                } else {
                    listener.onFail(-1, "Fail to create connection.");
                }
                return;
            } while (true);
        }
    }

    /**
     * Does nothing, and calls no listener, when there is no connection. Otherwise closeConnection
     * runs, and its onSuccess closes the socket and releases the threads. connection is nulled
     * straight away, so a second call is a no-op.
     */
    public final void disconnect(final RFCOMMConnectionResult.DisconnectListener listener) {
        if (connection != null) {
            connection.closeConnection(new RFCOMMConnectionResult.DisconnectListener() {
                private RFCOMMConnectionResult.DisconnectListener callback = listener;

                @Override
                public void onSuccess() {
                    // The socket is closed only if it is still connected, and the field is nulled
                    // only when close succeeds; either way this method ends in releaseThreads.
                    if ((socket != null) && socket.isConnected()) {
                        try {
                            socket.close();
                            socket = null;
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } catch (IOException e) {
                            Logger.error(TAG, e.getMessage(), e);
                            if (callback != null) {
                                callback.onFail(-1, e.toString());
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    releaseThreads(RfcommConnector.this);
                }

                @Override
                public void onFail(int error, String message) {
                    if (callback != null) {
                        callback.onFail(error, message);
                    }
                }
            });
            connection = null;
        }
    }
}
