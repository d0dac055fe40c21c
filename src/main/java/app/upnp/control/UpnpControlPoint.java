/*
 * Process-wide CyberLink control point that finds a MediaServer device, subscribes to its
 * ContentDirectory service and hands callers an UpnpConnection to it. connect registers this
 * object for device, notify, search and parser callbacks, builds a user-agent string and starts
 * discovery through ControlPointStarter on a background thread. When deviceAdded sees the first
 * matching device, it creates and starts the connection and then sends the SDK-support action.
 * Success passes the connection to the listener; failure disconnects first and then reports the
 * error. disconnect is reached from the caller, from a device removal, from a parser error or from
 * that failed action. It unregisters the callbacks, stops the control point on another thread and
 * discards the connection.
 */
package app.upnp.control;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.samsung.android.sdk.gear360.core.connection.upnp.ActionType;
import com.samsung.android.sdk.gear360.core.connection.upnp.UpnpConnectionInterface;
import com.samsung.android.sdk.gear360.core.connection.upnp.UpnpConnectionListener;

import java.util.HashMap;

import app.camera.common.Logger;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.ServiceList;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.device.NotifyListener;
import org.cybergarage.upnp.device.SearchResponseListener;
import org.cybergarage.upnp.ssdp.SSDP;
import org.cybergarage.upnp.ssdp.SSDPPacket;
import org.cybergarage.util.Debug;
import org.cybergarage.xml.ParserException;
import org.cybergarage.xml.ParserExceptionListener;

public class UpnpControlPoint extends ControlPoint implements DeviceChangeListener,
        NotifyListener, SearchResponseListener, ParserExceptionListener {
    public static final String TAG = "d";
    /**
     * True only on "eng" builds; the constructor then switches on the library's debug output.
     */
    public static final boolean DEBUG = Build.TYPE.equals("eng");
    public static UpnpControlPoint instance = null;

    public UpnpConnection connection;
    public UpnpConnectionListener listener;
    public boolean started;
    public Context context;

    /**
     * Synchronized, so concurrent first calls still create a single instance; the Context of any
     * later call is ignored.
     */
    public synchronized static UpnpControlPoint getInstance(Context c) {
        if (instance != null)
            return instance;

        instance = new UpnpControlPoint(c);
        return instance;
    }

    public UpnpControlPoint(Context c) {
        context = c;

        if (DEBUG) {
            Debug.on();
        }
    }

    /**
     * Becomes true as soon as deviceAdded creates the connection, before the SDK-support action
     * has succeeded.
     */
    public final boolean isConnected() {
        return connection != null;
    }

    public final void connect(Placeholder uri, UpnpConnectionListener l) {
        Logger.i(TAG, "start connect");
        listener = l;

        // The callbacks are registered before the starter thread is launched, so discovery results
        // cannot arrive before this object listens for them.
        addDeviceChangeListener(this);
        addNotifyListener(this);
        addSearchResponseListener(this);
        addParserExceptionListener(this);

        // The identity is the phone number when a SIM is present, otherwise the lower-cased Wi-Fi
        // MAC. For example, with no SIM and no Wi-Fi connection info, the user agent becomes
        // "SEC_RVF_ML_UNKNOWN".
        String serailNumber = null;
        if (context != null) {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService("phone");
            int simStatus = tManager.getSimState();
            if (TelephonyManager.SIM_STATE_ABSENT != simStatus) {
                serailNumber = tManager.getLine1Number();
            }
            if (serailNumber == null || serailNumber.length() == 0) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo winfo = wifiManager.getConnectionInfo();
                if (winfo != null)
                    serailNumber = winfo.getMacAddress().toLowerCase();
            }
        }
        String userAgent = "SEC_RVF_ML_";

        if (serailNumber != null && serailNumber.length() != 0) {
            userAgent += serailNumber;
        } else {
            userAgent += "UNKNOWN";
        }
        String accessMethod = "sdk";
        Logger.d(TAG, "userAgent : " + userAgent + " accessMethod : " + accessMethod);

        // started is set right away, before the background start has finished or succeeded, so a
        // later disconnect treats a pending start as started.
        new Thread(new ControlPointStarter(this, userAgent, accessMethod, null)).start();
        SSDP.setSSDPPort(1900);
        started = true;
    }

    public final synchronized void disconnect() {
        // The early return means repeated calls, such as deviceRemoved after a failed action, only
        // log.
        if (started == false) {
            Logger.e(TAG, "Control point is not started");
            return;
        }

        Logger.i(TAG, "start disconnect");
        removeDeviceChangeListener(this);
        removeNotifyListener(this);
        removeSearchResponseListener(this);
        removeParserExceptionListener(this);

        // stop the control point off the calling thread
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        });
        // stop() runs asynchronously, so the connection cleanup below may finish before the
        // control point has stopped.
        thread.start();

        if (connection != null) {
            // The connection is unregistered from events before it is stopped, so no notification
            // reaches its cleared listener list.
            removeEventListener(connection);
            connection.stop();
            connection = null;
        }
        started = false;
    }

    @Override
    public void deviceAdded(Device dev) {
        Logger.d(TAG, "deviceAdded : " + dev.getFriendlyName());
        // Only the first accepted device is used; later devices are ignored while a connection
        // exists.
        if (isConnected())
            return;

        Logger.d(TAG, "device type : " + dev.getDeviceType());
        if (dev.getDeviceType().contains("MediaServer") == false)
            return;

        ServiceList services = dev.getServiceList();
        // Every service whose type contains "ContentDirectory" is subscribed.
        // UpnpConnection.loadActions, by contrast, reads actions only from the first service that
        // contains "service:ContentDirectory".
        for (int j = 0; j < services.size(); j++) {
            Logger.d(TAG, "service type : " + services.getService(j).getServiceType());
            if (services.getService(j).getServiceType().contains("ContentDirectory") == false) {
                continue;
            }
            Logger.i(TAG, "call subscribe");
            subscribe(services.getService(j));
        }

        connection = new UpnpConnection();
        connection.start(dev);
        addEventListener(connection);

        // requestAction removes the "ActionType" key, leaving SDKSupportValue=On as the only
        // argument sent.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ActionType", ActionType.SET_SDK_SUPPORT.getActionName());
        params.put("SDKSupportValue", "On");

        // These callbacks run on the connection's handler thread. onSuccess reads the connection
        // field when it fires. onFail disconnects before notifying, so the listener sees
        // isConnected() as false.
        connection.requestAction(params, new UpnpConnectionInterface.ResponseListener() {
            @Override
            public void onSuccess(Action action) {
                if (listener != null) {
                    listener.onSuccess(connection);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                disconnect();
                if (listener != null) {
                    listener.onFail(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void deviceNotifyReceived(SSDPPacket packet) {
        Logger.d(TAG, "deviceNotifyReceived : " + packet.toString());
    }

    @Override
    public void deviceRemoved(Device device) {
        Logger.d(TAG, "deviceRemoved : " + device.getFriendlyName());

        if (isConnected() == true) {
            disconnect();
        }
    }

    @Override
    public void deviceSearchResponseReceived(SSDPPacket packet) {
        Logger.d(TAG, "deviceSearchResponseReceived : " + packet.toString());
    }

    @Override
    public void occuredParserException(ParserException exception) {
        Logger.d(TAG, "occuredParserException : " + exception.toString());
        disconnect();
        if (listener != null) {
            listener.onFail(-1, "Connection is rejected");
        }
    }
}
