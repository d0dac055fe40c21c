/*
 * Checks that PanoramaMetadata reads a JPEG's size, and reads a GPS position only once one has
 * been written. The same file is read before and after ExifGpsWriter adds a position, so the first
 * read shows what a photo without EXIF GPS gives.
 */
package app.exif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.footage.ExifGpsWriter;
import app.panorama.model5.PanoramaLocation;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A photo added to a tour: its size and, when it has one, its GPS position read from the file. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaMetadataTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void readsSizeAndPosition() throws Exception {
    File photo = tmp.newFile("panorama.jpg");
    // ImageIO writes a plain 256×128 JPEG with no GPS tags, so only the size can be read from it.
    ImageIO.write(new BufferedImage(256, 128, BufferedImage.TYPE_INT_RGB), "jpg", photo);
    PanoramaMetadata metadata = new PanoramaMetadata();

    PanoramaLocation plain = metadata.readMetadata(photo.getPath());
    assertEquals(256, plain.getWidth());
    assertEquals(128, plain.getHeight());
    // Without GPS tags the flag stays false.
    assertFalse(plain.hasHeadingFlag());

    // The arguments are latitude 45.5, longitude -9.25, altitude 100 and a time in milliseconds;
    // the writer's own test shows the position is stored in whole seconds.
    ExifGpsWriter.writeGpsAndTime(photo.getPath(), 45.5, -9.25, 100, 1_600_000_000_000L);
    PanoramaLocation located = metadata.readMetadata(photo.getPath());
    assertEquals(256, located.getWidth());
    assertTrue(located.hasHeadingFlag());
    // 45.5 is 45°30'0" and 9.25 is 9°15'0", both exact in whole seconds, so a 1e-4 tolerance
    // holds.
    assertEquals(45.5, located.getLatitude(), 1e-4);
    assertEquals(-9.25, located.getLongitude(), 1e-4);
    assertEquals('N', located.getLatitudeRef());
    // The sign of -9.25 becomes the W reference, while getLongitude still returns the signed
    // value.
    assertEquals('W', located.getLongitudeRef());
  }
}
