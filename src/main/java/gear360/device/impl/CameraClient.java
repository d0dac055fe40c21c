/*
 * Creates a camera device by giving the base class a Bluetooth connection manager, built from this
 * device's context, name, IP address and Bluetooth address, together with the shared camera
 * command factory instance.
 */
package gear360.device.impl;

import android.content.Context;
import app.device.upnp.command.CameraCommandFactory;
import app.gear.connection.bluetooth.BluetoothConnectionManager;

public final class CameraClient extends AbstractDevice {
    public CameraClient(final Context context, final String deviceId,
            final String deviceName, final String deviceIpAddress, final String bluetoothAddress) {
        super(
                context,
                deviceId,
                deviceName,
                deviceIpAddress,
                bluetoothAddress,
                new BluetoothConnectionManager(context, deviceName, deviceIpAddress, bluetoothAddress),
                CameraCommandFactory.getInstance()
        );
    }
}
