/*
 * Two Robolectric shadows that let OpenCV's Java classes run on the test JVM. Loader replaces the
 * native library load with nu.pattern.OpenCV.loadLocally. BitmapUtils replaces the two bitmap
 * natives with Java loops that copy pixels between an Android Bitmap and a Mat. They do so through
 * Mat's private static natives, reached by reflection. Loader must have succeeded (initDebug
 * returning true) before any Mat is built or these copies run.
 */
package app.testsupport;

import android.graphics.Bitmap;
import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * OpenCV on the test JVM: the app keeps the AAR's org.opencv classes (4.9.0); their JNI side comes from
 * org.openpnp:opencv:4.9.0-0 (same 4.9.0 symbols, linux x86_64 and ARMv8 builds). Use on a test class as
 * {@code @Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})}.
 */
public final class OpenCvShadows {
  private OpenCvShadows() {}

  /**
   * OpenCVLoader.initDebug() asks for System.loadLibrary("opencv_java4"), the Android build's library. This loads
   * the openpnp build for this machine's os.arch instead, from a copy of its own, so each Robolectric sandbox
   * (one class loader each) binds the natives to its own classes.
   */
  @Implements(className = "org.opencv.android.StaticHelper", isInAndroidSdk = false)
  public static class Loader {
    @Implementation
    protected static boolean loadLibrary(String name) {
      try {
        // The loader is reached by reflection, so a missing class surfaces as a
        // ReflectiveOperationException. The catch below turns it into false, which makes initDebug
        // report failure instead of the test class failing to load.
        Class.forName("nu.pattern.OpenCV").getMethod("loadLocally").invoke(null);
        return true;
      } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
        e.printStackTrace();
        return false;
      }
    }
  }

  /**
   * The AAR's Utils.bitmapToMat/matToBitmap go through two natives of the Android build only (jnigraphics);
   * the desktop library has no such symbols. These do the same pixel copies as OpenCV's utils.cpp: an
   * ARGB_8888 or RGB_565 bitmap to a CV_8UC4 RGBA Mat, and a CV_8UC1/3/4 Mat back to a same-size bitmap.
   */
  @Implements(className = "org.opencv.android.Utils", isInAndroidSdk = false)
  public static class BitmapUtils {
    /**
     * These are OpenCV's type codes: type = depth + (channels − 1) × 8 with CV_8U = 0, so 1, 3 and
     * 4 channels give 0, 16 and 24.
     */
    private static final int CV_8UC1 = 0, CV_8UC3 = 16, CV_8UC4 = 24;

    @Implementation
    protected static void nBitmapToMat2(Bitmap b, long mat, boolean unPremultiplyAlpha) {
      // Any other bitmap config is rejected before a pixel is read.
      if (b.getConfig() != Bitmap.Config.ARGB_8888 && b.getConfig() != Bitmap.Config.RGB_565) {
        throw new IllegalArgumentException("bitmap format " + b.getConfig());
      }
      int w = b.getWidth(), h = b.getHeight();
      int[] argb = new int[w * h];
      b.getPixels(argb, 0, w, 0, 0, w, h);
      // getPixels returns unpremultiplied colours, so premultiplied values are rebuilt only when
      // the caller keeps premultiplied alpha and the bitmap really is premultiplied ARGB_8888.
      // RGB_565 is always opaque.
      boolean premultiplied = !unPremultiplyAlpha && b.getConfig() == Bitmap.Config.ARGB_8888 && b.isPremultiplied();
      byte[] rgba = new byte[w * h * 4];
      for (int i = 0; i < argb.length; i++) {
        int a = argb[i] >>> 24, r = (argb[i] >> 16) & 0xff, g = (argb[i] >> 8) & 0xff, bl = argb[i] & 0xff;
        if (premultiplied) {
          // Adding 127 rounds to nearest: red 200 at alpha 128 gives (25600 + 127) / 255 = 100.
          r = (r * a + 127) / 255;
          g = (g * a + 127) / 255;
          bl = (bl * a + 127) / 255;
        }
        rgba[4 * i] = (byte) r;
        rgba[4 * i + 1] = (byte) g;
        rgba[4 * i + 2] = (byte) bl;
        rgba[4 * i + 3] = (byte) a;
      }
      // n_create reshapes the target Mat to h rows by w columns of CV_8UC4, then nPutB copies the
      // whole RGBA array in from (0, 0).
      call("n_create", new Class<?>[] {long.class, int.class, int.class, int.class}, mat, h, w, CV_8UC4);
      call("nPutB", new Class<?>[] {long.class, int.class, int.class, int.class, byte[].class}, mat, 0, 0, rgba.length, rgba);
    }

    @Implementation
    protected static void nMatToBitmap2(long mat, Bitmap b, boolean premultiplyAlpha) {
      int rows = (int) call("n_rows", new Class<?>[] {long.class}, mat);
      int cols = (int) call("n_cols", new Class<?>[] {long.class}, mat);
      int type = (int) call("n_type", new Class<?>[] {long.class}, mat);
      // The sizes must match exactly; no scaling is done.
      if (rows != b.getHeight() || cols != b.getWidth()) {
        throw new IllegalArgumentException("mat " + cols + "x" + rows + " != bitmap " + b.getWidth() + "x" + b.getHeight());
      }
      // Any type other than 8-bit with 1, 3 or 4 channels leaves cn at 0 and is rejected.
      int cn = type == CV_8UC1 ? 1 : type == CV_8UC3 ? 3 : type == CV_8UC4 ? 4 : 0;
      if (cn == 0) throw new IllegalArgumentException("mat type " + type);
      byte[] px = new byte[rows * cols * cn];
      call("nGetB", new Class<?>[] {long.class, int.class, int.class, int.class, byte[].class}, mat, 0, 0, px.length, px);
      int[] argb = new int[rows * cols];
      for (int i = 0; i < argb.length; i++) {
        int r = px[cn * i] & 0xff;
        // A single channel is spread into grey, and a Mat without a fourth channel comes out
        // opaque with alpha 255.
        int g = cn == 1 ? r : px[cn * i + 1] & 0xff;
        int bl = cn == 1 ? r : px[cn * i + 2] & 0xff;
        int a = cn == 4 ? px[cn * i + 3] & 0xff : 255;
        argb[i] = (a << 24) | (r << 16) | (g << 8) | bl;
      }
      b.setPixels(argb, 0, cols, 0, 0, cols, rows);
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
      try {
        // getDeclaredMethod with setAccessible reaches Mat's private natives; invoke gets null as
        // its target because they are static. Reflection failures are rethrown unchecked.
        Method m = org.opencv.core.Mat.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(null, args);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
