/*
 * Drives Discovery against Robolectric's Bluetooth shadows. Paired devices are set on the shadow
 * adapter before Discovery is built, and scan results are fed by broadcasting the adapter's
 * intents on the application and draining the main looper. The listener records started and
 * stopped events and every list passed to onAvailableDeviceChanged, so the test sees both how
 * often the available list changed and what it held.
 */
package com.samsung.android.sdk.gear360.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Gear 360, first step of connecting as its connection screen does it: the paired cameras are
 * listed, and a Bluetooth scan reports each Gear 360 it finds once, and no other device.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
  private Application app;
  private BluetoothAdapter adapter;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Both Bluetooth permissions are granted up front so the adapter calls Discovery makes are
    // allowed.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    adapter = BluetoothAdapter.getDefaultAdapter();
  }

  /**
   * Gives the device for the address a name through the shadow; the names are all that set the
   * cameras apart from the headphones and the phone here.
   */
  private BluetoothDevice device(String address, String name) {
    BluetoothDevice device = adapter.getRemoteDevice(address);
    shadowOf(device).setName(name);
    return device;
  }

  /**
   * Flattens each DeviceInfo to "name address", such as "Gear 360 (C0DE) 00:11:22:33:44:03", so
   * whole lists compare with equals.
   */
  private static List<String> names(List<DeviceInfo> devices) {
    List<String> names = new ArrayList<>();
    for (DeviceInfo device : devices) {
      names.add(device.getName() + " " + device.getAddress());
    }
    return names;
  }

  /**
   * sendBroadcast only queues delivery on the main looper; idle() runs the receivers before the
   * next step, so each intent is handled in the order sent.
   */
  private void broadcast(Intent intent) {
    app.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void listsPairedCamerasAndReportsEachGear360TheScanFinds() {
    shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(
        device("00:11:22:33:44:01", "Gear 360 (8A2C)"), device("00:11:22:33:44:02", "Headphones"))));
    Discovery discovery = new Discovery(app);
    assertEquals(Arrays.asList("Gear 360 (8A2C) 00:11:22:33:44:01"), names(discovery.getPairedDeviceInfoList()));

    List<String> events = new ArrayList<>();
    List<List<String>> seen = new ArrayList<>();
    discovery.startDiscovery(new Discovery.DiscoveryListener() {
      @Override public void onDiscoveryStarted() { events.add("started"); }
      @Override public void onAvailableDeviceChanged(List<DeviceInfo> available) { seen.add(names(available)); }
      @Override public void onDiscoveryStopped() { events.add("stopped"); }
    });
    assertTrue(adapter.isDiscovering());

    broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
    BluetoothDevice camera = device("00:11:22:33:44:03", "Gear 360 (C0DE)");
    broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, camera));
    broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device("00:11:22:33:44:04", "Phone")));
    // The same camera found a second time, like the phone, must cause no callback: seen holds one
    // list with one device.
    broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, camera));
    assertEquals(Arrays.asList(Arrays.asList("Gear 360 (C0DE) 00:11:22:33:44:03")), seen);

    discovery.stopDiscovery();
    assertFalse(adapter.isDiscovering());
    broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    // Across the start and stop calls and both broadcasts, started and stopped are each reported
    // once, in that order.
    assertEquals(Arrays.asList("started", "stopped"), events);
  }
}
