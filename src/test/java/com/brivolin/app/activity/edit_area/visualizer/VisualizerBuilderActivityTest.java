package com.brivolin.app.activity.edit_area.visualizer;

import static com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivityTest.await;
import static com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivityTest.storeTour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.engine.TextureSceneController;
import app.panorama.dao.PanoramaDao;
import app.panorama.model5.Panorama;
import app.ui.state.EditState;
import app.visualizer.route.PositionUpdater;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.edit_area.visualizer.builder.VisualizerBuilderFragment;
import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import f.w.a.d.c.e.carousel.PanoramaActionListener;
import f.w.a.d.c.e.carousel.PanoramaCarouselAdapter;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scene.arrow.ArrowObject;

/** The tour builder's 3D view: the carousel in the tour's order, a tapped panorama at its start view with its arrow. */
@RunWith(RobolectricTestRunner.class)
public class VisualizerBuilderActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }

  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  @Test
  public void carouselOrderStartViewAndArrowOfTheTappedPanorama() throws Exception {
    storeTour();  // tour 40: panoramas 1 and 2 linked
    Thread writer = new Thread(() -> {
      PanoramaDao panoramas = ((ViewmakeDatabase) ((app.panorama.dao.TourDaoImpl)
          ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.query.getTourRepository().tourDao).__db).getGroupDao();
      Panorama first = panoramas.getPanorama(1L);
      first.setPositionInCarousel(3);  // panorama 1 now comes after 2
      first.setStartingYaw(30f);
      panoramas.updatePanorama(first);
    });
    writer.start();
    writer.join();

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisualizerBuilderActivity.class).putExtra("tourId", 40L);
    VisualizerBuilderActivity screen = Robolectric.buildActivity(VisualizerBuilderActivity.class, intent).setup().get();
    VisualizerBuildFragment build = (VisualizerBuildFragment) screen.getSupportFragmentManager().getFragments().get(0);
    VisualizerBuilderFragment builder = null;
    CarouselBuilderFragment carousel = null;
    for (androidx.fragment.app.Fragment child : build.getChildFragmentManager().getFragments()) {
      if (child instanceof VisualizerBuilderFragment) builder = (VisualizerBuilderFragment) child;
      if (child instanceof CarouselBuilderFragment) carousel = (CarouselBuilderFragment) child;
    }
    PanoramaCarouselAdapter order = carousel.carouselAdapter;
    PanoramaVisualizerView view = builder.panoramaVisualizerView;
    TextureSceneController scene = view.panoramaRenderer.sceneController;
    await(() -> order.items != null && order.items.size() == 2);
    assertEquals(Long.valueOf(2), order.items.get(0).getMode().getId());  // the first in order opens
    assertTrue(order.items.get(0).getSelected());
    assertEquals(Long.valueOf(1), order.items.get(1).getMode().getId());
    assertEquals(Long.valueOf(2), view.currentPanorama.getId());

    order.onItemAction(1, PanoramaActionListener.ActionType.PANORAMA_CLICKED);  // what a tap on its image ends in
    List<ArrowObject> arrows = view.getPanoramaArrowManager().markerLayer.arrows;
    await(() -> view.currentPanorama.getId() == 1L && arrows.size() == 1 && arrows.get(0).getModel().getTimestamp() == 2L);
    assertEquals(Long.valueOf(1), view.currentPanorama.getId());
    assertTrue(scene.hasRotation);
    assertEquals(150f, scene.rotation, 0.01f);  // start view: heading 0 less starting yaw 30, a half turn on
    assertEquals(1, arrows.size());
    assertEquals(Long.valueOf(2), arrows.get(0).getModel().getTimestamp());

    arrows.get(0).getTransform().getCallback().onGazeEnter(arrows.get(0));  // what a tap on the arrow ends in
    await(() -> view.currentPanorama.getId() == 2L);
    assertEquals(Long.valueOf(2), view.currentPanorama.getId());
  }

  /** A new link places the panoramas that have no place yet (the first by its tour, the second beside it) and saves them. */
  @Test
  public void newLinkPlacesPanoramasWithoutPlace() throws Exception {
    storeTour();  // panoramas 1 and 2 with coordinates but no place set
    app.data.AppComponent component = ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent;
    PanoramaDao panoramas = ((ViewmakeDatabase) ((app.panorama.dao.TourDaoImpl) component.query.getTourRepository().tourDao).__db).getGroupDao();
    EditState link = new EditState();
    Thread reader = new Thread(() -> {
      link.setPrimaryMode(panoramas.getPanorama(1L));
      link.setSecondaryMode(panoramas.getPanorama(2L));
    });
    reader.start();
    reader.join();

    new PositionUpdater(component.jobs, component.query).updatePositions(link);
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
