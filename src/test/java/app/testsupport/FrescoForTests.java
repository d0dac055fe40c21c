/*
 * Sets up Fresco's image pipeline for Robolectric tests. Any earlier pipeline is shut down, then
 * Fresco is initialized with buffer memory, the Java transcoder and a decoder of its own. The
 * decoder wraps BitmapFactory's result in a CloseableStaticBitmap that recycles the bitmap on
 * release and keeps the image's quality info and rotation angle. Call it from test setup before
 * anything loads images through Fresco.
 */
package app.testsupport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

/**
 * Fresco as Robolectric can run it, for the image downloader's thumbnails: Java memory and transcoder
 * (no native libraries), and a plain decoder (the shadow BitmapFactory does not decode into a reused bitmap).
 */
public class FrescoForTests {
  public static void initialize(Context context) {
    // Shutting down first lets initialize run again in every test that calls this, each time with
    // the given context.
    Fresco.shutDown();
    Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
        .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
        .setImageDecoder((image, length, quality, options) -> new CloseableStaticBitmap(
            BitmapFactory.decodeStream(image.getInputStream()), Bitmap::recycle, quality, image.getRotationAngle())).build());
  }
}
