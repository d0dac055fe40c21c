/*
 * Finds supported cameras over classic Bluetooth, either from the bonded list or by a live scan.
 * startDiscovery stores the listener, registers a broadcast receiver, and starts an adapter scan
 * if none is running. The receiver creates a fresh result list on the scan-started broadcast. On
 * each found broadcast it adds a new supported device and reports the whole list. On scan-finished
 * it drops the list, notifies the listener and unregisters itself. stopDiscovery only cancels the
 * scan, so that finished branch does the cleanup. A device counts as supported when its name
 * contains the GEAR_360 or GLOBE value of SupportDevice.
 */
package com.samsung.android.sdk.gear360.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;


public final class Discovery {

    public static final String TAG = "Discovery";

    public interface DiscoveryListener {
        void onDiscoveryStarted();

        void onAvailableDeviceChanged(List<DeviceInfo> availableDeviceList);

        void onDiscoveryStopped();
    }

    public DiscoveryListener mDiscoveryListener;

    public final Context mContext;
    public BroadcastReceiver mBluetoothDeviceDiscoveryReceiver;
    /**
     * Null outside a scan: it is created on the started broadcast and nulled on finished, so
     * devices found while it is null are dropped.
     */
    public ArrayList<DeviceInfo> mAvailableDeviceInfoList;

    public Discovery(final Context context) {
        mContext = context;
    }

    /**
     * Returns true only when the device was actually added, which gates the listener callback; a
     * null list or an entry with the same name and address gives false.
     */
    private boolean addAvailableDeviceInfo(final DeviceInfo newDeviceInfo) {
        if (mAvailableDeviceInfoList == null || newDeviceInfo == null) {
            return false;
        }
        
        for (final DeviceInfo x : mAvailableDeviceInfoList) {
            if (x != null && x.getName().equals(newDeviceInfo.getName()) && x.getAddress().equals(newDeviceInfo.getAddress())) {
                return false;
            }
        }

        mAvailableDeviceInfoList.add(newDeviceInfo);
        return true;
    }
    
    /**
     * The OR is parenthesized, so a null name yields false without calling contains.
     */
    private boolean isSupportedDevice(final String name) {
        return (name != null) && (name.contains(SupportDevice.GEAR_360.getValue())
                || name.contains(SupportDevice.GLOBE.getValue()));
    }



    private void registerBluetoothDeviceDiscoveryReceiver() {
        // Drops any earlier receiver first, so calling startDiscovery twice does not leave two
        // receivers registered.
        unregisterBluetoothDeviceDiscoveryReceiver();

        final IntentFilter bluetoothDeviceDiscoveryFilter = new IntentFilter();
        bluetoothDeviceDiscoveryFilter.addAction(BluetoothDevice.ACTION_FOUND);
        bluetoothDeviceDiscoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        bluetoothDeviceDiscoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        mBluetoothDeviceDiscoveryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                Logger.log(TAG, "mBluetoothDeviceDiscoveryReceiver.onReceive(). action = " + intent.getAction());
                switch (intent.getAction()) {
                    case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                        mAvailableDeviceInfoList = new ArrayList<DeviceInfo>();

                        if (mDiscoveryListener != null) {
                            mDiscoveryListener.onDiscoveryStarted();
                        }
                        break;

                    case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                        // The list handed to the listener earlier is released here; a listener
                        // must copy it if it needs the entries after the scan ends.
                        mAvailableDeviceInfoList = null;

                        if (mDiscoveryListener != null) {
                            mDiscoveryListener.onDiscoveryStopped();
                        }

                        // The receiver removes itself once a scan ends, so a later scan needs
                        // another startDiscovery call.
                        unregisterBluetoothDeviceDiscoveryReceiver();
                        break;

                    case BluetoothDevice.ACTION_FOUND:
                        final BluetoothDevice foundDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                        if (foundDevice == null) {
                            break;
                        }

                        Logger.log(TAG, "foundDevice name = " + foundDevice.getName() + ", address = "
                                + foundDevice.getAddress());

                        // Devices with an unsupported or null name are skipped without any
                        // callback.
                        if (!isSupportedDevice(foundDevice.getName())) {
                            break;
                        }

                        final DeviceInfo newDeviceInfo = new DeviceInfo(foundDevice.getName(), foundDevice.getAddress());
                        if (addAvailableDeviceInfo(newDeviceInfo)) {
                            if (mDiscoveryListener != null) {
                                // Passes the live list, not a copy; later finds append to this
                                // same object until the next started broadcast replaces it.
                                mDiscoveryListener.onAvailableDeviceChanged(mAvailableDeviceInfoList);
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        };

        // With a null context the receiver is built but never registered, so the listener gets no
        // callbacks even if a scan runs.
        if (mContext != null) {
            mContext.registerReceiver(mBluetoothDeviceDiscoveryReceiver, bluetoothDeviceDiscoveryFilter);
        }
    }

    private void unregisterBluetoothDeviceDiscoveryReceiver() {
        if (mContext != null && mBluetoothDeviceDiscoveryReceiver != null) {
            mContext.unregisterReceiver(mBluetoothDeviceDiscoveryReceiver);
            mBluetoothDeviceDiscoveryReceiver = null;
        }
    }
    
    /**
     * Synchronous and needs no listener; it returns an empty list when there is no adapter or no
     * supported bonded device.
     */
    public final List<DeviceInfo> getPairedDeviceInfoList() {
        Logger.log(TAG, "getPairedDeviceInfoList()");
        final ArrayList<DeviceInfo> deviceInfoList = new ArrayList<DeviceInfo>();
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            final Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
            if (pairedDevices != null) {
                for (final BluetoothDevice pairedDevice : pairedDevices) {
                    if (isSupportedDevice(pairedDevice.getName())) {
                        deviceInfoList.add(new DeviceInfo(pairedDevice.getName(), pairedDevice.getAddress()));
                    }
                }
            }
        }
        return deviceInfoList;
    }

    public final void startDiscovery(final DiscoveryListener discoveryListener) {
        Logger.log(TAG, "startDiscovery()");
        mDiscoveryListener = discoveryListener;
        
        registerBluetoothDeviceDiscoveryReceiver();
        
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // If a scan is already running, none is started and no started broadcast reaches the new
        // receiver, so finds are kept only if a list from an earlier start still exists.
        if (adapter != null && !adapter.isDiscovering()) {
            adapter.startDiscovery();
        }
    }

    /**
     * If no scan is running, nothing is cancelled, and the receiver registered by startDiscovery
     * stays registered.
     */
    public final void stopDiscovery() {
        Logger.log(TAG, "stopDiscovery()");
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        }
    }
}
