/*
 * Robolectric tests start the app integrity service, wait until it stops itself and then check
 * what it did. The first test stores a logged-in user and a tour with a nadir on a worker thread
 * and leaves a file in the share folder. It then expects the folder to be gone and a tile
 * generation to be started for the nadir's id. The second test puts a task in the tile service's
 * queue and only checks that the integrity service still stops. Both tests first bind the
 * downloader, importer and tile services so that the service's bindings reach them.
 */
package com.brivolin.app.services.app_integrity;

import static com.brivolin.app.services.ServiceJobs.bound;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.api.ServiceLocator;
import app.camera.control.EntityMapper;
import app.data.AppComponent;
import app.panorama.model.render.RenderTarget;
import app.panorama.model.render.TimedRenderMode;
import app.panorama.model5.Nadir;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.testsupport.OpenCvShadows;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_importer.QuaviVioService;
import java.io.File;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The integrity check on start: its five tasks run in turn against a stored tour and the cache, then it stops. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
public class AppIntegrityServiceTest {

  @Test
  public void clearsTheShareCacheAndRegeneratesMissingNadirTiles() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    AppComponent appComponent = ((ViewmakeApplication) context).appComponent;
    bound(DrabeRoService.class);
    bound(QuaviVioService.class);
    bound(TilesGeneratorService.class);
    // a stored tour with its nadir (no tiles yet) and a shared file left in the temp share folder
    Nadir nadir = Executors.newSingleThreadExecutor().submit(() -> {
      User user = new User();
      user.setEmail("owner@example.com");
      user.setLogged(true);
      appComponent.getUsers().getRecordCache().dao.insertUser(user);
      Tour tour = new Tour();
      EntityMapper.publishEntry(context, appComponent.getUsers().getRecordCache().getCurrent(), tour, appComponent.getGroups(), appComponent.getTours(), appComponent.getNadirs());
      return EntityMapper.uploadEntry(context, tour, appComponent.getNadirs());
    }).get();
    // createNewFile returns false when the file already exists, so this also asserts that the
    // share folder starts without it.
    assertTrue(new File(ServiceLocator.getCacheService().getTempShareDir(context), "tour.zip").createNewFile());

    ServiceController<AppIntegrityService> service = Robolectric.buildService(AppIntegrityService.class).create().startCommand(0, 1);
    // Polls up to 500 rounds of main-looper work followed by a 10 ms sleep, about five seconds,
    // because the service's tasks finish asynchronously.
    for (int i = 0; i < 500 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertFalse(ServiceLocator.getCacheService().hasTempShareDir(context));
    boolean nadirQueued = false;
    // getNextStartedService consumes the recorded starts one by one until it returns null. Any
    // start of the tile service whose panorama id is the nadir's id counts.
    for (Intent started; (started = shadowOf(context).getNextStartedService()) != null; ) {
      nadirQueued |= started.getComponent().getClassName().equals(TilesGeneratorService.class.getName())
          && started.getLongExtra(TilesGeneratorService.EXTRA_PANORAMA_ID, -1) == nadir.getId();
    }
    assertTrue(nadirQueued);
  }

  @Test
  public void finishesWhileTheTileServiceStillHasAPanoramaQueued() throws Exception {
    bound(DrabeRoService.class);
    bound(QuaviVioService.class);
    // the tile service is still busy with a panorama of an earlier import
    bound(TilesGeneratorService.class).get().queue.addTask(
        new RenderTarget(1, new TimedRenderMode(99, TimedRenderMode.RenderMode.PANORAMA)));

    // The tile service's queue still holds the task added above, and the integrity service must
    // stop regardless.
    ServiceController<AppIntegrityService> service = Robolectric.buildService(AppIntegrityService.class).create().startCommand(0, 1);
    for (int i = 0; i < 500 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    // Fails if the service was still running when the roughly five-second poll ended.
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
  }
}
