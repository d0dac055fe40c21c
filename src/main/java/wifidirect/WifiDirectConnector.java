/*
 * Drives a Wi-Fi Direct connection to one requested remote device and reports progress to
 * registered ConnectionStatusListener objects. connect() stores the request, registers this
 * receiver for four P2P broadcasts and starts peer discovery by reflection; a discovery success
 * sends READY. When a peers-changed broadcast lists a device whose address and name both match the
 * request, connectToDevice() issues the platform connect. A later connection-changed broadcast
 * flips the connected flag and, on connect, fetches group info to send CONNECTED. The fields
 * connected, connectionEstablished and connectedDevice are shared between the callbacks and gate
 * repeated attempts.
 */
package wifidirect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;

import com.samsung.android.sdk.gear360.core.connection.wifidirect.ConnectionStatusListener;

import app.rfcomm.model.RemoteInformation;
import app.camera.common.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WifiDirectConnector extends BroadcastReceiver {
    public static final String TAG = WifiDirectConnector.class.getSimpleName();
    public final Context context;
    /**
     * Kept free of duplicates by addListener and walked in insertion order by notifyListeners.
     */
    public List<ConnectionStatusListener> listeners;

    /**
     * Set when the platform accepts the connect and cleared to null when it rejects it; while
     * non-null, incoming peer lists are ignored.
     */
    public WifiP2pDevice connectedDevice;

    // operation state
    public WifiP2pManager manager;
    /**
     * Created anew on every connect() call, bound to the main looper, so the action and info
     * callbacks run on the main thread.
     */
    public WifiP2pManager.Channel channel;
    /**
     * Changed through updateConnected, which notifies on a drop, or through clearConnected, which
     * does not.
     */
    public boolean connected;
    /**
     * Set true when a matching peer is chosen. The only writes in this class set it true, so after
     * the first match later peer lists never start another connect on this instance.
     */
    public boolean connectionEstablished = false;
    /**
     * Fixed value sent as the second CONNECTED argument; nothing in this class reassigns it.
     */
    public String groupOwnerAddress = "192.168.49.10";
    /**
     * Holds the target device: its mac and ssid are matched against each peer's deviceAddress and
     * deviceName, and its channel is passed to discoverPeers.
     */
    public RemoteInformation request;

    /**
     * The context is kept for system-service lookups and for registering this receiver.
     */
    public WifiDirectConnector(Context context) {
        this.context = context;
        this.listeners = new ArrayList<>();
    }

    /************************************************************************
     *
     * Wi_Fi p2p group 연결, 해제 method
     *
     ***********************************************************************/

    public final void addListener(ConnectionStatusListener listener) {
        // Membership uses equals, so adding the same listener twice has no effect.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public final void removeListener(ConnectionStatusListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners are called in the order they were added, on the thread that raised the event.
     * FAILED reads args[0] and CONNECTED reads args[0] and args[1], so calls with fewer arguments
     * throw. BUSY is passed to onFailed in the same way as FAILED.
     */
    private void notifyListeners(ConnectionEvent event, String... args) {
        // DISCONNECTED and READY read no arguments, so they are sent with an empty array.
        for (ConnectionStatusListener listener : listeners) {
            if (event.equals(ConnectionEvent.FAILED) || event.equals(ConnectionEvent.BUSY)) {
                listener.onFailed(args[0]);
            } else if (event.equals(ConnectionEvent.CONNECTED)) {
                listener.onConnected(args[0], args[1]);
            } else if (event.equals(ConnectionEvent.DISCONNECTED)) {
                listener.onDisconnected();
            } else if (event.equals(ConnectionEvent.READY)) {
                listener.onDiscoveryPeersFinished();
            }
        }
    }

    /**
     * 전달받은 기기 정보로 discoverPeers()를 호출
     * Wi-Fi P2P 관련 intent에 대해 BroadcastReceiver를 등록.
     *
     * @param remoteInformation device info.
     */
    public final void connect(RemoteInformation remoteInformation) {
        Logger.debug(TAG, "connect request with channel.");
        // The manager is looked up again on every call, so state from an earlier connect is
        // replaced rather than reused.
        manager = (WifiP2pManager) context.getApplicationContext().getSystemService(Context.WIFI_P2P_SERVICE);
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);

        // The channel is initialized before the Wi-Fi check. With Wi-Fi off, FAILED is sent, and
        // the receiver is not registered and the request is not stored.
        channel = manager.initialize(context, Looper.getMainLooper(), null);

        if (!wifiManager.isWifiEnabled()) {
            Logger.error(TAG, "wifi is turned off");
            notifyListeners(ConnectionEvent.FAILED, "Wifi is off");
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);

        // Registration happens only here, and this class never unregisters the receiver.
        context.registerReceiver(this, filter);

        // Stored only after the Wi-Fi check passes; until then, peer lists skip matching because
        // getRequest returns null.
        this.request = remoteInformation;

        invokeDiscoverPeers(manager, channel, remoteInformation.channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                // Resets the flag directly, so a stale true from an earlier session clears without
                // sending DISCONNECTED before READY goes out.
                clearConnected(WifiDirectConnector.this, false);
                Logger.debug(getTag(), "wifi-direct discoverPeers succeed");
                WifiDirectConnector.dispatchEvent(WifiDirectConnector.this, ConnectionEvent.READY, new String[0]);
            }

            @Override
            public void onFailure(int reason) {
                Logger.debug(getTag(), "wifi-direct discoverPeers failed. reason : " + reason);
                // The numeric reason is only logged; listeners receive a fixed message.
                WifiDirectConnector.dispatchEvent(WifiDirectConnector.this, ConnectionEvent.FAILED, new String[]{"discoverPeers failed"});
            }
        });
    }

    /**
     * 인자가 3개인 discoverPeers method를 Reflection을 통해 invoke 한다.
     *
     * @param manager      WifiP2pManager
     * @param channel      WifiP2pManager에 연결된 channel
     * @param netId        discoverPeers에 전달할 값
     * @param listener     fail/success 를 받을 수 있는 listener
     */
    public static void invokeDiscoverPeers(WifiP2pManager manager, WifiP2pManager.Channel channel, int netId, WifiP2pManager.ActionListener listener) {

        //Reflection 하기 위해 WifiP2pManager의 모든 메소드를 찾는다
        Method[] methods = manager.getClass().getDeclaredMethods();

        // getDeclaredMethods lists only methods declared on the manager's runtime class. If no
        // three-parameter discoverPeers exists, nothing is invoked and the listener gets neither
        // callback.
        Logger.debug(TAG, "discoverPeers");
        for (Method method : methods) {
            if (method.getName().equals("discoverPeers")) {
                Class<?>[] parameterTypes = method.getParameterTypes();

                // desired: discoverPeers(Channel channel, int netId, ActionListener listener)
                if (parameterTypes.length == 3) {
                    try {
                        Logger.debug(TAG, "discoverPeers invoke");
                        method.invoke(manager, channel, netId, listener);
                    } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                        // Invocation errors are printed and swallowed, so listeners hear nothing
                        // and connect() still returns normally.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * set the group connected state.
     *
     * @param connected pass true to set connection is established.
     * @return return true if connected state is changed, false if not.
     */
    private boolean updateConnected(boolean connected) {
        Logger.info(TAG, "setIsConnected  old = " + this.connected + ", new = " + connected);
        if (this.connected != connected) {
            this.connected = connected;
            // Only a true-to-false change notifies. A false-to-true change is reported later as
            // CONNECTED, once onReceive has the connection info.
            if (!this.connected) {
                notifyListeners(ConnectionEvent.DISCONNECTED);
            }
            return true;
        }
        return false;
    }

    /**
     * discoverPeers로 찾은 device에 연결한다.
     *
     * @param connector 연결을 요청하는 connector
     * @param device    연결할 device
     */
    public static void connectToDevice(WifiDirectConnector connector, WifiP2pDevice device) {
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = device.deviceAddress;
        // Lies in the platform's 0–15 group-owner preference range, where higher values favor this
        // device becoming group owner.
        config.groupOwnerIntent = 7;
        // Push-button WPS setup, so no PIN is exchanged.
        config.wps.setup = WpsInfo.PBC;

        connector.manager.connect(connector.channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Logger.debug(getTag(), "Connection Success. WIFI_P2P_CONNECTION_CHANGED_ACTION will be called");
                // Recording the device makes later onPeersAvailable calls return early, which
                // prevents a second connect.
                setConnectedDevice(connector, device);
            }

            @Override
            public void onFailure(int reason) {
                Logger.error(getTag(), "Connection Failed : Reason = " + reason);
                // Clears the device, but connectionEstablished stays true, so later peer lists
                // still skip matching.
                setConnectedDevice(connector, null);
                // Reason 2 is WifiP2pManager.BUSY. It is sent as BUSY, which notifyListeners
                // passes to onFailed.
                if (reason == 2) {
                    dispatchEvent(connector, ConnectionEvent.BUSY, new String[]{"mWifiP2pManager.framework is busy "});
                } else {
                    dispatchEvent(connector, ConnectionEvent.FAILED, new String[]{"mWifiP2pManager.connect failed : " + reason});
                }
            }
        });
    }

    /**
     * Static entry point used by the anonymous callbacks; it forwards the event and arguments to
     * notifyListeners unchanged.
     */
    public static void dispatchEvent(WifiDirectConnector connector, ConnectionEvent event, String[] args) {
        connector.notifyListeners(event, args);
    }

    /**
     * @return return true if WiFi Direct is connected.
     */
    public final boolean isConnected() {
        return connected;
    }

    /*******************************************************
     *
     * broadcast receiver.
     *
     *******************************************************/

    /**
     * Wi-Fi P2p state 변화에 따른 방송 수신기
     *
     * @param context receiver가 실행되는 context
     * @param intent  pre defined wifi-direct related action
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            // Falls back to DISABLED when the extra is missing; the state is only logged and
            // changes no field.
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED);
            Logger.info(TAG, "P2P enabled status : " + state);
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            //WifiP2pDeviceList 형태로 자세한 정보가 data에 전달된다.
            if (manager != null) {
                // requestPeers answers asynchronously on the channel's looper with the full
                // current peer list.
                manager.requestPeers(channel, new WifiP2pManager.PeerListListener() {
                    @Override
                    public void onPeersAvailable(WifiP2pDeviceList wifiP2pDeviceList) {

                        if (getConnectedDevice(WifiDirectConnector.this) != null) {
                            return;
                        }

                        // Copies the platform collection into a list before looping over it.
                        List<WifiP2pDevice> refreshedPeers = new ArrayList<>(wifiP2pDeviceList.getDeviceList());
                        for (WifiP2pDevice device : refreshedPeers) {
                            Logger.debug(getTag(), "onPeersAvailable - " + device.deviceAddress + " [" + device.deviceName + "] ");

                            if (getRequest(WifiDirectConnector.this) != null) {
                                // A match needs both the MAC and the device name, compared
                                // case-insensitively. The flag is set before connecting, so peer
                                // lists arriving during the attempt do nothing, and break stops at
                                // the first match.
                                if (!WifiDirectConnector.isConnectionEstablished(WifiDirectConnector.this)
                                    && device.deviceAddress.equalsIgnoreCase(getRequest(WifiDirectConnector.this).mac) && device.deviceName.equalsIgnoreCase(getRequest(WifiDirectConnector.this).ssid)) {
                                    Logger.debug(getTag(), device.deviceAddress + device.deviceName + " Connecting");
                                    setConnectionEstablished(WifiDirectConnector.this, true);
                                    connectToDevice(WifiDirectConnector.this, device); //peer목록중에 원하는 device의 이름,macaddress가 있으면, connect()
                                    break;
                                }
                            }
                        }
                    }
                });
            }

        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
            // A broadcast without network info is ignored and the connected state is left
            // unchanged.
            if (networkInfo == null) {
                return;
            }

            // Acts only when the state actually changes, so repeated broadcasts with the same
            // state are ignored.
            if (updateConnected(networkInfo.isConnected())) {
                if (connected) {
                    // manager is used without a null check; it is set because the receiver is only
                    // registered inside connect().
                    manager.requestConnectionInfo(channel, new WifiP2pManager.ConnectionInfoListener() {
                        @Override
                        public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
                            Logger.debug(getTag(), "onConnectionInfoAvailable  info : " + wifiP2pInfo);
                            // The first argument is the group owner address reported by the
                            // platform; the second is the fixed groupOwnerAddress field.
                            String hostAddress = wifiP2pInfo.groupOwnerAddress.getHostAddress();
                            String groupOwnerAddress = getGroupOwnerAddress(WifiDirectConnector.this);
                            dispatchEvent(WifiDirectConnector.this, ConnectionEvent.CONNECTED, new String[]{hostAddress, groupOwnerAddress});
                        }
                    });
                }

            }
        } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);

            // This branch can only drop the state to false, never raise it; a device status other
            // than CONNECTED while connected triggers DISCONNECTED through updateConnected.
            if (connected && device.status != WifiP2pDevice.CONNECTED) {
                if (updateConnected(false)) {
                    Logger.info(TAG, "disconnect wifi direct");
                }
            }
        }
    }

    /**
     * FAILED and BUSY both reach onFailed and differ only in their message; READY maps to
     * onDiscoveryPeersFinished.
     */
    public enum ConnectionEvent {
        READY,
        CONNECTED,
        DISCONNECTED,
        FAILED, BUSY
    }

    public static String getTag() {
        return TAG;
    }

    public static WifiP2pDevice getConnectedDevice(WifiDirectConnector connector) {
        return connector.connectedDevice;
    }

    public static WifiP2pDevice setConnectedDevice(WifiDirectConnector connector, WifiP2pDevice device) {
        // Returns the same device so the call can be used as an expression.
        connector.connectedDevice = device;
        return device;
    }

    public static boolean isConnectionEstablished(WifiDirectConnector connector) {
        return connector.connectionEstablished;
    }

    // always marks the connection as established
    public static boolean setConnectionEstablished(WifiDirectConnector connector, boolean b) {
        // The argument b is not read.
        connector.connectionEstablished = true;
        return true;
    }

    public static RemoteInformation getRequest(WifiDirectConnector connector) {
        return connector.request;
    }

    public static String getGroupOwnerAddress(WifiDirectConnector connector) {
        return connector.groupOwnerAddress;
    }

    // always resets the connected state to false
    public static boolean clearConnected(WifiDirectConnector connector, boolean b) {
        // Writes the field directly, so unlike updateConnected no DISCONNECTED event is sent even
        // if it was true.
        connector.connected = false;
        return false;
    }
}
