package com.brivolin.app.activity.samsung_gear_360;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pManager;
import android.view.View;
import android.widget.ListView;
import com.brivolin.app.R;
import com.brivolin.app.activity.samsung_gear_360.connection.SamsungGear360ConnectionActivity;
import com.brivolin.stub.camera.Gear360Camera;
import com.samsung.android.sdk.gear360.device.DeviceInfo;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Gear 360 from its connection screen: the paired camera is listed, and a tap opens the RFCOMM
 * link, where the phone connects and has the camera start Wi-Fi Direct; the phone then looks for
 * the camera's Wi-Fi Direct group.
 */
@RunWith(RobolectricTestRunner.class)
public class SamsungGear360ConnectionActivityTest {

  @Test
  public void listsThePairedCameraAndConnectsOverBluetooth() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    BluetoothDevice paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:01");
    shadowOf(paired).setName("Gear 360 (C0DE)");
    shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(paired)));
    // the camera answers on the RFCOMM socket the app opens to it
    BluetoothSocket link = paired.createRfcommSocketToServiceRecord(UUID.randomUUID());
    Gear360Camera camera = new Gear360Camera("Gear 360 (C0DE)", shadowOf(link).getOutputStreamSink(), shadowOf(link).getInputStreamFeeder());
    camera.start();

    SamsungGear360ConnectionActivity screen = Robolectric.buildActivity(SamsungGear360ConnectionActivity.class,
        new Intent(app, SamsungGear360ConnectionActivity.class).putExtra("tourId", 3L)).setup().get();
    assertEquals(1, screen.adapter.getCount());
    assertEquals("00:11:22:33:44:01", ((DeviceInfo) screen.adapter.getItem(0)).getAddress());

    ListView devices = screen.findViewById(R.id.lv_devices);
    devices.performItemClick(null, 0, 0);
    assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
    until(() -> camera.requests().size() == 2 && wifiDirectReceiver(app));
    assertEquals("connect_req", camera.requests().get(0).get("msgId").getAsString());
    assertEquals("com.samsung.android.sdk.gear360", camera.requests().get(0).get("appId").getAsString());
    assertEquals("activate_upnp_req", camera.requests().get(1).get("msgId").getAsString());
    assertTrue(wifiDirectReceiver(app));
  }

  private static boolean wifiDirectReceiver(Application app) {
    for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
      if (wrapper.getIntentFilter().hasAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)) {
        return true;
      }
    }
    return false;
  }
}
