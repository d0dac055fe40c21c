// Stand-in for the native side of the Insta360 SDK's image stitcher (libarcompose and the libraries it loads,
// which can't be had) behind com.melsatra.arcompose.BatchImageWorker.
package com.brivolin.stub.stitcher;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A Robolectric shadow, registered in robolectric.properties for the start and the tests. Each submitted source
 * is a picture the camera already stitched (a 2:1 equirectangular JPEG): the worker hands its bytes back
 * unchanged as the panorama through the worker's own onTaskResult, once the task is queued (on the submitting
 * thread's looper, the stitcher's own thread); a source it can't read is reported as a failure (-1).
 */
@Implements(className = "com.melsatra.arcompose.BatchImageWorker", isInAndroidSdk = false)
public class ShadowBatchImageWorker {
  private static final AtomicInteger ids = new AtomicInteger();

  @RealObject private Object worker;

  @Implementation
  protected void nativeCreate(String path, double scale, String layoutFormat, int dstWidth, int dstHeight, int dstQuality) {}

  @Implementation protected int nativePrepare() {
    return 0;
  }

  @Implementation
  protected int nativeSubmit(String src, double scale) {
    int id = ids.incrementAndGet();
    // the result comes once the worker has queued the task, after this call returns to the submitter
    new Handler(Looper.myLooper()).post(() -> {
      byte[] panorama = null;
      try {
        panorama = Files.readAllBytes(Paths.get(src));
      } catch (IOException e) {
        e.printStackTrace();
      }
      ReflectionHelpers.callInstanceMethod(worker, "onTaskResult", ClassParameter.from(int.class, id),
          ClassParameter.from(int.class, panorama == null ? -1 : 0), ClassParameter.from(byte[].class, panorama));
    });
    return id;
  }

  @Implementation protected void nativeRelease() {}

  @Implementation protected void nativeCancelAllQueueing() {}
}
