/*
 * Checks the first-run demo tour. The splash screen is launched and its started-service queue is
 * polled until it asks for SyraNexCreatorService; that intent goes to a Robolectric-built service,
 * which runs until it stops itself. Room is then queried on a background thread to confirm one
 * tour with one panorama, and the disk is checked for the panorama's picture, thumbnail and full
 * tile set. Finally the welcome slides are skipped into the tour list, and the list's card is laid
 * out and drawn so that pixel colours prove the picture and logo were rendered.
 */
package com.brivolin.app.services.tour_demo_creator;

import static com.brivolin.app.services.ServiceJobs.bound;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import app.api.ServiceLocator;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.task.TileCountTask;
import app.testsupport.FrescoForTests;
import app.testsupport.OpenCvShadows;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.slides.welcome.WelcomeSlidesActivity;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The demo tour: the creator service builds it from the asset demo.zip into Room and the panorama files and tiles; the first start lists it, its card with the bundled logo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class}, qualifiers = "w360dp-h640dp-xxhdpi")  // the tile service starts OpenCV; a phone's card
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the card's picture is drawn
public class SyraNexCreatorServiceTest {

  // Runs the call on a fresh single-thread executor and blocks for its result, which keeps the DAO
  // queries off the thread the test runs on. An exception thrown by the call comes back wrapped in
  // an ExecutionException.
  static <T> T onIo(Callable<T> call) throws Exception {
    return Executors.newSingleThreadExecutor().submit(call).get();
  }

  @Test
  public void buildsTheDemoTourFromTheAsset() throws Exception {
    AppComponent appComponent = ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent;
    FrescoForTests.initialize(RuntimeEnvironment.getApplication());  // the card's picture
    // a fresh install: the splash screen's first launch logs the demo user in, then starts the creator
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
    Intent started = null;
    // Polls up to 500 rounds. Each round idles the main looper so the splash screen's queued work
    // runs, then takes the next started service. Other services are passed over, and an empty
    // queue sleeps 10 ms, which gives the login roughly five seconds. If nothing matches, started
    // stays null.
    for (int i = 0; i < 500 && started == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      if (next != null && next.getComponent().getClassName().equals(SyraNexCreatorService.class.getName())) started = next;
      else if (next == null) Thread.sleep(10);
    }

    // startCommand(0, 1) delivers the intent with start id 1. The service works in the background,
    // so the loop below idles the main looper every 10 ms until stopSelf is called, for about five
    // seconds at most.
    SyraNexCreatorService service = Robolectric.buildService(SyraNexCreatorService.class, started).create().startCommand(0, 1).get();
    for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // The current user is the one the splash screen's login put in the record cache; the tour is
    // looked up under that id.
    long userId = onIo(() -> appComponent.getUsers().getRecordCache().getCurrent().getId());

    List<Tour> tours = onIo(() -> appComponent.getTours().getTourRepository().tourDao.getToursForUser(userId));
    assertEquals(1, tours.size());
    assertEquals("Demo tour", tours.get(0).getName());
    List<Panorama> panoramas = onIo(() -> appComponent.getPanoramas().getRepository().dao.getTourPanoramaList(tours.get(0).getId()));
    assertEquals(1, panoramas.size());
    Panorama panorama = panoramas.get(0);
    assertEquals("Demo panorama", panorama.getDescription());
    // the zip's 1/panorama.jpg and 1/thumbnail land in the panorama's folder, byte for byte
    assertEquals(8820, new File(ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder())).length());
    assertEquals(756, new File(ServiceLocator.getCacheService().getThumbnailPath(panorama.getFolder())).length());
    // and its 1/tiles/ land as the viewer's tiles: all of them, so the next start's check has none to cut anew
    assertEquals(TileCountTask.TILE_COUNT, new File(ServiceLocator.getCacheService().getTilesPath(panorama.getFolder())).list().length);

    // the user skips the welcome slides and finds the demo tour in "My tours"
    until(() -> shadowOf(splash).peekNextStartedActivity() != null);
    for (Class<? extends Service> type : List.of(TilesGeneratorService.class, DrabeRoService.class, TourUploaderService.class)) bound(type);
    WelcomeSlidesActivity slides = Robolectric.buildActivity(WelcomeSlidesActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    slides.skipButton.performClick();
    // The intent started by the skip button is fed to the list activity, so the list opens just as
    // it would after the slides.
    ViewTourListActivity list = Robolectric.buildActivity(ViewTourListActivity.class, shadowOf(slides).getNextStartedActivity()).setup().get();
    // The adapter fills asynchronously. Waiting for exactly one item keeps the test waiting if the
    // demo tour was stored twice.
    until(() -> list.tourAdapter != null && list.tourAdapter.getItemCount() == 1);
    assertEquals("Demo tour", list.tourAdapter.visibleItems.get(0).getTour().getName());
    // its card shows the demo picture with the bundled logo (the tour's own) along the bottom
    ViewTourListActivityTest.layOut(list.recyclerView);
    ImageLoaderProgressBar card = list.tourAdapter.visibleItems.get(0).getHolder().getPreviewImage();
    until(() -> card.getSimpleDraweeView().getHierarchy().hasImage());
    Bitmap drawn = ViewTourListActivityTest.drawnFadedIn(card);
    // Samples column 5 at mid-height, inside the picture, and 3 pixels above the bottom edge,
    // inside the logo strip; each assertion message is the sampled colour in hex, so a failure
    // shows what was drawn.
    int above = drawn.getPixel(5, drawn.getHeight() / 2), bottom = drawn.getPixel(5, drawn.getHeight() - 3);
    assertTrue(Integer.toHexString(above), Color.red(above) > 120 && Color.blue(above) > 200);  // the picture's light blue (87b5d6)
    assertTrue(Integer.toHexString(bottom), Color.red(bottom) < 90 && Color.blue(bottom) > 180);  // the logo's blue (478fca)
  }
}
