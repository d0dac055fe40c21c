package com.brivolin.app.activity.edit_area.visualizer;

import static com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivityTest.await;
import static com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivityTest.storeTour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import app.callback.ResultCallback;
import app.engine.TextureSceneController;
import app.panorama.dao.PanoramaDao;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.ui.state.EditState;
import app.visualizer.route.PositionUpdater;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.edit_area.visualizer.builder.VisualizerBuilderFragment;
import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;
import com.brivolin.app.activity.edit_area.visualizer.list.notconnected.PanoramasNotConnectedFragment;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import f.w.a.d.c.e.carousel.PanoramaCarouselAdapter;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import scene.arrow.ArrowObject;

/** The tour builder, from the tour screen: the order and start view a user sets, a tapped panorama's arrow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")  // a 1080 x 1920 phone, as layOut lays the screen out
public class VisualizerBuilderActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }

  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** Opens the tour's builder from the tour screen's menu, and its carousel with the carousel button: its 3D view, its carousel and its panoramas panel. */
  private static Object[] openBuilder(long tourId) {
    ViewSelectedTourActivity tourScreen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tourId)).setup().get();
    shadowOf(tourScreen).clickMenuItem(R.id.menu_tour_builder);
    VisualizerBuilderActivity screen = Robolectric.buildActivity(VisualizerBuilderActivity.class,
        shadowOf(tourScreen).getNextStartedActivity()).setup().get();
    VisualizerBuildFragment build = (VisualizerBuildFragment) screen.getSupportFragmentManager().getFragments().get(0);
    Object[] parts = new Object[3];
    for (androidx.fragment.app.Fragment child : build.getChildFragmentManager().getFragments()) {
      if (child instanceof VisualizerBuilderFragment) parts[0] = child;
      if (child instanceof CarouselBuilderFragment) parts[1] = child;
      if (child instanceof PanoramasNotConnectedFragment) parts[2] = child;
    }
    ((CarouselBuilderFragment) parts[1]).ibToggler.performClick();
    return parts;
  }

  /** A tap on a view of the carousel's row at the position, swiped into sight as the screen shows it. */
  private static void tap(CarouselBuilderFragment carousel, int position, int viewId) {
    carousel.rvPanoramaCarousel.scrollToPosition(position);
    ViewTourListActivityTest.layOut(carousel.getActivity().getWindow().getDecorView());
    View view = carousel.rvPanoramaCarousel.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    assertTrue(view.isShown() && view.getGlobalVisibleRect(new Rect()));
    view.performClick();
  }

  private static app.data.AppComponent app() {
    return ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent;
  }

  private static String names(PanoramaCarouselAdapter carousel) {
    return carousel.items.stream().map(item -> item.getMode().getDescription()).collect(Collectors.joining(","));
  }

  /** Tower moved first and its start view turned to 45 degrees in the builder, its bars back after Save; opened again, the builder shows both. */
  @Test
  public void orderAndStartViewSetInTheBuilderAreShownAgain() throws Exception {
    storeTour();  // another tour (40), its panoramas in carousel places 1 and 2
    Tour castle = tour("Castle", false, null);
    PanoramasGroup group = new PanoramasGroup();
    ViewTourListActivityTest.await(cb -> app().groups.getRepository().createGroup(group, castle.getId(), (ResultCallback) cb));
    Thread store = new Thread(() -> {  // stored as the app adds panoramas (no carousel place yet), off the main thread
      for (String name : new String[] {"Gate", "Keep", "Tower"}) {
        Panorama panorama = new Panorama();
        panorama.setGroupId(group.getId());
        panorama.setDescription(name);
        panorama.setFolder(name);  // the app gives each panorama its folder
        app().panoramas.getItemStore().insertItem(panorama);
      }
    });
    store.start();
    store.join();

    Object[] builder = openBuilder(castle.getId());
    CarouselBuilderFragment carousel = (CarouselBuilderFragment) builder[1];
    PanoramaCarouselAdapter order = carousel.carouselAdapter;
    PanoramaVisualizerView view = ((VisualizerBuilderFragment) builder[0]).panoramaVisualizerView;
    await(() -> order.items.size() == 3 && view.currentPanorama != null);
    assertEquals("Gate,Keep,Tower", names(order));
    tap(carousel, 2, R.id.iv_list_item_panorama_carousel_image);  // Tower's picture shows it
    await(() -> order.items.get(2).getSelected());
    carousel.ibShuffle.performClick();  // reorder: each panorama gets its move buttons
    await(() -> order.items.get(0).getExpanded());
    tap(carousel, 2, R.id.ib_list_item_panorama_carousel_shuffler_action_back);
    await(() -> names(order).equals("Gate,Tower,Keep"));
    tap(carousel, 1, R.id.ib_list_item_panorama_carousel_shuffler_action_back);
    await(() -> names(order).equals("Tower,Gate,Keep"));
    assertEquals("Tower,Gate,Keep", names(order));
    carousel.ibShuffle.performClick();  // reorder done: the shown panorama's own buttons are back
    await(() -> !order.items.get(0).getExpanded());
    tap(carousel, 0, R.id.ib_list_item_panorama_carousel_change_starting_pano);
    view.getCamera().rotate(0, 45f);  // what turning the view ends in
    ViewTourListActivityTest.layOut(view.getRootView());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));  // "Set the starting view" has come up
    View save = ((VisualizerBuilderFragment) builder[0]).ibActionAccept;
    assertTrue(save.isShown());
    ViewTourListActivityTest.touch(save);
    await(() -> view.getCamera().listener == null);  // the save has landed
    // the builder is back to its bars: Cancel/Save gone, Reorder and then the Panoramas panel open as they are tapped
    assertFalse(save.isShown());
    ViewTourListActivityTest.touch(carousel.ibShuffle);
    await(() -> order.items.get(0).getExpanded());
    assertTrue(order.items.get(0).getExpanded());
    PanoramasNotConnectedFragment panel = (PanoramasNotConnectedFragment) builder[2];
    ViewTourListActivityTest.touch(panel.ibPanelToggler);
    assertTrue(panel.cvMain.isShown());

    Object[] again = openBuilder(castle.getId());
    PanoramaCarouselAdapter shown = ((CarouselBuilderFragment) again[1]).carouselAdapter;
    PanoramaVisualizerView reopened = ((VisualizerBuilderFragment) again[0]).panoramaVisualizerView;
    TextureSceneController scene = reopened.panoramaRenderer.sceneController;
    await(() -> shown.items.size() == 3 && reopened.currentPanorama != null && scene.hasRotation);
    assertEquals("Tower,Gate,Keep", names(shown));
    assertEquals("Tower", reopened.currentPanorama.getDescription());
    assertEquals(45f, scene.rotation, 0.01f);  // the view the user turned to

    // the linked tour: a tapped panorama shows its arrow, and tapping it loads the other
    Object[] linked = openBuilder(40L);
    PanoramaVisualizerView linkedView = ((VisualizerBuilderFragment) linked[0]).panoramaVisualizerView;
    await(() -> ((CarouselBuilderFragment) linked[1]).carouselAdapter.items.size() == 2);
    tap((CarouselBuilderFragment) linked[1], 1, R.id.iv_list_item_panorama_carousel_image);
    List<ArrowObject> arrows = linkedView.getPanoramaArrowManager().markerLayer.arrows;
    await(() -> linkedView.currentPanorama != null && linkedView.currentPanorama.getId() == 2L && arrows.size() == 1);
    assertEquals(Long.valueOf(1), arrows.get(0).getModel().getTimestamp());
    arrows.get(0).getTransform().getCallback().onGazeEnter(arrows.get(0));  // what a tap on the arrow ends in
    await(() -> linkedView.currentPanorama.getId() == 1L);
    assertEquals(Long.valueOf(1), linkedView.currentPanorama.getId());

    // its link edited from the Panoramas panel: Save tapped where it shows while "Turn the view" is up ends the edit, the link locked
    PanoramasNotConnectedFragment linkPanel = (PanoramasNotConnectedFragment) linked[2];
    ViewTourListActivityTest.touch(linkPanel.ibPanelToggler);
    List<app.ui.state.ToolbarState> rows = linkPanel.adapter.items;
    await(() -> rows.size() == 2 && rows.get(1).getVisible());
    ViewTourListActivityTest.touch(linkPanel.rvPanoramas.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_panorama_thumbnail_connection_edit));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));  // "Turn the view to set the direction." has come up
    View linkSave = ((VisualizerBuilderFragment) linked[0]).ibActionAccept;
    assertTrue(linkSave.isShown());
    ViewTourListActivityTest.touch(linkSave);
    await(() -> !linkSave.isShown() && rows.get(1).getEnabled());
    assertFalse(linkSave.isShown());
    assertTrue(rows.get(1).getEnabled());  // the row's Lock shows the link locked
    // edited again, locked: "The linked panorama cannot be turned." stays up, and Save where it shows still ends the edit
    ViewTourListActivityTest.touch(linkPanel.ibPanelToggler);
    ViewTourListActivityTest.touch(linkPanel.rvPanoramas.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_panorama_thumbnail_connection_edit));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertTrue(linkSave.isShown());
    ViewTourListActivityTest.touch(linkSave);
    await(() -> !linkSave.isShown());
    assertFalse(linkSave.isShown());
  }

  /** The panorama on view, made the tour's start from its row in the Panoramas panel: the row's toggle turns from unchecked to checked. */
  @Test
  public void theStartingPanoramaToggleShowsCheckedForTheStart() throws Exception {
    storeTour();
    PanoramasNotConnectedFragment panel = (PanoramasNotConnectedFragment) openBuilder(40L)[2];
    ViewTourListActivityTest.touch(panel.ibPanelToggler);
    List<app.ui.state.ToolbarState> rows = panel.adapter.items;
    await(() -> rows.size() == 2);
    assertEquals(panel.getResources().getDrawable(R.drawable.ic_uncheck_border_24dp).getConstantState(), startToggle(panel).getDrawable().getConstantState());
    ViewTourListActivityTest.touch(startToggle(panel));
    await(() -> rows.get(0).getMode().isTourStarter());
    assertEquals(panel.getResources().getDrawable(R.drawable.ic_check_border_24dp).getConstantState(), startToggle(panel).getDrawable().getConstantState());
  }

  /** The starting-panorama toggle of the panel's first row (the panorama on view), as the screen shows it now. */
  private static android.widget.ImageButton startToggle(PanoramasNotConnectedFragment panel) {
    ViewTourListActivityTest.layOut(panel.getView().getRootView());
    return panel.rvPanoramas.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_toggle_starting_panorama);
  }

  /** A new link places the panoramas that have no place yet (the first by its tour, the second beside it) and saves them. */
  @Test
  public void newLinkPlacesPanoramasWithoutPlace() throws Exception {
    storeTour();  // panoramas 1 and 2 with coordinates but no place set
    app.data.AppComponent component = ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent;
    PanoramaDao panoramas = ((ViewmakeDatabase) ((app.panorama.dao.TourDaoImpl) component.tours.getTourRepository().tourDao).__db).getGroupDao();
    EditState link = new EditState();
    Thread reader = new Thread(() -> {
      link.setPrimaryMode(panoramas.getPanorama(1L));
      link.setSecondaryMode(panoramas.getPanorama(2L));
    });
    reader.start();
    reader.join();

    new PositionUpdater(component.panoramas, component.tours).updatePositions(link);
    Panorama[] stored = new Panorama[1];
    await(() -> {
      Thread read = new Thread(() -> stored[0] = panoramas.getPanorama(2L));
      read.start();
      try { read.join(); } catch (InterruptedException e) { return false; }
      return stored[0].getInfo().hasHeadingFlag();
    });
    assertTrue(stored[0].getInfo().hasHeadingFlag());
    assertEquals(0.0, stored[0].getInfo().getLongitude(), 1e-6);  // the tour has no location: beside 0,0
    assertEquals(9e-5, stored[0].getInfo().getLatitude(), 1e-6);  // 5 m north of the first, itself 5 m north of 0,0
  }
}
