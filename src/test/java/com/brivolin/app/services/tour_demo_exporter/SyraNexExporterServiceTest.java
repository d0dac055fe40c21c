/*
 * Exercises SyraNexExporterService on a tour made by SyraNexCreatorService, so the export starts
 * from exactly what the demo asset yields. Each test stores the demo tour for a newly inserted
 * logged-in user, starts the exporter with that tour's id, waits for it to stop itself, then opens
 * demo.zip in the public Documents folder. The first test compares the zip's entry names with the
 * bundled asset, exports again after deleting the tiles, and feeds tour.json through the creator's
 * loader tasks. The second stores a name in Greek and Cyrillic letters and checks that it reads
 * back unchanged as UTF-8.
 */
package com.brivolin.app.services.tour_demo_exporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import app.api.ServiceLocator;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.syranex.load.ArrayPayload;
import app.syranex.load.ObjectPayload;
import app.syranex.load.PanoramasLoadTask;
import app.syranex.load.ViewerSettingsLoadTask;
import app.tour.upload.tasks.CompletableCallback;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Round trip: a stored tour exported as demo.zip is read back by the demo creator's loaders. */
@RunWith(RobolectricTestRunner.class)
public class SyraNexExporterServiceTest {

  /**
   * Blocks on a fresh single-thread executor, so DAO calls run off the test's thread; a failure in
   * the call surfaces as an ExecutionException.
   */
  static <T> T onIo(Callable<T> call) throws Exception {
    return Executors.newSingleThreadExecutor().submit(call).get();
  }

  /**
   * Idles the main looper every 10 ms, at most 500 times (about five seconds), until the service
   * calls stopSelf. On timeout it returns quietly, so callers that need the stop assert
   * isStoppedBySelf themselves.
   */
  public static void runUntilStopped(ServiceController<?> service) throws Exception {
    for (int i = 0; i < 500 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  /** The demo tour as the creator stores it for a signed-in user. */
  private static Tour storedDemoTour(AppComponent appComponent) throws Exception {
    // The creator attaches the demo tour to the logged-in user, so a user is inserted first and
    // its id is then used to find the tour.
    User user = new User();
    user.setEmail("owner@example.com");
    user.setLogged(true);
    long userId = onIo(() -> appComponent.getUsers().getRecordCache().dao.insertUser(user));
    runUntilStopped(Robolectric.buildService(SyraNexCreatorService.class).create().startCommand(0, 1));
    // get(0) expects the creator to have stored at least one tour for this user; an empty list
    // throws IndexOutOfBoundsException.
    return onIo(() -> appComponent.getTours().getTourRepository().tourDao.getToursForUser(userId)).get(0);
  }

  @Test
  public void exportedTourReadsBackAsTheDemoCreatorReadsIt() throws Exception {
    AppComponent appComponent = ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent;
    Tour stored = storedDemoTour(appComponent);
    Panorama panorama = onIo(() -> appComponent.getPanoramas().getRepository().dao.getTourPanoramaList(stored.getId())).get(0);
    // Entry names in the exported zip use the panorama's database id as the folder, so the
    // expected paths below are built from it.
    String folder = String.valueOf(panorama.getId());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyraNexExporterService.class)
        .putExtra(SyraNexExporterService.EXTRA_TOUR_ID, stored.getId());
    File zip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "demo.zip");

    // the demo tour goes out as the asset demo.zip holds it: tour.json, the panorama, its thumbnail and its tiles
    ServiceController<SyraNexExporterService> exporter = Robolectric.buildService(SyraNexExporterService.class, intent);
    runUntilStopped(exporter.create().startCommand(0, 1));
    assertTrue(shadowOf(exporter.get()).isStoppedBySelf());
    // names returns sorted entry names, so entry order does not matter; the comparison is over the
    // full set of paths, every tile included.
    assertEquals(names(RuntimeEnvironment.getApplication().getAssets().open("demo.zip")), names(new FileInputStream(zip)));
    JSONObject tourJson;
    try (ZipFile in = new ZipFile(zip)) {
      // tour.json is read while the first zip is still open, because the second export below
      // overwrites demo.zip before the loaders use this text.
      tourJson = new JSONObject(ServiceLocator.getCacheService().readAll(new InputStreamReader(in.getInputStream(in.getEntry("tour.json")))));
    }

    // without its tiles, the panorama goes out without them
    File tiles = new File(ServiceLocator.getCacheService().getTilesPath(panorama.getFolder()));
    // Tiles are deleted before their folder, since File.delete does not remove a directory that
    // still holds files.
    for (File tile : tiles.listFiles()) tile.delete();
    tiles.delete();
    runUntilStopped(Robolectric.buildService(SyraNexExporterService.class, intent).create().startCommand(0, 1));
    // The second export overwrites demo.zip; without tiles, only these three entries remain,
    // listed in sorted order.
    assertEquals(List.of(folder + "/panorama.jpg", folder + "/thumbnail", "tour.json"), names(new FileInputStream(zip)));

    // read back by the creator's loaders, as SyraNexHandler feeds them the zip's sections
    ViewerSettingsLoadTask settings = new ViewerSettingsLoadTask();
    // Wrapping the tour object and the panoramas array in payloads hands each loader its own
    // section of tour.json, as the import does.
    settings.onData(new ObjectPayload(tourJson.getJSONObject("tour")));
    PanoramasLoadTask panoramas = new PanoramasLoadTask();
    panoramas.onPanoramasData(new ArrayPayload(tourJson.getJSONArray("panoramas")));
    assertEquals("Demo tour", load(settings).getName());
    List<Panorama> read = load(panoramas);
    assertEquals(1, read.size());
    assertEquals("Demo panorama", read.get(0).getDescription());
  }

  @Test
  public void aTourNameOutsideLatin1IsExportedIntact() throws Exception {
    AppComponent appComponent = ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent;
    Tour stored = storedDemoTour(appComponent);
    String name = "\u0392\u03af\u03bb\u03b1 \u0410\u0434\u0430";  // Greek and Cyrillic letters
    stored.setName(name);
    // updateTour runs off the test's thread; the lambda returns null only because onIo takes a
    // Callable.
    onIo(() -> { appComponent.getTours().getTourRepository().tourDao.updateTour(stored); return null; });
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyraNexExporterService.class)
        .putExtra(SyraNexExporterService.EXTRA_TOUR_ID, stored.getId());
    runUntilStopped(Robolectric.buildService(SyraNexExporterService.class, intent).create().startCommand(0, 1));

    File zip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "demo.zip");
    JSONObject tourJson;
    try (ZipFile in = new ZipFile(zip)) {
      // Decoding as UTF-8 explicitly makes the comparison depend on the bytes written rather than
      // on the platform's default charset.
      tourJson = new JSONObject(ServiceLocator.getCacheService().readAll(
          new InputStreamReader(in.getInputStream(in.getEntry("tour.json")), StandardCharsets.UTF_8)));
    }
    ViewerSettingsLoadTask settings = new ViewerSettingsLoadTask();
    settings.onData(new ObjectPayload(tourJson.getJSONObject("tour")));
    assertEquals(name, load(settings).getName());
  }

  /**
   * Reads every entry name with ZipInputStream, which closes the given stream at the end, and
   * sorts them so that two zips compare equal whatever their entry order.
   */
  static List<String> names(InputStream zip) throws Exception {
    List<String> names = new ArrayList<>();
    try (ZipInputStream in = new ZipInputStream(zip)) {
      for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) names.add(entry.getName());
    }
    Collections.sort(names);
    return names;
  }

  /**
   * The value is read immediately after setCallback, so only a result delivered during that call
   * is returned. If no result arrives by then, or onError fires, the method returns null.
   */
  static <T> T load(app.service.loader.AbstractLoader<T> loader) {
    AtomicReference<T> value = new AtomicReference<>();
    loader.setCallback(new CompletableCallback<T>() {
      @Override public void onSuccess(T result) { value.set(result); }
      @Override public void onError(app.callback.ErrorCode code) { }
      @Override public void onDone() { }
    });
    return value.get();
  }
}
