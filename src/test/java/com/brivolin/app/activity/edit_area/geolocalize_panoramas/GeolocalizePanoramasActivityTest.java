/*
 * Exercises the panorama placement screen with a tour built directly in the app's stores. group
 * creates a default group through the repository and waits for it. store inserts a panorama, and
 * links reads arrow connections, each on a separate joined thread. open goes through the tour
 * screen's menu to the builder and waits for its map and list. tap and page act as a marker tap
 * and a screen tap. The tests check the order of the tutorial pages and that placing and linking a
 * panorama are both stored.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import app.panorama.model5.PanoramaArrowConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.brivolin.stub.maps.MapEngine;
import com.google.android.gms.maps.model.LatLng;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tour builder: a panorama is placed where the map points, then linked to another; both are stored. */
@RunWith(RobolectricTestRunner.class)
public class GeolocalizePanoramasActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** A tap on the marker drawn for the panorama, as the map reports it. */
  private static void tap(GeolocalizePanoramasActivity builder, long panoramaId) throws Exception {
    // The panorama is looked up in the builder's cache, then its marker in the overlay manager,
    // and the tap goes through the map engine. Idling runs the listeners the tap posts.
    MapEngine.of(builder.googleMap).tap(builder.overlayManager.findMarkerByRecord(builder.panoramaCache.findPanoramaById(panoramaId)));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static PanoramasGroup group(ViewmakeApplication app, Tour tour) throws Exception {
    PanoramasGroup group = new PanoramasGroup();
    group.setDefaultGroup(true);
    group.setColor("#ff8800");
    // await blocks until the repository's callback fires, so the group exists before any panorama
    // is stored in it.
    await(cb -> app.appComponent.groups.getRepository().createGroup(group, tour.getId(), (ResultCallback) cb));
    return group;
  }

  private static Panorama store(ViewmakeApplication app, PanoramasGroup group, String name, LatLng placed) throws Exception {
    Panorama panorama = new Panorama();
    panorama.setGroupId(group.getId());
    panorama.setDescription(name);
    panorama.setInfo(new PanoramaLocation());
    // Each panorama gets its own temporary folder, named after it.
    panorama.setFolder(java.nio.file.Files.createTempDirectory(name).toString());
    // With no position given, the panorama stays unplaced, which is what puts it on the "Not on
    // the map" tab.
    if (placed != null) {
      panorama.setCoordinateSetted(true);
      panorama.getInfo().setGeolocalized(true);
      panorama.getInfo().setLatitude(placed.latitude);
      panorama.getInfo().setLongitude(placed.longitude);
    }
    // The insert runs on a separate thread that is joined at once, so the store is not called from
    // the test thread and the id is set before the panorama is returned.
    Thread store = new Thread(() -> panorama.setId(app.appComponent.panoramas.getItemStore().insertItem(panorama)));
    store.start();
    store.join();
    return panorama;
  }

  private static List<PanoramaArrowConnection> links(ViewmakeApplication app, long tourId) throws InterruptedException {
    List<PanoramaArrowConnection> links = new ArrayList<>();
    // Read on its own joined thread, like the insert above, and collected into a plain list for
    // the assertions.
    Thread read = new Thread(() -> links.addAll(app.appComponent.arrowConnections.getRepository().dao.findByTour(tourId)));
    read.start();
    read.join();
    return links;
  }

  /** The tour screen's "Place panoramas", for a tour of that many panoramas. */
  private static GeolocalizePanoramasActivity open(Tour tour, int panoramas) throws Exception {
    ViewSelectedTourActivity tourScreen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tour.getId())).setup().get();
    shadowOf(tourScreen).clickMenuItem(R.id.menu_place_panoramas);
    GeolocalizePanoramasActivity builder = Robolectric.buildActivity(GeolocalizePanoramasActivity.class,
        shadowOf(tourScreen).getNextStartedActivity()).setup().get();
    // Ready once the map exists and the list adapter holds every panorama of the tour, as counted
    // by the caller.
    until(() -> builder.googleMap != null && builder.geolocalizationView.panoramaAdapter.allItems.size() == panoramas);
    return builder;
  }

  /** The tutorial page on show a moment later (sheets settle), or null when it is hidden; a tap on the screen's middle first. */
  private static String page(GeolocalizePanoramasActivity builder, boolean tap) {
    View screen = builder.getWindow().getDecorView();
    ViewTourListActivityTest.layOut(screen);
    // A tap is a down and an up at 540,960, the middle of a 1080 by 1920 window. Without a tap, no
    // event is sent.
    for (int action : tap ? new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP} : new int[0]) {
      screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 540, 960, 0));
    }
    // One second of looper time lets the tutorial sheets finish moving before the page is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ViewFlipper pages = builder.findViewById(R.id.vf_tutorial);
    return pages.isShown() ? ((TextView) pages.getCurrentView()).getText().toString() : null;
  }

  /** First launch: the tutorial's pages come in turn as the user taps them or takes the step they ask for, and go. */
  @Test
  public void theFirstLaunchTutorialFollowsTheUser() throws Exception {
    ViewTourListActivityTest.demoUser();
    Tour tour = tour("Barn", false, null);
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    Panorama door = store(app, group(app, tour), "Door", new LatLng(45.4643, 9.1901));
    GeolocalizePanoramasActivity builder = open(tour, 1);

    // Every page is read a moment after the step before it, so each assertion checks what the user
    // would see next.
    assertEquals(app.getString(R.string.tour_builder_tutorial_new_builder_1), page(builder, false));
    assertEquals(app.getString(R.string.tour_builder_tutorial_new_builder_2), page(builder, true));
    assertNull(page(builder, true));
    // Back moves to the list, and the list's tutorial page must appear without a tap.
    builder.onBackPressed();
    assertEquals(app.getString(R.string.tour_builder_tutorial_list), page(builder, false));
    assertNull(page(builder, true));
    // A marker tap brings the link page, and the link toggle then brings the slide and zoom pages.
    tap(builder, door.getId());
    assertEquals(app.getString(R.string.tour_builder_tutorial_link), page(builder, false));
    assertNull(page(builder, true));
    builder.connectInfoToggle.performClick();
    assertEquals(app.getString(R.string.tour_builder_tutorial_slide), page(builder, false));
    assertEquals(app.getString(R.string.tour_builder_tutorial_zoom), page(builder, true));
    assertNull(page(builder, true));
  }

  @Test
  public void placeAPanoramaAndLinkIt() throws Exception {
    ViewTourListActivityTest.demoUser();
    Tour tour = tour("Old mill", false, null);
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    PanoramasGroup group = group(app, tour);
    // The target is a little south-west of the wheel's position, so the check after confirming
    // tells the two apart.
    LatLng target = new LatLng(45.4642, 9.19);
    Panorama gate = store(app, group, "Gate", null);
    Panorama wheel = store(app, group, "Wheel", new LatLng(45.4643, 9.1901));

    GeolocalizePanoramasActivity builder = open(tour, 2);
    assertEquals("Old mill", builder.panoramaList.getName());

    // back closes the 3D builder the screen opens with and shows the list; its "Not on the map" tab lists the
    // panorama still to place, which is picked; the map is moved under the pin, and the place confirmed
    builder.onBackPressed();
    builder.geolocalizationView.typeTabs.getTabAt(1).view.performClick();
    RecyclerView rows = builder.geolocalizationView.panoramaList;
    // Lays the window out on each poll, so the RecyclerView creates its rows before they are
    // counted.
    until(() -> {
      ViewTourListActivityTest.layOut(builder.getWindow().getDecorView());
      return rows.getChildCount() == 1;
    });
    assertEquals("Gate", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_geolocalize_panoramas_title)).getText().toString());
    rows.getChildAt(0).performClick();
    MapEngine.of(builder.googleMap).pan(target);  // the user drags the map under the pin
    builder.confirmButton.performClick();
    Panorama[] placed = new Panorama[1];
    // Polls the repository until the panorama reports its coordinates as set. The one-element
    // array carries the fetched value out of the lambda.
    until(() -> {
      try {
        placed[0] = (Panorama) await(cb -> app.appComponent.panoramas.getRepository().fetchItem(gate.getId(), (ResultCallback) cb));
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      return placed[0].isCoordinateSetted();
    });
    assertTrue(placed[0].getInfo().isGeolocalized());
    // Compared within 1e-6 degrees, so only the map's exact target passes.
    assertEquals(45.4642, placed[0].getInfo().getLatitude(), 1e-6);
    assertEquals(9.19, placed[0].getInfo().getLongitude(), 1e-6);

    // its marker shows its details; "Link panoramas", the other panorama's marker, confirm: the link is stored
    tap(builder, gate.getId());
    assertEquals("Gate", builder.informationView.selectedNameText.getText().toString());
    builder.connectInfoToggle.performClick();
    ViewTourListActivityTest.settle();  // the links it has are read first
    tap(builder, wheel.getId());
    // The panorama selected first, gate, must be stored as the first of the link and wheel as the
    // second.
    builder.confirmButton.performClick();
    until(() -> {
      try {
        return links(app, tour.getId()).size() == 1;
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    });
    List<PanoramaArrowConnection> links = links(app, tour.getId());
    assertEquals(1, links.size());
    assertEquals(gate.getId(), links.get(0).getFirstPanoramaId());
    assertEquals(wheel.getId(), links.get(0).getSecondPanoramaId());
  }
}
