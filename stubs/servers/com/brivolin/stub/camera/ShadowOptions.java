// Stand-in for the native side of the Insta360 ONE camera SDK's options object (libOne, which can't be had).
package com.brivolin.stub.camera;

import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A Robolectric shadow, registered in robolectric.properties for the start and the tests: no native library is
 * loaded, and each options object keeps the value set under each key, as the native object does; a key never
 * set reads as 0, false or null.
 */
@Implements(className = "com.melsatra.onecamera.Options", isInAndroidSdk = false)
public class ShadowOptions {
  private final Map<String, Object> values = new HashMap<>();

  @Implementation protected static void __staticInitializer__() {}

  @Implementation protected void nativeCreate() {}

  @Implementation protected void nativeRelease() {
    values.clear();
  }

  @Implementation protected void nativeSetInt32(String key, int value) {
    values.put(key, value);
  }

  @Implementation protected void nativeSetInt64(String key, long value) {
    values.put(key, value);
  }

  @Implementation protected void nativeSetString(String key, String value) {
    values.put(key, value);
  }

  @Implementation protected void nativeSetBoolean(String key, boolean value) {
    values.put(key, value);
  }

  @Implementation protected int nativeGetInt32(String key) {
    Object value = values.get(key);
    return value == null ? 0 : ((Number) value).intValue();
  }

  @Implementation protected long nativeGetInt64(String key) {
    Object value = values.get(key);
    return value == null ? 0 : ((Number) value).longValue();
  }

  @Implementation protected String nativeGetString(String key) {
    return (String) values.get(key);
  }

  @Implementation protected boolean nativeGetBoolean(String key) {
    return Boolean.TRUE.equals(values.get(key));
  }
}
