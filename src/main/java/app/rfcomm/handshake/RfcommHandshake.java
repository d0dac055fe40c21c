/*
 * Runs a two-step JSON handshake over an RFCOMMConnectionInterface. connect installs a listener
 * and sends a connect_req. The listener then routes each received packet by the shared state
 * field: a connect_resp moves state to STATE_CONNECTED and triggers an activate_upnp_req, and the
 * activate_upnp_resp ends the handshake. Device and remote details parsed from the two responses
 * are pushed into the connection through setters found by reflection. Error responses, disconnects
 * and error callbacks report failure to the ConnectListener, while success hands the connection
 * back with its listener cleared.
 */
package app.rfcomm.handshake;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.samsung.android.sdk.gear360.core.connection.rfcomm.RFCOMMConnectionInterface;
import com.samsung.android.sdk.gear360.core.connection.rfcomm.RFCOMMConnectionResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.rfcomm.model.DeviceInformation;
import app.rfcomm.model.RemoteInformation;
import app.camera.common.Logger;

public class RfcommHandshake {
    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "b";

    /**
     * Used only to reach the telephony service while building the activate request.
     */
    public Context context;
    /**
     * appId and version are sent unchanged in the connect request.
     */
    public String appId;
    public String version;
    /**
     * Decides how connect's listener handles each packet; it holds 0, which is not a
     * HandshakeState value, until connect first sets it.
     */
    public int state;

    public RfcommHandshake(Context context, String appId, String version) {
        this.context = context;
        this.appId = appId;
        this.version = version;
    }

    /**
     * Int constants for the state field; STATES lists all three values.
     */
    public static final class HandshakeState {
        /**
         * Handshake finished or failed
         */
        public static final int STATE_NONE = 1;

        /**
         * Connect request sent; waiting for the connect response
         */
        public static final int STATE_WAITING_ACTIVATE = 2;

        /**
         * Connect response received; waiting for the activate response
         */
        public static final int STATE_CONNECTED = 3;

        public static final int[] STATES = {STATE_NONE, STATE_WAITING_ACTIVATE, STATE_CONNECTED};

        /**
         * Protected constructor, since the class only holds constants.
         */
        protected HandshakeState() {
        }
    }

    /**
     * Finds the interface named wlan0, ignoring case, and formats its hardware address as
     * colon-separated two-digit uppercase hex, so the bytes 0x0A, 0xFF give 0A:FF. Returns an
     * empty string when no such interface exists, when its address is null, or when any exception
     * is thrown.
     */
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mData = networkInterface.getHardwareAddress();
                    if (mData == null) return "";
                    StringBuilder mBuilder = new StringBuilder();
                    for (byte mByte : mData) {
                        // %02X prints a byte as its unsigned value, so (byte) -1 gives FF.
                        mBuilder.append(String.format("%02X:", mByte));
                    }
                    // Drops the trailing colon; an empty address leaves the builder empty and
                    // yields an empty string.
                    if (mBuilder.length() > 0) {
                        mBuilder.deleteCharAt(mBuilder.length() - 1);
                    }
                    return mBuilder.toString();
                }
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
        return "";
    }

    /**
     * Replaces the connection's listener and sets state to STATE_WAITING_ACTIVATE before sending
     * connect_req with type 0x41. Because the listener is replaced, the connection must not rely
     * on an earlier listener while the handshake runs.
     */
    public final void connect(final RFCOMMConnectionInterface connectionInterface, final RFCOMMConnectionResult.ConnectListener listener) {
        state = HandshakeState.STATE_WAITING_ACTIVATE;
        connectionInterface.setListener(new RFCOMMConnectionInterface.Listener() {
            @Override
            public void onReceived(RFCOMMConnectionInterface source, byte type, byte[] packet) {
                Logger.info(TAG, "Callback - onReceived");
                // Packets that arrive while state is STATE_NONE, after success or failure, are
                // ignored.
                if (state == HandshakeState.STATE_WAITING_ACTIVATE) {
                    // After a valid connect_resp, handleConnectResponse has tried to store the
                    // device information through setDeviceInformation, so its sessionId is read
                    // back for the activate request sent with type 0x42. An empty session ID is
                    // used when the connection returns no device information.
                    if (handleConnectResponse(packet, source, listener)) {
                        // send request
                        connectionInterface.send((byte) 0x42, buildActivateUpnpRequest(connectionInterface.getDeviceInformation() != null? connectionInterface.getDeviceInformation().sessionId: ""));
                    }
                } else if (state == HandshakeState.STATE_CONNECTED) {
                    // The return value is ignored because success and failure are both reported to
                    // the listener inside.
                    handleActivateResponse(packet, source, listener);
                }
            }

            @Override
            public void onDisconnected(RFCOMMConnectionInterface connectionInterface) {
                Logger.info(TAG, "Callback - onDisconnected");
                // A disconnect at any stage reports -1 and then detaches this listener, so later
                // packets are not handled.
                if (listener != null) {
                    listener.onFail(-1, "Socket closed");
                }
                connectionInterface.setListener(null);
            }

            @Override
            public void onError(RFCOMMConnectionInterface connectionInterface, byte type, int code, String message) {
                Logger.info(TAG, "Callback - onError");
                // Errors are forwarded with their own code and message, and state and the listener
                // stay as they are.
                if (listener != null) {
                    listener.onFail(code, message);
                }
            }
        });
        // Sent only after setListener, so a fast connect_resp reaches the new listener.
        connectionInterface.send((byte) 0x41, buildConnectRequest());
    }

    /**
     * Builds the connect_req JSON and encodes it with the platform default charset through
     * getBytes().
     */
    private byte[] buildConnectRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgId", "connect_req");
            jsonObject.put("version", version);
            jsonObject.put("appId", appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString().getBytes();
    }

    /**
     * Parses the packet as UTF-8 JSON. A packet that fails to parse, or whose msgId is not
     * connect_resp, returns false and leaves state unchanged, so a later packet can still complete
     * this step. A connect_resp without a result object is a failure: its code (200 if absent) and
     * its message go to the listener, and state becomes STATE_NONE.
     */
    private boolean handleConnectResponse(byte[] packet,
                                                RFCOMMConnectionInterface connectionInterface,
                                                RFCOMMConnectionResult.ConnectListener listener) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new String(packet, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.info(TAG, (jsonObject == null)? "null" : jsonObject.toString());
        if (jsonObject != null && "connect_resp".equals(jsonObject.optString("msgId"))) {
            JSONObject result = jsonObject.optJSONObject("result");
            if (result == null) {
                int code = jsonObject.optInt("code", 200);
                String detail = jsonObject.optString("message");
                if (listener != null) {
                    listener.onFail(code, detail);
                }
                state = HandshakeState.STATE_NONE;
                return false;
            }

            // Missing fields become empty strings through optString.
            DeviceInformation deviceInformation = new DeviceInformation();
            deviceInformation.name = result.optString("name");
            deviceInformation.version = result.optString("version");
            deviceInformation.serialNumber = result.optString("serialNumber");
            deviceInformation.sessionId = result.optString("sessionId");

            try {
                // getDeclaredMethod searches only the runtime class itself, so the setter must be
                // declared there and not inherited. If it is missing or throws, the stack trace is
                // printed and the handshake still proceeds.
                Method method = connectionInterface.getClass().getDeclaredMethod("setDeviceInformation", DeviceInformation.class);
                if (null != method) {
                    method.setAccessible(true);
                    method.invoke(connectionInterface, deviceInformation);
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException methodException) {
                methodException.printStackTrace();
            }
            // Sets state to STATE_CONNECTED, which makes the comparison hold, so a parsed
            // connect_resp with a result always returns true.
            return (state = HandshakeState.STATE_CONNECTED) == HandshakeState.STATE_CONNECTED;

        }
        return false;
    }

    /**
     * Builds activate_upnp_req from the session ID, this device's wlan0 MAC address and a
     * negoChannel choice taken from the operator codes.
     */
    private byte[] buildActivateUpnpRequest(String sessionID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgId", "activate_upnp_req");
            jsonObject.put("sessionId", sessionID);
            jsonObject.put("mac", getWlanMacAddress());

            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = telephonyManager.getNetworkOperator();
            if ((networkOperator != null) && (networkOperator.length() >= 3)) {
                // Keeps the first three characters of the network operator.
                networkOperator = networkOperator.substring(0, 3);
            }
            String simOperator = telephonyManager.getSimOperator();
            if ((simOperator != null) && (simOperator.length() >= 3)) {
                // Keeps everything after the first three characters of the SIM operator; for
                // example, 12345 becomes 45.
                simOperator = simOperator.substring(3);
            }
            // Defaults to 5G-GO. It becomes 2.4G-GO only when the network operator prefix is 440,
            // the SIM suffix is one of the listed values, and the platform is older than Android N
            // (API 24).
            String negoChannel = "5G-GO";
            if ("440".equals(networkOperator)
                    && ("50".equals(simOperator)
                    || "51".equals(simOperator)
                    || "52".equals(simOperator)
                    || "53".equals(simOperator)
                    || "54".equals(simOperator)
                    || "70".equals(simOperator)
                    || "71".equals(simOperator)
                    || "72".equals(simOperator)
                    || "73".equals(simOperator)
                    || "74".equals(simOperator)
                    || "75".equals(simOperator)
                    || "76".equals(simOperator))) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    negoChannel = "2.4G-GO";
                }
            }
            jsonObject.put("negoChannel", negoChannel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString().getBytes();
    }

    /**
     * Mirrors handleConnectResponse for activate_upnp_resp. Other or unparsable packets return
     * false with state unchanged. A response without a result reports its code (default 200) and
     * message, then sets STATE_NONE.
     */
    private boolean handleActivateResponse(byte[] data,
                                                 RFCOMMConnectionInterface connectionInterface,
                                                 RFCOMMConnectionResult.ConnectListener listener) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.info(TAG, (jsonObject == null)? "null" : jsonObject.toString());
        if (jsonObject != null && "activate_upnp_resp".equals(jsonObject.optString("msgId"))) {
            JSONObject result = jsonObject.optJSONObject("result");
            if (result == null) {
                int code = jsonObject.optInt("code", 200);
                String detail = jsonObject.optString("message");
                if (listener != null) {
                    listener.onFail(code, detail);
                }

                state = HandshakeState.STATE_NONE;
                return false;
            }

            RemoteInformation remoteInformation = new RemoteInformation();
            // channel defaults to 0, and mac and ssid default to empty strings, when absent.
            remoteInformation.channel = result.optInt("channel", 0);
            remoteInformation.mac = result.optString("mac");
            remoteInformation.ssid = result.optString("ssid");

            try {
                // Same reflective store as for the device information, here through
                // setRemoteInformation.
                Method method = connectionInterface.getClass().getDeclaredMethod("setRemoteInformation", RemoteInformation.class);
                if (null != method) {
                    method.setAccessible(true);
                    method.invoke(connectionInterface, remoteInformation);
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException methodException) {
                methodException.printStackTrace();
            }

            // The handshake ends here: STATE_NONE makes the listener ignore any further packets.
            state = HandshakeState.STATE_NONE;
            // The connection's listener is cleared before onSuccess only when a listener was
            // given, leaving the caller free to install its own; with a null listener, this
            // handshake listener stays attached.
            if (listener != null) {
                connectionInterface.setListener(null);
                listener.onSuccess(connectionInterface);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * These static helpers let callers outside the class read the tag and state, and run the
     * private parsing and building steps on an explicit instance.
     */
    public static String getTag() {
        return TAG;
    }

    public static int getState(RfcommHandshake handshake) {
        return handshake.state;
    }

    /**
     * Behaves as the private method does, including the changes it makes to that instance's state.
     */
    public static boolean handleConnectResponse(RfcommHandshake handshake, byte[] packet,
                                                RFCOMMConnectionInterface connectionInterface,
                                                RFCOMMConnectionResult.ConnectListener listener) {
        return handshake.handleConnectResponse(packet, connectionInterface, listener);
    }

    public static boolean handleActivateResponse(RfcommHandshake handshake, byte[] data,
                                                 RFCOMMConnectionInterface connectionInterface,
                                                 RFCOMMConnectionResult.ConnectListener listener) {
        return handshake.handleActivateResponse(data, connectionInterface, listener);
    }

    public static byte[] buildActivateRequest(RfcommHandshake handshake, String sessionId) {
        return handshake.buildActivateUpnpRequest(sessionId);
    }
}
