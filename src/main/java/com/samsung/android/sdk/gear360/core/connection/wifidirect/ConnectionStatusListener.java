package com.samsung.android.sdk.gear360.core.connection.wifidirect;

/**
 * Listener interface for listening to WiFi Direct connection events.
 */
public interface ConnectionStatusListener {
    /**
     * Notifies that WiFi Direct peer discovery has finished.
     */
    void onDiscoveryPeersFinished();

    /**
     * Notifies a successful WiFi Direct connection with provided network information.
     *
     * @param ssid          SSID of provided network
     * @param networkKey    password of provided network
     */
    void onConnected(String ssid, String networkKey);

    /**
     * Notifies a WiFi Direct disconnection event.
     */
    void onDisconnected();

    /**
     * Notifies a failed operation.
     *
     * @param properties    information that represents why operation has failed
     */
    void onFailed(String properties);
}
