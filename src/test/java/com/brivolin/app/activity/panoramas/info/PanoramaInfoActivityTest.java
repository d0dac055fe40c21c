/*
 * Drives the panorama info screen end to end under Robolectric, against the backend that
 * ViewTourListActivityTest starts once for the class. The single test stores a panorama whose JPEG
 * carries GPS tags and opens the info screen through the tour screen's info callback. It then
 * renames the panorama on the edit screen and takes the position from the file on the GPS screen.
 * Each hop reads the next started intent from the previous activity's shadow and builds the target
 * from it, so the steps must run in this order. The last checks read the panorama back from the
 * repository to show both edits were stored.
 */
package com.brivolin.app.activity.panoramas.info;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import app.callback.ResultCallback;
import app.footage.ExifGpsWriter;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** A panorama's info: its details shown, its name edited, its position taken from the GPS data in its file. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaInfoActivityTest {
  /**
   * Backend start and stop are delegated, so these screens talk to the same backend setup as the
   * tour list tests.
   */
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  @Test
  public void showEditAndPlaceByGps() throws Exception {
    // The demo user is set up before tour() creates the tour through the app.
    ViewTourListActivityTest.demoUser();
    Tour tour = tour("Old mill", false, null);
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    PanoramasGroup group = new PanoramasGroup();
    // createGroup reports through a callback and await blocks until it fires, so the group exists
    // before the panorama below names its id.
    await(cb -> app.appComponent.groups.getRepository().createGroup(group, tour.getId(), (ResultCallback) cb));
    File photo = File.createTempFile("gate", ".jpg");
    // The picture content is irrelevant; the file only has to be a valid JPEG so that the EXIF
    // writer below can add its tags to it.
    ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "jpg", photo);
    // 45.5 and 9.25 are the coordinates the final asserts expect back from the GPS screen, within
    // 1e-4.
    ExifGpsWriter.writeGpsAndTime(photo.getPath(), 45.5, 9.25, 120, 1_600_000_000_000L);
    Panorama panorama = new Panorama();
    panorama.setGroupId(group.getId());
    panorama.setDescription("Gate");
    panorama.setLocalFilePath(photo.getPath());
    // The insert runs on a worker thread that is joined at once, so the returned id is set on the
    // panorama before any screen or fetch uses it.
    Thread store = new Thread(() -> panorama.setId(app.appComponent.panoramas.getItemStore().insertItem(panorama)));
    store.start();
    store.join();

    ViewSelectedTourActivity tourScreen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tour.getId())).setup().get();
    tourScreen.onInfoClicked(panorama);  // the card's info button
    // The info screen is built from the intent onInfoClicked started, so it gets the panorama as
    // the app passes it; the controller is kept to pause and resume the screen later.
    ActivityController<PanoramaInfoActivity> infoScreen = Robolectric.buildActivity(PanoramaInfoActivity.class,
        shadowOf(tourScreen).getNextStartedActivity()).setup();
    PanoramaInfoActivity info = infoScreen.get();
    TextView name = info.findViewById(R.id.tv_panorama_info_name);
    // The name is loaded asynchronously, so until waits for it before the exact text is asserted.
    until(() -> "Gate".contentEquals(name.getText()));
    assertEquals("Gate", name.getText().toString());

    // This button starts the edit screen, whose intent is then taken from the info screen's
    // shadow.
    info.findViewById(R.id.btn_geolocalize_panoramas_info_edit).performClick();
    EditSelectedPanoramaActivity edit = Robolectric.buildActivity(EditSelectedPanoramaActivity.class,
        shadowOf(info).getNextStartedActivity()).setup().get();
    EditText newName = edit.findViewById(R.id.et_panorama_name);
    // The field is filled asynchronously; typing only after the old name shows keeps the new text
    // from being overwritten by the load.
    until(() -> "Gate".contentEquals(newName.getText()));
    newName.setText("Gate house");
    edit.findViewById(R.id.btn_save_panorama).performClick();
    // Waiting for the editor to finish orders the info screen's reload after the save.
    until(edit::isFinishing);
    infoScreen.pause().resume();  // back on the info screen
    // The same TextView is read again because the resumed screen updates its existing views.
    until(() -> "Gate house".contentEquals(name.getText()));
    assertEquals("Gate house", name.getText().toString());

    info.findViewById(R.id.gps_picker).performClick();
    // The GPS screen is started for a result, so its request intent is kept to route the answer
    // back.
    ShadowActivity.IntentForResult fetch = shadowOf(info).getNextStartedActivityForResult();
    FetchPanoramaGPSDataActivity gps = Robolectric.buildActivity(FetchPanoramaGPSDataActivity.class, fetch.intent).setup().get();
    // The tap finishes the GPS screen at once, hence a direct assert instead of until.
    gps.findViewById(R.id.btn_get_current_position).performClick();
    assertTrue(gps.isFinishing());
    // Separately built activities do not pass results to each other, so the GPS screen's code and
    // data are handed to the info screen by hand.
    shadowOf(info).receiveResult(fetch.intent, shadowOf(gps).getResultCode(), shadowOf(gps).getResultIntent());
    TextView latitude = info.findViewById(R.id.tv_panorama_info_latitude);
    // A non-empty latitude shows the result was handled before the stored panorama is read.
    until(() -> latitude.getText().length() > 0);
    // Reading the repository checks what was saved, not just what the screen shows.
    Panorama stored = (Panorama) await(cb -> app.appComponent.panoramas.getRepository().fetchItem(panorama.getId(), (ResultCallback) cb));
    assertEquals("Gate house", stored.getDescription());
    assertEquals(45.5, stored.getInfo().getLatitude(), 1e-4);
    assertEquals(9.25, stored.getInfo().getLongitude(), 1e-4);
    assertTrue(stored.getInfo().isGeolocalized());
  }
}
