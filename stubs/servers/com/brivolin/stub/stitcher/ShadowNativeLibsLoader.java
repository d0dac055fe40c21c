// Stand-in for the Insta360 SDK's image stitcher libraries (libarcompose and the libraries it needs, which can't
// be had), as app.gl.capture.NativeLibsLoader loads them.
package com.brivolin.stub.stitcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A Robolectric shadow, registered in robolectric.properties for the start and the tests: no library is loaded;
 * {@link ShadowBatchImageWorker} and {@link ShadowImageUtils} stand in for the natives the app calls.
 */
@Implements(className = "app.gl.capture.NativeLibsLoader", isInAndroidSdk = false)
public class ShadowNativeLibsLoader {
  @Implementation protected static void loadNativeLibs() {}
}
