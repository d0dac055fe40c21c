/*
 * Robolectric shadow for FirebaseCrashlytics. getInstance hands back an instance made through
 * Shadow.newInstanceOf, and recordException only writes to standard error. App code that reports
 * exceptions can then run in tests that list this class in their shadows.
 */
package app.testsupport;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The only Crashlytics served (18.4) needs a newer Firebase core than the app's, so it can't start here: in tests a
 * crash report is printed instead of sent.
 */
@Implements(FirebaseCrashlytics.class)
public class CrashlyticsShadow {
  @Implementation
  protected static FirebaseCrashlytics getInstance() {
    return Shadow.newInstanceOf(FirebaseCrashlytics.class);
  }

  @Implementation
  protected void recordException(Throwable throwable) {
    System.err.println("crash report: " + throwable);
  }
}
