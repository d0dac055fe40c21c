/*
 * Makes SoLoader's two-argument init, under Robolectric, only switch the loader into its test
 * mode, so nothing searches the application's native-library folder during tests.
 */
package app.testsupport;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric gives the application no native-library folder, where SoLoader (started by Fresco in the
 * application's onCreate) looks first; in tests it loads libraries the plain Java way.
 */
@Implements(SoLoader.class)
public class SoLoaderShadow {
  @Implementation
  protected static void init(Context context, int flags) {
    SoLoader.setInTestMode();
  }
}
