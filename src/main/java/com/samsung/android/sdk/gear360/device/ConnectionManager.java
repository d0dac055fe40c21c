/*
 * Starts and ends connections to camera devices and reports each outcome through listeners the
 * caller supplies. connectDevice builds a CameraClient from a DeviceInfo and records its address
 * while the connect is in flight. The address is dropped when either callback fires, so a second
 * connect to the same address in the meantime is rejected as a duplicate. disconnectDevice first
 * checks that the device reports itself connected, then asks the client to disconnect and forwards
 * the result.
 */
package com.samsung.android.sdk.gear360.device;

import android.content.Context;

import com.samsung.android.sdk.gear360.ResponseListener;

import gear360.device.impl.CameraClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class ConnectionManager {

    public interface ConnectDeviceListener {
        void onConnected(final Device device);

        void onFailed(final ResponseListener.ErrorCode errorCode, final String errorLog);
    }

    public interface DisconnectDeviceListener {
        void onDisconnected();

        void onFailed(final ResponseListener.ErrorCode errorCode, final String errorLog);
    }

    public static final String TAG = "ConnectionManager";

    public final Context mContext;
    public final String mAppVersion = "";
    public final String mAppID = "com.samsung.android.sdk.gear360";
    /**
     * Addresses with a connect in progress, wrapped as a synchronized list so that each contains,
     * add and remove from requests and callbacks runs under one lock.
     */
    public List<String> mConnectingDevices;

    public ConnectionManager(final Context context) {
        mContext = context;
        mConnectingDevices = Collections.synchronizedList(new ArrayList<String>());
    }

    public final void connectDevice(final ConnectDeviceListener connectListener, final DeviceInfo deviceInfo) {
        // A null DeviceInfo returns at once without calling the listener, so the caller gets no
        // callback at all.
        if (deviceInfo == null) {
            return;
        }

        // An address already in the list gets REQUEST_DUPLICATE straight away, and no second
        // client is built for it.
        if (mConnectingDevices.contains(deviceInfo.getAddress())) {
            if (connectListener != null) {
                connectListener.onFailed(ResponseListener.ErrorCode.REQUEST_DUPLICATE, "Already connecting...");
            }

            return;
        }

        // An IllegalArgumentException from building or connecting the client is reported to the
        // listener as UNKNOWN, with the exception text as the log.
        try {
            final CameraClient handler = new CameraClient(mContext, deviceInfo.getName(),
                    deviceInfo.getAddress(), mAppID, mAppVersion);
            // The address is recorded only after the constructor returns, so a constructor that
            // throws leaves no entry behind.
            mConnectingDevices.add(deviceInfo.getAddress());
            handler.connect(new ResponseListener() {
                @Override
                public void onSucceed(Object t) {
                    if (connectListener != null) {
                        // The connected CameraClient itself is handed back as the Device, and the
                        // listener hears of it before the address is cleared.
                        connectListener.onConnected(handler);
                    }

                    mConnectingDevices.remove(deviceInfo.getAddress());
                }

                @Override
                public void onFailed(ErrorCode error, String msg) {
                    if (connectListener != null) {
                        connectListener.onFailed(error, msg);
                    }

                    mConnectingDevices.remove(deviceInfo.getAddress());
                }
            });
        } catch (final java.lang.IllegalArgumentException e)
        {
            if (connectListener != null) {
                connectListener.onFailed(ResponseListener.ErrorCode.UNKNOWN, e.toString());
            }
        }
    }

    /**
     * A null device returns without any callback.
     */
    public final void disconnectDevice(final DisconnectDeviceListener disconnectListener, final Device connectedDevice) {
        if (connectedDevice == null) {
            return;
        }

        // A device that reports itself not connected gets REQUEST_INVALID, and no disconnect is
        // sent.
        if (!connectedDevice.isConnected()) {
            if (disconnectListener != null) {
                disconnectListener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "Not connected...");
            }

            return;
        }

        // Only CameraClient devices are disconnected; any other Device type gets no callback at
        // all.
        if (connectedDevice instanceof CameraClient) {
            CameraClient handler = (CameraClient) connectedDevice;
            // The client's success or failure is forwarded unchanged to the caller's listener.
            handler.disconnect(new ResponseListener() {
                @Override
                public void onSucceed(Object t) {
                    if (disconnectListener != null) {
                        disconnectListener.onDisconnected();
                    }
                }

                @Override
                public void onFailed(ErrorCode error, String msg) {
                    if (disconnectListener != null) {
                        disconnectListener.onFailed(error, msg);
                    }
                }
            });
        }
    }
}
