/*
 * Defines what a connected camera device offers to callers: identity and status queries, and
 * accessors for its camera, file manager, video player and settings. Battery, storage, format and
 * reset requests return nothing directly and deliver their results through a ResponseListener.
 * Callers can register listeners for overheating, battery and connection-closed events, and can
 * remove them one at a time or all at once.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.device.camera.Camera;
import com.samsung.android.sdk.gear360.device.data.BatteryInformation;
import com.samsung.android.sdk.gear360.device.data.Reset;
import com.samsung.android.sdk.gear360.device.data.StorageInformation;

import java.util.List;

public interface Device {
    /**
     * Overheating callbacks: one for a warning and one for the device turning off.
     */
    public interface DeviceOverheatedEventListener {
        void onWarningMessageRaised();

        void onDeviceTurnedOff();
    }

    /**
     * Battery callbacks: one for a change in charging status and one for a change in level.
     */
    public interface BatteryEventListener {
        void onChargingStatusChanged(final BatteryInformation.BatteryStatus chargeStatus);

        void onBatteryLevelChanged(final int level);
    }

    public interface ConnectionStatusListener {
        void onClosed();

    }

    void addOverheatedEventListener(DeviceOverheatedEventListener listener);

    void addBatteryEventListener(BatteryEventListener listener);

    void addConnectionStatusListener(final ConnectionStatusListener listener);

    void removeAllEventListener();

    void removeOverheatedEventListener(DeviceOverheatedEventListener listener);

    void removeBatteryEventListener(final BatteryEventListener listener);

    void removeConnectionStatusListener(final ConnectionStatusListener listener);

    String getName();

    String getModelName();

    String getPairedAddress();

    Camera getCamera();

    FileManager getFileManager();

    VideoPlayer getVideoPlayer();

    Setting getSetting();

    String getSerialNumber();

    String getFirmwareVersion();

    boolean isPaired();

    boolean isConnected();

    void getBatteryInformation(final ResponseListener<BatteryInformation> listener);

    void getStorageInformation(final ResponseListener<StorageInformation> listener);

    void formatStorage(final ResponseListener<Void> listener);

    /**
     * The list of resets is delivered through the listener, and resetSettings takes one Reset
     * item.
     */
    void getSupportedResetList(ResponseListener<List<Reset>> listener);

    void resetSettings(ResponseListener<Void> listener, Reset item);
}
