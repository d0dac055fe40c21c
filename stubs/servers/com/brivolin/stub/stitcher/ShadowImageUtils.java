// Stand-in for the native side of the Insta360 SDK's image utilities (libarcompose, which can't be had) behind
// com.melsatra.arcompose.ImageUtils: what the stitcher reads of a picture before it takes it.
package com.brivolin.stub.stitcher;

import com.melsatra.arcompose.ImageUtils;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A Robolectric shadow, registered in robolectric.properties for the start and the tests: a picture's size, read
 * from the file's header; a 2:1 picture counts as a panorama. A file that is no picture is an error (-1).
 */
@Implements(className = "com.melsatra.arcompose.ImageUtils", isInAndroidSdk = false)
public class ShadowImageUtils {
  @Implementation
  protected static int nativeReadImageInfo(String imageFile, ImageUtils.ImageInfo info) {
    try (ImageInputStream in = ImageIO.createImageInputStream(new File(imageFile))) {
      Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
      if (readers == null || !readers.hasNext()) return -1;
      ImageReader reader = readers.next();
      reader.setInput(in);
      info.width = reader.getWidth(0);
      info.height = reader.getHeight(0);
      info.panorama = info.width == 2 * info.height;
      reader.dispose();
      return 0;
    } catch (IOException e) {
      return -1;
    }
  }
}
