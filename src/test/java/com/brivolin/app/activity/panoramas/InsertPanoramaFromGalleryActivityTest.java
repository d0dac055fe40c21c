package com.brivolin.app.activity.panoramas;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;

/** A panorama picked in the gallery becomes a panorama of the tour. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InsertPanoramaFromGalleryActivityTest.DescriptorDecoder.class)
public class InsertPanoramaFromGalleryActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** The gallery's documents: each picked image with its size, as the system's picker serves them. */
  public static class Gallery extends ContentProvider {
    static File picked;
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
      cursor.addRow(new Object[] {picked.getName(), picked.length()});
      return cursor;
    }
    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
      // closing a descriptor needs java.io opened to Robolectric, which the test JVM does not do: left to the collector
      return new ParcelFileDescriptor(ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY)) {
        @Override public void close() {}
      };
    }
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  /** Robolectric's bitmap decoder tells an image's type from a stream but not from a descriptor: read the descriptor as a stream. */
  @Implements(BitmapFactory.class)
  public static class DescriptorDecoder extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options opts) {
      return BitmapFactory.decodeStream(new FileInputStream(fd), outPadding, opts);
    }
  }

  @Test
  public void pickedImageBecomesAPanoramaOfTheTour() throws Exception {
    ViewTourListActivityTest.demoUser();
    Tour tour = tour("Old mill", false, null);
    BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);  // equirectangular: 2:1
    for (int x = 0; x < 400; x++) image.setRGB(x, x / 2, 0x3366cc);
    Gallery.picked = File.createTempFile("mill", ".jpg");
    ImageIO.write(image, "jpg", Gallery.picked);
    Robolectric.setupContentProvider(Gallery.class, "gallery");
    Uri uri = Uri.parse("content://gallery/mill.jpg");
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(Gallery.picked));

    InsertPanoramaFromGalleryActivity insert = Robolectric.buildActivity(InsertPanoramaFromGalleryActivity.class,
        ViewSelectedTourActivityTest.addFrom(tour.getId(), R.string.add_from_gallery)).setup().get();
    Intent pick = shadowOf(insert).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
    shadowOf(insert).receiveResult(pick, android.app.Activity.RESULT_OK,
        new Intent().setData(uri));
    until(insert::isFinishing);
    assertEquals(1, insert.added);

    List<Panorama> stored = (List<Panorama>) await(cb -> ((ViewmakeApplication) RuntimeEnvironment.getApplication())
        .appComponent.jobs.getRepository().fetchItemsForPage(tour.getId(), (ResultCallback) cb));
    assertEquals(1, stored.size());  // the tour's screen lists it when it comes back
    assertEquals(Gallery.picked.length(), new File(stored.get(0).getFolder(), "panorama.jpg").length());
  }
}
