/*
 * Connects to a camera in stages and then carries its commands. The stages run in order: Bluetooth
 * bonding, an RFCOMM socket plus handshake on a worker thread, Wi-Fi Direct using the Wi-Fi
 * details from the handshake, then UPnP. Each stage's success callback starts the next one. A
 * failure is reported to the stored connect listener, and Wi-Fi Direct or UPnP failures also
 * disconnect RFCOMM. connectionStatus moves from IDLE to PAIRED to CONNECTING to CONNECTED, and
 * falls back to PAIRED or IDLE from the live bond state when RFCOMM fails or closes. Once
 * connected, commands go out as UPnP actions, and UPnP notifications are turned into commands and
 * dispatched to registered event listeners.
 */
package app.gear.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.sdk.gear360.core.command.Command;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.notify.NotifyCommand;
import com.samsung.android.sdk.gear360.core.connection.Connection;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.connection.event.DeviceEventListener;
import com.samsung.android.sdk.gear360.core.connection.rfcomm.RFCOMMConnectionInterface;
import com.samsung.android.sdk.gear360.core.connection.rfcomm.RFCOMMConnectionResult;
import com.samsung.android.sdk.gear360.core.connection.upnp.UpnpConnectionInterface;
import com.samsung.android.sdk.gear360.core.connection.upnp.UpnpConnectionListener;
import com.samsung.android.sdk.gear360.core.connection.wifidirect.ConnectionStatusListener;

import app.device.upnp.command.CameraCommandFactory;
import app.rfcomm.handshake.RfcommHandshake;
import app.device.events.DeviceEventDispatcher;
import app.rfcomm.model.RemoteInformation;
import app.rfcomm.socket.RfcommConnector;
import app.upnp.control.UpnpControlPoint;
import wifidirect.WifiDirectConnector;
import app.camera.common.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Action;

/**
 * ConnectionManager implementation that connects to a Gear 360 camera over BLUETOOTH.
 * It handles all steps required to create a connection over RFCOMM, Wifi Direct and UPnP.
 * This class handles both the connection and data control of the Gear 360 camera.
 */
public final class BluetoothConnectionManager implements ConnectionManager {

    private static final String TAG = "a";
    /**
     * Bluetooth address of the camera, used for bonding, for the RFCOMM connect and to pick this
     * device's bond broadcasts out of all others.
     */
    private final String deviceAddress;

    private RfcommConnector rfcommManager;
    /**
     * Wi-Fi details returned by the handshake; they are stored before startWifiDirect runs, which
     * passes them to WifiDirectConnector.connect.
     */
    private RemoteInformation wifiDirectListener;
    /**
     * Replaced on every connect call; every stage's failure and the final success report here, so
     * a second connect call redirects the outcome of one already in progress.
     */
    private ConnectionManager.ConnectListener connectListener;
    /**
     * Set only by disconnect while CONNECTED, and cleared right after its onDisconnected fires, so
     * one disconnect request is answered at most once.
     */
    private ConnectionManager.DisconnectListener disconnectListener;
    /**
     * Each sendMessage call notifies every listener here before the command is sent.
     */
    private List<ConnectionManager.TimeUpdateListener> timeUpdateListeners;
    /**
     * Set when UPnP connects; send issues its actions through it.
     */
    private UpnpConnectionInterface upnpConnection;
    private WifiDirectConnector wifiDirectManager;
    private ConnectionStatusListener wifiStatusListener;
    /**
     * Routes dispatched events to DeviceEventListeners by the command id value.
     */
    private DeviceEventDispatcher eventListenerRegistry;

    /**
     * Runs the service-level handshake over an already open RFCOMM link, set up with the service
     * name and version given to the constructor.
     */
    private RfcommHandshake rfcommConnector;

    /**
     * The RfcommConnection built after the handshake; it is handed to onConnected and set back to
     * null when the RFCOMM link closes.
     */
    private Connection connection;
    private final Context context;

    /**
     * Decides what connect and disconnect do; CONNECTING makes connect fail with "Already
     * connected", just as CONNECTED does.
     */
    private ConnectionStatus connectionStatus = ConnectionStatus.IDLE;


    /**
     * Opens no connection. The manager starts as PAIRED when the address is already bonded,
     * otherwise as IDLE, which includes a null address.
     */
    public BluetoothConnectionManager(Context appContext, String deviceAddress, String serviceName, String serviceVersion) {
        this.context = appContext;
        this.deviceAddress = deviceAddress;

        rfcommManager = new RfcommConnector();

        rfcommConnector = new RfcommHandshake(appContext, serviceName, serviceVersion);

        if (deviceAddress != null && getBondStateOf(deviceAddress) == BluetoothDevice.BOND_BONDED) {
            connectionStatus = ConnectionStatus.PAIRED;
        }

        eventListenerRegistry = new DeviceEventDispatcher();

        timeUpdateListeners = Collections.synchronizedList(new ArrayList<ConnectionManager.TimeUpdateListener>());
    }

    /**
     * IDLE bonds first and then connects, PAIRED connects at once, and any other state fails
     * immediately.
     */
    @Override
    public void connect(final ConnectionManager.ConnectListener listener) {

        Logger.log(TAG, "connect()" + connectionStatus);

        connectListener = listener;

        if (connectionStatus == ConnectionStatus.IDLE) {

            Logger.log(TAG, "startPairingDevice()");

            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();

            // Without an adapter, or later without a context, the IDLE path returns without
            // calling the listener.
            if (defaultAdapter != null) {
                BluetoothDevice bluetoothDevice = defaultAdapter.getRemoteDevice(deviceAddress);

                if(bluetoothDevice != null) {

                    /*
                     * Waits until the device is bonded, then unregisters itself
                     * and establishes the Bluetooth connection.
                     */
                    BroadcastReceiver bluetoothDevicePairingReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Logger.log(TAG, "bluetoothDevicePairingReceiver.onReceive(). action = " + intent.getAction());

                            BluetoothDevice bondingDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                            if (bondingDevice == null) {
                                return;
                            } else {
                                Logger.log(TAG, "bondingDevice name = " + bondingDevice.getName() + ", address = " + bondingDevice.getAddress() + ", bondState = " + bondingDevice.getBondState());

                                // ACTION_BOND_STATE_CHANGED is broadcast for every device, so
                                // events for other addresses are ignored.
                                if (bondingDevice.getAddress().equals(deviceAddress)) {
                                    // Intermediate states such as BOND_BONDING are ignored; the
                                    // receiver stays registered until BOND_BONDED or BOND_NONE arrives.
                                    if (bondingDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                                        connectionStatus = ConnectionStatus.PAIRED;

                                        if (BluetoothConnectionManager.this.context != null) {
                                            // Unregistering before connecting keeps later bond
                                            // changes for this device from starting a second
                                            // connection.
                                            BluetoothConnectionManager.this.context.unregisterReceiver(this);
                                        }

                                        establishBluetoothConnection();
                                    } else if (bondingDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                                        if (BluetoothConnectionManager.this.context != null) {
                                            BluetoothConnectionManager.this.context.unregisterReceiver(this);
                                        }

                                        if (connectListener != null) {
                                            connectListener.onFailed(-1, "Pairing failed");
                                        }
                                    }
                                }
                            }
                        }
                    };

                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

                    if (context != null) {
                        // The receiver is registered before createBond, so a BONDED broadcast
                        // cannot arrive before anything is listening for it.
                        context.registerReceiver(bluetoothDevicePairingReceiver, intentFilter);
                        bluetoothDevice.createBond();
                    }
                }
            }
        } else if (connectionStatus == ConnectionStatus.PAIRED) {
            establishBluetoothConnection();
        } else {
            // This branch covers CONNECTING and CONNECTED.
            if (listener != null) {
                listener.onFailed(-1, "Already connected");
            }
        }
    }

    /**
     * Returns the bond state of the device with the given address,
     * or BOND_NONE when no Bluetooth adapter is available.
     *
     * @param address The Bluetooth address of the device
     */
    private static int getBondStateOf(String address) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice remoteDevice;
        if (defaultAdapter != null) {
            remoteDevice = defaultAdapter.getRemoteDevice(address);
            if (remoteDevice != null) {
                return remoteDevice.getBondState();
            }
        }
        // Reporting BOND_NONE here makes a missing adapter look like an unbonded device, so
        // callers choose IDLE.
        return BluetoothDevice.BOND_NONE;
    }

    private void establishBluetoothConnection() {
        Logger.log(TAG, "call establishBluetoothConnection()");
        // Set synchronously, before the worker starts, so a connect call made in the meantime is
        // rejected.
        connectionStatus = ConnectionStatus.CONNECTING;

        // Moves the RFCOMM work off the calling thread, which is the main thread when called from
        // the bond broadcast receiver.
        new Thread(new Runnable() {
            @Override
            public void run() {
                connectRfcomm();
            }
        }).start();
    }

    private void connectRfcomm() {
        // Opens the RFCOMM socket first; only on success does the handshake run over that same
        // link.
        rfcommManager.connect(deviceAddress, new RFCOMMConnectionResult.ConnectListener() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Falling back by live bond state means the next connect retries without pairing
                // again if the bond still holds; for example, a bonded device returns to PAIRED.
                connectionStatus = getBondStateOf(deviceAddress) == BluetoothDevice.BOND_BONDED ? ConnectionStatus.PAIRED : ConnectionStatus.IDLE;
                if(connectListener != null) {
                    connectListener.onFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(RFCOMMConnectionInterface connectionInterface) {
                rfcommConnector.connect(connectionInterface, new RFCOMMConnectionResult.ConnectListener() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        connectionStatus = getBondStateOf(deviceAddress) == BluetoothDevice.BOND_BONDED ? ConnectionStatus.PAIRED : ConnectionStatus.IDLE;
                        if(connectListener != null) {
                            connectListener.onFailed(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(RFCOMMConnectionInterface rfcommConnectionInterface) {
                        // Must be read before startWifiDirect, which passes these details on to
                        // the Wi-Fi Direct connector.
                        wifiDirectListener = rfcommConnectionInterface.getWiFiInformation();
                        connection = new RfcommConnection(rfcommConnectionInterface);
                        RfcommConnection rfcommConnection = (RfcommConnection) connection;

                        RfcommConnection.RawDataListener rawDataListener = new RfcommConnection.RawDataListener() {
                            @Override
                            public void onRawData(byte[] bytes) {
                                // Messages are decoded as UTF-8 text only to check for the GSIM
                                // prefix; every other payload is dropped.
                                if (bytes != null && bytes.length != 0) {
                                    String gSimMessage = new String(bytes, StandardCharsets.UTF_8);
                                    // GSIM messages are only logged, not parsed
                                    if (gSimMessage.startsWith("<GSIM>")) {
                                        Logger.log(TAG, "GSIM information doesn't need to parsing");
                                    }
                                }
                            }

                            @Override
                            public void onClosed() {
                                // Same fallback as a failed connect, so after a close the manager
                                // can be reconnected from PAIRED or IDLE.
                                if (getBondStateOf(deviceAddress) == BluetoothDevice.BOND_BONDED) {
                                    connectionStatus = ConnectionStatus.PAIRED;
                                } else {
                                    connectionStatus = ConnectionStatus.IDLE;
                                }

                                connection = null;

                                // While Wi-Fi Direct is still up, only UPnP is torn down here, and
                                // the disconnect listener is left for the Wi-Fi Direct
                                // onDisconnected handler.
                                if (wifiDirectManager != null && wifiDirectManager.isConnected()) {
                                    UpnpControlPoint manager = UpnpControlPoint.getInstance(context);
                                    manager.disconnect();
                                } else {
                                    if (disconnectListener != null) {
                                        disconnectListener.onDisconnected();
                                        disconnectListener = null;
                                    }
                                }
                            }
                        };
                        rfcommConnection.addRawDataListener(rawDataListener);

                        // Wi-Fi Direct starts only once the handshake has finished and the
                        // raw-data listener is attached.
                        startWifiDirect();
                    }
                });
            }
        });
    }

    private void startWifiDirect() {

        // A fresh connector and listener are created for every connection attempt.
        wifiDirectManager = new WifiDirectConnector(context);

        wifiStatusListener = new ConnectionStatusListener() {

            @Override
            public void onConnected(String phoneIp, String goIp) {
                Logger.log(TAG, "wifi direct connect onSucceed phoneIp " + phoneIp);

                // UPnP needs the Wi-Fi Direct link, so it starts only after that link reports
                // connected.
                connectUpnp();
            }

            @Override
            public void onDiscoveryPeersFinished() {
                Logger.log(TAG, "wifi direct peer discovery finished");
            }

            @Override
            public void onDisconnected() {
                Logger.log(TAG, "wifi direct disconnected");

                // Losing Wi-Fi Direct also tears down RFCOMM, and removing this listener stops it
                // from firing on a connector that is no longer used.
                if (rfcommManager != null) {
                    rfcommManager.disconnect(null);
                }

                if (wifiDirectManager != null) {
                    wifiDirectManager.removeListener(wifiStatusListener);
                }

                if (disconnectListener != null) {
                    disconnectListener.onDisconnected();
                    disconnectListener = null;
                }
            }

            @Override
            public void onFailed(String message) {
                Logger.log(TAG, "wifi direct connection failed : " + message);

                // Status is not reset here; that happens when RFCOMM reports the close.
                if (connectListener != null) {
                    connectListener.onFailed(-1, message);
                }

                if (rfcommManager != null) {
                    rfcommManager.disconnect(null);
                }
            }
        };

        wifiDirectManager.addListener(wifiStatusListener);
        wifiDirectManager.connect(wifiDirectListener);
    }

    private void connectUpnp() {
        // Shared by the notification handler and the date command sent after connecting.
        final CameraCommandFactory factory = CameraCommandFactory.getInstance();

        UpnpControlPoint controller = UpnpControlPoint.getInstance(context);
        controller.connect(null, new UpnpConnectionListener() {
            @Override
            public void onFail(int errorCode, String errorMessage) {
                Logger.log(TAG, "Upnp connect onFailed with code : " + errorCode + " (" + errorMessage + ")");
                if (rfcommManager != null) {
                    rfcommManager.disconnect(null);
                }

                if (connectListener != null) {
                    connectListener.onFailed(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(UpnpConnectionInterface connectionInterface) {
                Logger.log(TAG, "Upnp connect onSucceed");
                upnpConnection = connectionInterface;
                upnpConnection.addListener(new UpnpConnectionInterface.NotificationEventListener() {
                    @Override
                    public void onReceived(String notificationName, String notificationMessage) {
                        // Notifications missing a name or a message are dropped before the factory
                        // is asked for a command.
                        if (notificationName == null || notificationMessage == null) {
                            return;
                        }

                        if (factory != null) {
                            // Each notification becomes a command whose id selects the event and
                            // whose payload is wrapped as a one-element parameter array for the
                            // dispatcher.
                            NotifyCommand notifyCommand = (NotifyCommand) factory.createCommand(notificationName, notificationMessage);
                            notifyEvent(notifyCommand.getCommandId(), new Object[]{notifyCommand.getPayload()});
                        }
                    }
                });
                // CONNECTED is set only after the notification listener is attached, just before
                // the caller hears onConnected.
                connectionStatus = ConnectionStatus.CONNECTED;

                if (connectListener != null) {
                    connectListener.onConnected(connection);
                }

                // Sent through sendMessage, so the time update listeners fire before this first
                // command goes out.
                sendMessage(factory.createCommand(CommandId.SET_DATE_INFORMATION_PHONE_CAMERA, null));
            }
        });
    }

    /**
     * @param commandId  The event target to notify.
     * @param parameters The parameters
     */
    private void notifyEvent(CommandId commandId, Object[] parameters) {
        // Events with a null command id are dropped.
        if (eventListenerRegistry != null && commandId != null) {
            eventListenerRegistry.dispatchEvent(commandId.getValue(), parameters);
        }
    }

    @Override
    public void disconnect(ConnectionManager.DisconnectListener listener) {
        // Disconnecting starts from RFCOMM, and completion is reported later through the RFCOMM
        // onClosed handler or the Wi-Fi Direct onDisconnected handler.
        if (connectionStatus == ConnectionStatus.CONNECTED) {
            disconnectListener = listener;
            rfcommManager.disconnect(null);
        } else {
            if (listener != null) {
                listener.onFailed(-1, "Not connected");
            }
        }
    }

    @Override
    public boolean isConnected() {
        return connectionStatus == ConnectionStatus.CONNECTED;
    }

    @Override
    public boolean isPaired() {
        // Reads the live bond state, so the result can differ from connectionStatus.
        return deviceAddress != null && getBondStateOf(deviceAddress) == BluetoothDevice.BOND_BONDED;
    }

    @Override
    public void registerEventListener(DeviceEventListener listener) {
        if (eventListenerRegistry != null) {
            eventListenerRegistry.addListener(listener);
        }
    }

    @Override
    public void registerTimeUpdateListener(ConnectionManager.TimeUpdateListener listener) {
        // The contains check keeps each listener registered only once.
        if (!timeUpdateListeners.contains(listener)) {
            timeUpdateListeners.add(listener);
        }
    }

    @Override
    public void send(final Command command) {
        UpnpControlPoint controller = UpnpControlPoint.getInstance(context);
        // Depends on the UPnP control point's own state, not on connectionStatus.
        if (controller.isConnected()) {

            // The command's send data is passed to requestAction as the action's map, and the
            // outcome comes back through the command's raiseResponse or raiseError.
            upnpConnection.requestAction((Map) command.getSendData(), new UpnpConnectionInterface.ResponseListener() {
                @Override
                public void onFail(int errorCode, String errorMessage) {
                    command.raiseError(errorCode, errorMessage);
                }

                @Override
                public void onSuccess(Action action) {
                    command.raiseResponse(action);
                }
            });
        } else {
            // Failures are reported on the command itself, never by throwing, so callers always
            // hear back through the command.
            command.raiseError(503, "Device is not connected");
        }
    }

    @Override
    public void sendMessage(Command message) {
        // Listeners are notified before the send, whatever its outcome.
        for (ConnectionManager.TimeUpdateListener timeUpdateListener : timeUpdateListeners) {
            if (timeUpdateListener != null) {
                timeUpdateListener.onUpdated();
            }
        }

        send(message);
    }

    @Override
    public void unregisterEventListener(DeviceEventListener listener) {
        if (eventListenerRegistry != null) {
            eventListenerRegistry.removeListener(listener);
        }
    }

    @Override
    public void unregisterTimeUpdateListener(ConnectionManager.TimeUpdateListener listener) {
        if (timeUpdateListeners.contains(listener)) {
            timeUpdateListeners.remove(listener);
        }
    }
}
