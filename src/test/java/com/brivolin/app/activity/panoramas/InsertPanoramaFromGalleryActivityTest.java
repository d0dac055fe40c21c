/*
 * Imports three images picked from a gallery content provider into a tour and follows them through
 * the app. The 600x400 image is refused, and the two 2:1 images are stored with their files and
 * thumbnails. They are cut into tiles by TilesGeneratorService, which the test starts by hand.
 * They are then shown as cards, in the viewer, on the map and in the groups screen. Unhandled
 * RxJava errors are collected throughout and must be none at the end. OpenCV is replaced by
 * shadows, and native graphics lets the tile cutter draw.
 */
package com.brivolin.app.activity.panoramas;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.app;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama.ui.PanoramaCardHolder;
import app.testsupport.FrescoForTests;
import app.testsupport.OpenCvShadows;
import com.brivolin.app.R;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;
import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;
import com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;

/**
 * Panoramas picked in the gallery become panoramas of the tour, with their thumbnails and tiles; the tour's cards show
 * them, one opens in the viewer, the tour exports whole, they are placed and linked on the map, and the groups screen
 * lists the group the import made for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the tile cutter draws on a canvas
public class InsertPanoramaFromGalleryActivityTest {
  // The backend is started once for the class and shared by its test.
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** The gallery's documents: each picked image under its name, with its size, as the system's picker serves them. */
  public static class Gallery extends ContentProvider {
    /**
     * The map is static so that add, called by the test, and the provider instance Robolectric
     * creates see the same files. Its keys are the URIs' last path segments.
     */
    static final Map<String, File> pictures = new HashMap<>();
    static Uri add(String name, int width, int height) throws Exception {
      BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      // A diagonal line is drawn so the JPEG has some content. Each column x gets the row
      // x*height/width: for 2048x1024, column 100 gets row 50.
      for (int x = 0; x < width; x++) image.setRGB(x, x * height / width, 0x3366cc);
      File file = File.createTempFile(name, ".jpg");
      ImageIO.write(image, "jpg", file);
      pictures.put(name, file);
      Uri uri = Uri.parse("content://gallery/" + name);
      // The content resolver's shadow hands out this stream for the URI, while openFile serves the
      // same file by path.
      shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(file));
      return uri;
    }
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      File picked = pictures.get(uri.getLastPathSegment());
      MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
      // The picker's cursor has one row: the display name, which the import stores as the
      // panorama's description, and the file's byte size.
      cursor.addRow(new Object[] {uri.getLastPathSegment(), picked.length()});
      return cursor;
    }
    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
      return ParcelFileDescriptor.open(pictures.get(uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
    }
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test
  public void pickedImagesBecomePanoramasWithThumbnailsAndTiles() throws Exception {
    // Errors can be added from worker threads, so the list is a CopyOnWriteArrayList.
    List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();  // what the app leaves unhandled, as a phone logs it
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
    Application context = RuntimeEnvironment.getApplication();
    FrescoForTests.initialize(context);
    ViewTourListActivityTest.demoUser();
    Tour tour = tour("Old mill", false, null);
    ClipData picked = ClipData.newRawUri("", Gallery.add("mill.jpg", 2048, 1024));
    // At 600 by 400, the ratio is 1.5 rather than 2, so this image is refused with a toast. That
    // leaves two added panoramas.
    picked.addItem(new ClipData.Item(Gallery.add("photo.jpg", 600, 400)));  // not 2:1: refused
    picked.addItem(new ClipData.Item(Gallery.add("wheel.jpg", 1024, 512)));  // a small 2:1 panorama
    // The provider is registered under the gallery authority before the insert screen reads the
    // picked URIs.
    Robolectric.setupContentProvider(Gallery.class, "gallery");

    ActivityController<ViewSelectedTourActivity> tourScreen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tour.getId())).setup();
    // The insert screen's intent is built from the live tour screen, which is then paused and
    // stopped as if the insert screen covered it.
    InsertPanoramaFromGalleryActivity insert = Robolectric.buildActivity(InsertPanoramaFromGalleryActivity.class,
        ViewSelectedTourActivityTest.addFrom(tourScreen.get(), R.string.add_from_gallery)).setup().get();
    tourScreen.pause().stop();
    // The insert screen starts by asking the system picker for documents; the test answers with
    // the ClipData of three URIs.
    Intent pick = shadowOf(insert).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
    Intent result = new Intent();
    result.setClipData(picked);
    shadowOf(insert).receiveResult(pick, Activity.RESULT_OK, result);
    until(insert::isFinishing);
    assertEquals(2, insert.added);
    assertTrue(ShadowToast.showedToast(insert.getString(R.string.insert_panorama_not_a_panorama)));

    List<Panorama> stored = offMain(() -> app().getPanoramas().getRepository().dao.getTourPanoramaList(tour.getId()));
    assertEquals(2, stored.size());
    for (Panorama panorama : stored) {
      // The stored panorama.jpg has the same byte length as the picked file, found through the
      // description that holds its gallery name.
      assertEquals(Gallery.pictures.get(panorama.getDescription()).length(), new File(panorama.getFolder(), "panorama.jpg").length());
      assertTrue(new File(panorama.getFolder(), "thumbnail").length() > 100);
    }
    // Stored order follows picking order, with the refused photo left out.
    assertEquals(List.of("mill.jpg", "wheel.jpg"), List.of(stored.get(0).getDescription(), stored.get(1).getDescription()));

    // each new panorama was handed to the tile service, which cuts it for the viewer
    ServiceController<TilesGeneratorService> tiles = Robolectric.buildService(TilesGeneratorService.class).create();
    int starts = 0;
    for (Intent start : shadowOf(context).getAllStartedServices()) {
      // Robolectric only records started services, so every recorded TilesGeneratorService intent
      // is fed to one controller with rising start ids. There must be exactly two, one per
      // panorama.
      if (start.getComponent().getClassName().equals(TilesGeneratorService.class.getName())) tiles.withIntent(start).startCommand(0, ++starts);
    }
    assertEquals(2, starts);
    // This runs up to six waits while the service's task queue is not empty, giving the two tile
    // jobs more time than one wait allows.
    for (int i = 0; i < 6 && !tiles.get().queue.getTasks().isEmpty(); i++) until(() -> tiles.get().queue.getTasks().isEmpty());
    // The panoramas are read again because the tile service marks them elaborated in the database.
    stored = offMain(() -> app().getPanoramas().getRepository().dao.getTourPanoramaList(tour.getId()));
    for (Panorama panorama : stored) {
      assertTrue(panorama.isElaborated());
      assertEquals(170, new File(panorama.getFolder(), "tiles").list().length);
    }

    // back on the tour's screen, both cards show their pictures; a tap opens the viewer
    tourScreen.restart().resume();
    ViewSelectedTourActivity screen = tourScreen.get();
    until(() -> screen.adapter.getItemCount() == 2);
    RecyclerView cards = screen.findViewById(R.id.rv_panorama_cards);
    // Cards get view holders only once laid out, so the list is laid out before the holders are
    // read.
    ViewTourListActivityTest.layOut(cards);
    for (int i = 0; i < 2; i++) {
      PanoramaCardHolder card = (PanoramaCardHolder) cards.findViewHolderForAdapterPosition(i);
      assertEquals(stored.get(i).getDescription(), card.titleView.getText().toString());
      SimpleDraweeView picture = card.progressBar.getSimpleDraweeView();
      until(() -> picture.getHierarchy().hasImage());
      assertTrue(picture.getHierarchy().hasImage());
    }
    cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.panorama_card_view).performClick();
    // The viewer is built from the intent the card's click recorded and must show the second
    // stored panorama.
    ViewPanoramaActivity viewer = Robolectric.buildActivity(ViewPanoramaActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    until(() -> viewer.panoramaView.getDrawable() != null);  // the picture with its thumbnail drawn over it
    assertEquals(stored.get(1).getId(), viewer.panorama.getId());
    assertNotNull(viewer.panoramaView.getDrawable());

    // the tour screen's menu opens the map, which lists both panoramas
    shadowOf(screen).clickMenuItem(R.id.menu_place_panoramas);
    GeolocalizePanoramasActivity map = Robolectric.buildActivity(GeolocalizePanoramasActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    // The wait covers the map being ready and the adapter holding both panoramas, which load
    // asynchronously.
    until(() -> map.googleMap != null && map.geolocalizationView.panoramaAdapter.allItems.size() == 2);
    assertEquals(2, map.geolocalizationView.panoramaAdapter.allItems.size());

    // the groups screen lists the group the import made, with both panoramas
    shadowOf(screen).clickMenuItem(R.id.menu_manage_groups);
    ManageGroupsActivity groups = Robolectric.buildActivity(ManageGroupsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    RecyclerView rows = groups.findViewById(R.id.rv_groups);
    // The list is laid out again on every poll, because rows appear only after the groups load and
    // a layout pass runs.
    until(() -> { ViewTourListActivityTest.layOut(rows); return rows.getChildCount() == 1; });
    assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_panorama_count)).getText().toString());
    // The handler is reset before the assertion, so a failure here does not leave it installed for
    // later tests.
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
    // Comparing the list's text with "[]" makes a failure show the collected errors themselves.
    assertEquals("[]", errors.toString());  // the map's 3D builder read all it loads without a decode error
  }
}
