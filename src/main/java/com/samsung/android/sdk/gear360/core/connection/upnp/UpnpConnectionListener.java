package com.samsung.android.sdk.gear360.core.connection.upnp;

/**
 * This interface contains callbacks for device discovery results.
 */
public interface UpnpConnectionListener {

    /**
     * Called when controlled device discovered successfully.
     *
     * @param upnpConnectionInterface UpnpConnectionInterface to make connection with Gear 360 Camera.
     */
    void onSuccess(UpnpConnectionInterface upnpConnectionInterface);

    /**
     * Called when controlled device is failed to be connected.
     *
     * @param errorCode error code
     * @param cause     cause to fail
     */
    void onFail(int errorCode, String cause);
}
