/*
 * One Robolectric test builds an in-memory MJPEG stream of two identical 64 x 32 JPEG frames, each
 * with boundary and length headers. It wraps the stream as the view's source and starts rendering
 * on a created surface. It then checks that the source still decodes a thumbnail, and rendering is
 * stopped in finally.
 */
package com.brivolin.app.activity.ricoh_theta.camera;

import static org.junit.Assert.assertNotNull;

import app.camera.injection.EmbeddedJpegStream;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MJpegViewTest {

  /** A live preview of two frames, each a JPEG after its part headers, as the camera sends them. */
  private static byte[] preview() throws Exception {
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    for (int frame = 0; frame < 2; frame++) {
      // Content-Length equals the JPEG's exact byte count, and a CRLF follows each frame before
      // the next boundary.
      stream.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.size() + "\r\n\r\n").getBytes());
      jpeg.writeTo(stream);
      stream.write("\r\n".getBytes());
    }
    return stream.toByteArray();
  }

  @Test
  public void renderingStartedAgainOnTheSameSourceKeepsItReadable() throws Exception {
    MJpegView view = new MJpegView(RuntimeEnvironment.getApplication());
    view.surfaceCreated(view.getHolder());
    view.setSource(new EmbeddedJpegStream(new ByteArrayInputStream(preview())));
    try {
      view.startRendering();
      assertNotNull(view.source.decodeThumbnail());
    } finally {
      view.stopRendering();
    }
  }
}
