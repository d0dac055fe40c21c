package com.brivolin.app.activity.insta360_one_x;

import static com.brivolin.app.services.ServiceJobs.started;
import static com.brivolin.app.services.ServiceJobs.queued;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.demoUser;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import app.camera.common.CameraHosts;
import app.camera.core.CameraController;
import app.panorama.model5.PendingDownload;
import com.afollestad.materialdialogs.DialogAction;
import com.brivolin.app.activity.insta360_one_x.camera.Insta360OneXCameraActivity;
import com.brivolin.app.activity.insta360_one_x.connection.Insta360OneXConnectionActivity;
import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProImageVisualizerActivity;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.brivolin.stub.camera.CameraServer;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWifiInfo;
import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;

/**
 * The Insta360 ONE X from its screens, against the stand-in camera on loopback. Its live session (connect
 * over the camera's Wi-Fi, the preview stream) goes through the SDK's native OneDriver, which is not here:
 * the connection screen asks the controller to open the session and stops there; shooting, the gallery
 * and the import queue run over the camera's HTTP commands in Java. Nothing in the app starts the
 * connection screen (its caller is not in the tree): the test starts it with its extra tourId.
 */
@RunWith(RobolectricTestRunner.class)
public class Insta360OneXScreensTest {
  private final Properties saved = (Properties) System.getProperties().clone();
  private CameraServer camera;

  /** The app reads the camera's address at its first camera call, after this. */
  @Before public void startCamera() throws Exception {
    camera = new CameraServer(CameraServer.Kind.ONE_X, 0, 0);
    camera.start();
    camera.pointAppAtThis();
  }

  @After public void stopCamera() {
    camera.stop();
    System.setProperties(saved);
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  @Test
  public void joinTheCameraWifiAndOpenItsSession() throws Exception {
    shadowOf(app()).grantPermissions(Manifest.permission.CHANGE_NETWORK_STATE);
    WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    wifi.setWifiEnabled(true);
    WifiInfo joined = ShadowWifiInfo.newInstance();
    shadowOf(joined).setSupplicantState(SupplicantState.COMPLETED);
    shadowOf(wifi).setConnectionInfo(joined);
    Insta360OneXConnectionActivity screen = Robolectric.buildActivity(Insta360OneXConnectionActivity.class,
        ViewSelectedTourActivityTest.addFrom(7L, R.string.insta360_one_x_title)).setup().get();
    assertEquals(View.VISIBLE, screen.progressBar.getVisibility());

    ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(1));
    // the controller opens its session over the camera's access point, through the native OneDriver,
    // which is not here: nothing answers, and after the open timeout the screen shows the camera offline
    until(() -> CameraController.getInstance().getCameraStatus() == CameraController.CameraStatus.OPENING);
    assertEquals("http://" + CameraHosts.oneXHost() + ":", CameraController.getInstance().getBaseUrl());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CameraController.OPEN_TIMEOUT));
    until(() -> screen.snackbar != null && screen.snackbar.isShown());
    assertEquals(View.VISIBLE, screen.connectionChoice.getVisibility());
    assertEquals(View.GONE, screen.galleryCameraChoice.getVisibility());
    assertEquals(View.GONE, screen.progressBar.getVisibility());
  }

  @Test
  public void takeAPhotoPollUntilReadyAndQueueItForImport() throws Exception {
    demoUser();
    long tourId = tour("Camera walk", false, null).getId();
    Insta360OneXCameraActivity screen = Robolectric.buildActivity(Insta360OneXCameraActivity.class,
        new Intent().putExtra("tourId", tourId)).setup().get();

    screen.takePictureButton.performClick();
    // the camera answers "inProgress": the screen asks again two seconds later, then the picture is ready
    until(() -> screen.localPath != null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    until(() -> screen.previewDialog != null && screen.previewDialog.isShowing());
    assertEquals(CameraHosts.oneXUrl() + camera.fileNames().get(0), screen.fileUrl);

    assertEquals("Import", screen.previewDialog.getActionButton(DialogAction.POSITIVE).getText().toString());
    screen.previewDialog.getActionButton(DialogAction.POSITIVE).performClick();
    until(() -> started(ImageDownloaderService.class) != null);
    List<PendingDownload> pending = queued(3);
    assertEquals(1, pending.size());
    assertEquals("IMG_0001.jpg", pending.get(0).getPanoramaName());
    assertEquals(Long.valueOf(tourId), pending.get(0).getTourId());
  }

  @Test
  public void browseTheGalleryOpenAPictureAndQueueTheSelection() throws Exception {
    camera.takePicture();
    camera.takePicture();
    demoUser();
    long tourId = tour("Camera walk", false, null).getId();
    Insta360OneXGalleryActivity screen = Robolectric.buildActivity(Insta360OneXGalleryActivity.class,
        new Intent().putExtra("tourId", tourId)).setup().get();
    until(() -> screen.adapter.getItemCount() == 2 && screen.adapter.items.get(1).getViewHolder() != null);
    assertEquals(View.GONE, screen.emptyView.getVisibility());

    // a tap opens the picture from the camera's file address
    screen.adapter.items.get(0).getViewHolder().getCard().performClick();
    Intent viewer = shadowOf(screen).getNextStartedActivity();
    assertEquals(Insta360ProImageVisualizerActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals(CameraHosts.oneXUrl() + camera.fileNames().get(0), viewer.getStringExtra("fileUrl"));

    // a long press starts selecting; a tap selects the second
    screen.adapter.items.get(0).getViewHolder().getCard().performLongClick();
    assertEquals(View.VISIBLE, screen.importButton.getVisibility());
    until(() -> screen.adapter.items.get(1).getViewHolder().getListener() == Insta360OneXGalleryActivity.ViewMode.CHECK_LIST);
    screen.adapter.items.get(1).getViewHolder().getCard().performClick();
    screen.importButton.performClick();
    until(() -> started(ImageDownloaderService.class) != null);
    List<PendingDownload> pending = queued(3);
    assertEquals(2, pending.size());
    assertEquals(camera.fileNames().get(1), pending.get(1).getPanoramaPath());
    assertNotNull(pending.get(0).getTourId());
  }
}
