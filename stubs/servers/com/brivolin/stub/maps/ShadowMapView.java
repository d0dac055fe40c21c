// Stand-in for the map engine of Google Play services behind MapView, which these machines don't have.
package com.brivolin.stub.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * A Robolectric shadow, registered in robolectric.properties for the start and the tests: the view's lifecycle
 * loads no engine, and getMapAsync hands over a map of this view's own {@link MapEngine} on the main thread, as the
 * engine does once it is ready.
 */
@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
  private GoogleMap map;

  @Implementation protected void onCreate(Bundle state) {}

  @Implementation protected void onStart() {}

  @Implementation protected void onResume() {}

  @Implementation protected void onPause() {}

  @Implementation protected void onStop() {}

  @Implementation protected void onDestroy() {}

  @Implementation protected void onLowMemory() {}

  @Implementation protected void onSaveInstanceState(Bundle state) {}

  @Implementation
  protected void getMapAsync(OnMapReadyCallback callback) {
    // Any thread may call this here; the real MapView requires a call from the main thread.
    if (map == null) map = MapEngine.newMap();
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
  }
}
