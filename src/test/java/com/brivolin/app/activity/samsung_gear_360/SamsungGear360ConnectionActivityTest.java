/*
 * Plays the whole Gear 360 link in one JVM. A Gear360Camera stub answers on the shadowed RFCOMM
 * socket's streams and runs a UPnP media server, whose SSDP address reaches the app through system
 * properties; the test itself raises the Wi-Fi P2P broadcast. connect() must run first in every
 * test: it resets static singletons, pairs the device, drives the connection screen to the camera
 * and gallery choice, and prepares storage and Fresco. The tests then cover the gallery, viewer
 * and downloader, shooting from the camera screen, and a copy the camera cuts off.
 * startedDownloader checks the queue each import leaves.
 */
package com.brivolin.app.activity.samsung_gear_360;

import static com.brivolin.app.services.ServiceJobs.queued;
import static com.brivolin.app.activity.insta360_pro.Insta360ProScreensTest.tourWithGroup;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static com.brivolin.app.activity.insta360_pro.Insta360ProScreensTest.assertLooksLike;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.layOut;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import app.api.ServiceLocator;
import app.gallery2.GalleryItem;
import app.panorama.data.ItemRepository;
import app.panorama.model5.PendingDownload;
import app.upnp.control.UpnpControlPoint;
import app.testsupport.FrescoForTests;
import app.panorama.model5.Panorama;
import com.brivolin.app.R;
import com.brivolin.app.activity.samsung_gear_360.camera.SamsungGear360CameraActivity;
import com.brivolin.app.activity.samsung_gear_360.connection.SamsungGear360ConnectionActivity;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360ViewSelectedImageActivity;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.brivolin.stub.camera.Gear360Camera;
import com.samsung.android.sdk.gear360.device.DeviceInfo;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import wifidirect.WifiDirectConnector;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;

/**
 * Gear 360 from its connection screen: the paired camera is listed, and a tap opens the RFCOMM
 * link, where the phone connects and has the camera start Wi-Fi Direct; the phone then looks for
 * the camera's Wi-Fi Direct group. Once the group forms (the test plays the phone's Wi-Fi P2P
 * framework, as the camera's peer discovery needs its vendor firmware) the phone finds the
 * camera's media server over UPnP and offers its camera and gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class SamsungGear360ConnectionActivityTest {
  /**
   * The application whose shadow grants permissions, records started services and lists registered
   * receivers.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The camera, screen and tour are set by connect() and used by the test that called it.
   */
  private Gear360Camera camera;
  private SamsungGear360ConnectionActivity screen;
  private long tourId;

  private void connect() throws Exception {
    // a new process: no SDK, camera or UPnP link kept from an earlier test
    ServiceLocator.accountService = null;
    UpnpControlPoint.instance = null;
    // The tour whose id the add sheet passes to the connection screen and that each queued
    // download must name.
    tourId = tourWithGroup();
    // Granted before the screen is built, since the bonded-device listing is asserted right after
    // setup.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    BluetoothDevice paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:01");
    shadowOf(paired).setName("Gear 360 (C0DE)");
    shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
    // The paired device is the only bonded one, so the screen's list has exactly one entry.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(paired)));
    // the camera answers on the RFCOMM socket the app opens to it
    BluetoothSocket link = paired.createRfcommSocketToServiceRecord(UUID.randomUUID());
    // In Robolectric's shadow socket, the output sink yields what the app writes, and the input
    // feeder supplies what the app reads.
    camera = new Gear360Camera("Gear 360 (C0DE)", shadowOf(link).getOutputStreamSink(), shadowOf(link).getInputStreamFeeder());
    camera.start();
    System.setProperty("camera.gear360.ssdp.host", "127.0.0.1");
    // startUpnp returns the port the media server's discovery listens on; it is given to the app
    // together with the loopback host.
    System.setProperty("camera.gear360.ssdp.port", String.valueOf(camera.startUpnp()));

    screen = Robolectric.buildActivity(SamsungGear360ConnectionActivity.class,
        ViewSelectedTourActivityTest.addFrom(tourId, R.string.samsung_gear_360_title)).setup().get();
    assertEquals(1, screen.adapter.getCount());
    assertEquals("00:11:22:33:44:01", ((DeviceInfo) screen.adapter.getItem(0)).getAddress());

    ListView devices = screen.findViewById(R.id.lv_devices);
    // Clicks position 0 with no view and an id of 0, which is enough to pick the only device.
    devices.performItemClick(null, 0, 0);
    assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
    // Waits for both requests and for the P2P receiver, because the receiver is what the broadcast
    // below must reach.
    until(() -> camera.requests().size() == 2 && wifiDirectReceiver(app) != null);
    // The camera saw the connect request from the SDK's app id first, then the request to activate
    // UPnP.
    assertEquals("connect_req", camera.requests().get(0).get("msgId").getAsString());
    assertEquals("com.samsung.android.sdk.gear360", camera.requests().get(0).get("appId").getAsString());
    assertEquals("activate_upnp_req", camera.requests().get(1).get("msgId").getAsString());

    // the phone's Wi-Fi P2P framework: the camera's group has formed, its owner on loopback
    WifiDirectConnector connector = wifiDirectReceiver(app);
    WifiP2pInfo group = new WifiP2pInfo();
    group.groupFormed = true;
    group.groupOwnerAddress = InetAddress.getLoopbackAddress();
    // Sets what the shadowed manager reports as connection info on the connector's channel: a
    // formed group whose owner is on loopback.
    shadowOf(connector.manager).setConnectionInfo(connector.channel, group);
    // A connected NetworkInfo in the broadcast leads the connector to read that connection info.
    app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO,
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
    until(() -> screen.galleryCameraChoice.getVisibility() == View.VISIBLE);
    // After the group forms, the first UPnP action the camera receives is X_SetSDKSupport.
    assertEquals("X_SetSDKSupport", camera.actions().get(0));
    assertEquals(View.GONE, screen.progressBar.getVisibility());
    // room on the phone for the pictures it copies
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    FrescoForTests.initialize(app);
  }

  @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)  // Fresco shows a picture once its view is drawn visible
  public void connectBrowseViewAndImportIntoTheTour() throws Exception {
    connect();
    // the gallery lists the camera's pictures, newest first
    screen.findViewById(R.id.btn_insta360_gallery).performClick();
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(SamsungGear360GalleryActivity.class.getName(), next.getComponent().getClassName());
    SamsungGear360GalleryActivity gallery = Robolectric.buildActivity(SamsungGear360GalleryActivity.class, next).setup().get();
    // its cells show the thumbnails, small copies of the pictures (they share the image cache's keys with the picture viewer)
    until(() -> gallery.items.size() == 2 && gallery.items.get(0).getViewHolder() != null && gallery.progressBar.getVisibility() == View.GONE);
    for (int i = 0; i < 2; i++) {
      GalleryItem cell = gallery.items.get(i);
      // For i = 0 and 1 the format gives SAM_0002.JPG and then SAM_0001.JPG: the newest picture
      // comes first.
      assertEquals(String.format("SAM_%04d.JPG", 2 - i), cell.getFile().getInformation().getTitle());
      until(() -> {
        // Lays out the decor view on every poll so the Fresco view is drawn and can receive its
        // image.
        layOut(gallery.getWindow().getDecorView());
        return cell.getViewHolder().getThumbnail().getSimpleDraweeView().getHierarchy().hasImage();
      });
      assertTrue(cell.getViewHolder().getThumbnail().getSimpleDraweeView().getHierarchy().hasImage());
      // The cell's thumbnail bytes must look like camera picture 2 - i.
      assertLooksLike(cell.getFile().getThumbnailBytes(), camera.picture(2 - i));
    }

    // a tap shows the picture's screennail
    gallery.items.get(0).getViewHolder().getCard().performClick();
    Intent view = shadowOf(gallery).getNextStartedActivity();
    // The extra carries the first cell's id, the same id that is queued first below.
    assertEquals("1$2", view.getStringExtra("sId"));
    SamsungGear360ViewSelectedImageActivity picture = Robolectric.buildActivity(SamsungGear360ViewSelectedImageActivity.class, view).setup().get();
    until(() -> picture.imageView.getDrawable() != null);
    assertEquals(View.INVISIBLE, picture.progressBar.getVisibility());
    // The viewer's bitmap is 512 pixels wide.
    assertEquals(512, ((BitmapDrawable) picture.imageView.getDrawable()).getBitmap().getWidth());

    // a long press selects the first, a tap the second; importing queues both for the tour and starts the downloader
    gallery.items.get(0).getViewHolder().getCard().performLongClick();
    layOut(gallery.getWindow().getDecorView());  // rebound for selecting
    gallery.items.get(1).getViewHolder().getCard().performClick();
    gallery.importButton.performClick();
    // The ids are expected in selection order: the long-pressed first cell, then the tapped
    // second.
    Intent download = startedDownloader("1$2", "1$1");

    // the downloader copies each from the camera's media server into a panorama of the tour
    ImageDownloaderService downloads = Robolectric.buildService(ImageDownloaderService.class, download).create().startCommand(0, 1).get();
    for (int i = 0; i < 6 && !shadowOf(downloads).isStoppedBySelf(); i++) until(() -> shadowOf(downloads).isStoppedBySelf());
    // The downloader finished both copies without flagging a crash.
    assertFalse(downloads.crashed);
    List<Panorama> panoramas = offMain(() -> ItemRepository.getDao(downloads.downloader.tourRepository.getRepository()).getTourPanoramaList(tourId));
    assertEquals(2, panoramas.size());
    for (Panorama panorama : panoramas) {
      // Maps each panorama back to its picture by description; any name other than SAM_0002.JPG is
      // taken as picture 1.
      int number = panorama.getDescription().equals("SAM_0002.JPG") ? 2 : 1;
      // Compares the stored panorama.jpg byte for byte with the camera's picture.
      assertArrayEquals(panorama.getDescription(), camera.picture(number), Files.readAllBytes(new File(panorama.getFolder(), "panorama.jpg").toPath()));
      assertTrue(new File(panorama.getFolder(), "thumbnail").length() > 0);
    }
    // The two panoramas came from different pictures.
    assertNotEquals(panoramas.get(0).getDescription(), panoramas.get(1).getDescription());
  }

  @Test
  public void takeAPictureAndQueueItForTheTour() throws Exception {
    connect();
    screen.findViewById(R.id.btn_insta360_camera).performClick();
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(SamsungGear360CameraActivity.class.getName(), next.getComponent().getClassName());
    SamsungGear360CameraActivity shooting = Robolectric.buildActivity(SamsungGear360CameraActivity.class, next).setup().get();

    // the camera shoots; its newest file is shown with its thumbnail and can be imported
    shooting.takePictureButton.performClick();
    // The shutter button stays disabled while the shot is running.
    assertFalse(shooting.takePictureButton.isEnabled());
    until(() -> shooting.importButton.getVisibility() == View.VISIBLE);
    assertTrue(camera.actions().contains("X_ShotOnly"));
    // After the two existing pictures, the new shot is the third file.
    assertEquals("SAM_0003.JPG", shooting.lastPicture.getFile().getInformation().getTitle());
    // The shown thumbnail is 160 pixels wide.
    assertEquals(160, ((BitmapDrawable) shooting.pictureView.getDrawable()).getBitmap().getWidth());

    shooting.importButton.performClick();
    // Only the new shot's id is queued.
    startedDownloader("1$3");
  }

  @Test
  public void aCopyCutOffMidwayEndsTheImport() throws Exception {
    connect();
    // From here on the stub cuts off each picture copy part way through.
    camera.dropPictures = true;
    screen.findViewById(R.id.btn_insta360_gallery).performClick();
    SamsungGear360GalleryActivity gallery = Robolectric.buildActivity(SamsungGear360GalleryActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    until(() -> gallery.items.size() == 2 && gallery.items.get(0).getViewHolder() != null && gallery.progressBar.getVisibility() == View.GONE);
    // The long press selects only the first picture.
    gallery.items.get(0).getViewHolder().getCard().performLongClick();
    gallery.importButton.performClick();
    // the downloader hears of the failed copy and stops with its error notice
    ImageDownloaderService downloads = Robolectric.buildService(ImageDownloaderService.class, startedDownloader("1$2")).create().startCommand(0, 1).get();
    for (int i = 0; i < 6 && !shadowOf(downloads).isStoppedBySelf(); i++) until(() -> shadowOf(downloads).isStoppedBySelf());
    // The cut-off copy leaves the downloader stopped with its crashed flag set.
    assertTrue(downloads.crashed);
  }

  /** The downloader the screen started, once the pictures are queued for the tour (source 1, the Gear 360). */
  private Intent startedDownloader(String... fileIds) throws Exception {
    // Waits for the service start that the import triggers, then checks the queue it left.
    until(() -> shadowOf(app).peekNextStartedService() != null);
    Intent download = shadowOf(app).getNextStartedService();
    assertEquals(ImageDownloaderService.class.getName(), download.getComponent().getClassName());
    List<PendingDownload> queued = queued(1);
    // The queue must hold exactly these ids, in this order, each for this tour.
    assertEquals(fileIds.length, queued.size());
    for (int i = 0; i < fileIds.length; i++) {
      assertEquals(Long.valueOf(tourId), queued.get(i).getTourId());
      assertEquals(fileIds[i], queued.get(i).getPanoramaPath());
    }
    return download;
  }

  /**
   * Returns the receiver registered for peer changes, which is the connector. It is null until the
   * app registers it, which connect() waits for.
   */
  private static WifiDirectConnector wifiDirectReceiver(Application app) {
    for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
      if (wrapper.getIntentFilter().hasAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)) {
        return (WifiDirectConnector) wrapper.getBroadcastReceiver();
      }
    }
    return null;
  }
}
