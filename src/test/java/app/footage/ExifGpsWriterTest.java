/*
 * Checks ExifGpsWriter on a generated JPEG. The position and time it writes are read back through
 * ExifInterface's raw tags and through metadata-extractor's GpsDirectory. A second write must
 * leave the first position alone and update only the time. copyGpsTags must carry the position
 * into a second file.
 */
package app.footage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.media.ExifInterface;
import com.drew.imaging.ImageMetadataReader;
import com.drew.lang.GeoLocation;
import com.drew.metadata.exif.GpsDirectory;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.TimeZone;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A photo's EXIF GPS position and time: written, read back (by ExifInterface and by metadata-extractor), copied. */
@RunWith(RobolectricTestRunner.class)
public class ExifGpsWriterTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private String jpeg(String name) throws Exception {
    BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
    // For x from 0 to 63 the y is x/2, at most 31, so the diagonal stays inside the 32 rows.
    for (int x = 0; x < 64; x++) image.setRGB(x, x / 2, 0xff8800);
    File f = tmp.newFile(name);
    ImageIO.write(image, "jpg", f);
    return f.getPath();
  }

  private static GeoLocation gps(String path) throws Exception {
    // A missing GPS directory fails the assertion, instead of causing a null dereference when the
    // location is read.
    GpsDirectory dir = ImageMetadataReader.readMetadata(new File(path)).getFirstDirectoryOfType(GpsDirectory.class);
    assertNotNull(dir);
    return dir.getGeoLocation();
  }

  @Test
  public void writesPositionOnceThenCopiesIt() throws Exception {
    String photo = jpeg("photo.jpg");
    long time = 1_600_000_000_000L;
    ExifGpsWriter.writeGpsAndTime(photo, -33.8688, 151.2093, 12.5, time);

    ExifInterface exif = new ExifInterface(photo);
    // The rationals show the position truncated to whole seconds: 0.8688° is 52.128', and 0.128'
    // is 7.68", stored as 7 rather than rounded to 8.
    assertEquals("33/1,52/1,7/1", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
    assertEquals("S", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
    assertEquals("E", exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
    // The EXIF altitude ref 0 marks height above sea level, which matches the positive 12.5.
    assertEquals("0", exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
    assertEquals(12.5, exif.getAltitude(0), 1e-3);
    java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
    // The expected DATETIME is formatted in the default time zone with the EXIF date layout, so
    // the writer must use local time too.
    f.setTimeZone(TimeZone.getDefault());
    assertEquals(f.format(new java.util.Date(time)), exif.getAttribute(ExifInterface.TAG_DATETIME));
    // whole seconds: 33°52'7" S, 151°12'33" E
    GeoLocation where = gps(photo);
    assertEquals(-(33 + 52 / 60.0 + 7 / 3600.0), where.getLatitude(), 1e-6);
    // 0.2093° is 12.558', and 0.558' is 33.48", which truncates to 33.
    assertEquals(151 + 12 / 60.0 + 33 / 3600.0, where.getLongitude(), 1e-6);

    // a photo that has a position keeps it; only the time is written again
    ExifGpsWriter.writeGpsAndTime(photo, 45.0, 9.0, 100, time + 60_000);
    assertEquals(where.getLatitude(), gps(photo).getLatitude(), 1e-9);
    assertEquals(f.format(new java.util.Date(time + 60_000)), new ExifInterface(photo).getAttribute(ExifInterface.TAG_DATETIME));

    String export = jpeg("export.jpg");
    // The target is a fresh JPEG with no GPS tags, so any position found in it afterwards came
    // from the copy.
    ExifGpsWriter.copyGpsTags(photo, export);
    assertEquals(where.getLatitude(), gps(export).getLatitude(), 1e-9);
    assertEquals(where.getLongitude(), gps(export).getLongitude(), 1e-9);
    // The S reference is copied too, not just the numbers; without it the latitude would read as
    // northern.
    assertEquals("S", new ExifInterface(export).getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
  }
}
