package com.samsung.android.meta360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.adobe.internal.xmp.XMPMeta;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.xmp.XmpDirectory;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A stitched Gear 360 photo gets the panorama (GPano) XMP; its stitching state is read from it. */
@RunWith(RobolectricTestRunner.class)
public class XmpUtilTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private String jpeg(String name) throws Exception {
    BufferedImage image = new BufferedImage(128, 64, BufferedImage.TYPE_INT_RGB);
    image.setRGB(10, 10, 0x00ff00);
    File f = tmp.newFile(name);
    ImageIO.write(image, "jpg", f);
    return f.getPath();
  }

  @Test
  public void marksTheStitchedPhotoAsEquirectangular() throws Exception {
    String raw = jpeg("raw.jpg");
    String stitched = jpeg("stitched.jpg");
    assertEquals(-1, XmpUtil.checkStitchingState(RuntimeEnvironment.getApplication(), raw));

    XmpUtil.updateImageMetaData(RuntimeEnvironment.getApplication(), "SM-R210", raw, stitched, "Viewmake");
    assertEquals(0, XmpUtil.checkStitchingState(RuntimeEnvironment.getApplication(), stitched));
    // written twice: still one XMP packet, the image still decodes
    XmpUtil.updateImageMetaData(RuntimeEnvironment.getApplication(), "SM-R210", stitched, stitched, "Viewmake");
    Metadata metadata = ImageMetadataReader.readMetadata(new File(stitched));
    assertEquals(1, metadata.getDirectoriesOfType(XmpDirectory.class).size());
    XMPMeta xmp = metadata.getFirstDirectoryOfType(XmpDirectory.class).getXMPMeta();
    assertEquals("True", xmp.getPropertyString(XmpUtil.GPANO_NS, "UsePanoramaViewer"));
    assertEquals("Viewmake SM-R210", xmp.getPropertyString("http://ns.adobe.com/xap/1.0/", "CreatorTool"));
    BufferedImage back = ImageIO.read(new File(stitched));
    assertNotNull(back);
    assertEquals(128, back.getWidth());
  }
}
