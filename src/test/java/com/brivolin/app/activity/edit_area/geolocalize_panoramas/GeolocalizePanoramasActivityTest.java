package com.brivolin.app.activity.edit_area.geolocalize_panoramas;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.panorama.model5.PanoramaArrowConnection;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.Marker;
import app.panorama.item.type.GeoItem;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import f.w.a.d.c.a.geolocalization.panorama.item.GeolocalizedItem;
import f.w.a.d.c.a.geolocalization.selection.SelectionAction;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The tour builder: a panorama is placed where the map points, then linked to another; both are stored. */
@RunWith(RobolectricTestRunner.class)
public class GeolocalizePanoramasActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** Listeners the activity hands to the map, by the setter's name. */
  private static final Map<String, Object> listeners = new HashMap<>();

  /**
   * The map engine of Play services is not under Robolectric: its delegates keep a marker's tag, hand on
   * listeners, put everything at target and otherwise answer with defaults.
   */
  private static Object engine(Class<?> type, LatLng target) {
    Object[] tag = new Object[1];
    InvocationHandler answer = (proxy, method, args) -> {
      Class<?> r = method.getReturnType();
      int n = args == null ? 0 : args.length;
      if (method.getName().startsWith("setOn")) listeners.put(method.getName(), args[0]);
      if (method.getName().equals("getCameraPosition")) return new CameraPosition(target, 20, 0, 0);
      if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
      if (n == 1 && args[0] instanceof IObjectWrapper && r == void.class) tag[0] = args[0];
      if (n == 0 && r == IObjectWrapper.class && tag[0] != null) return tag[0];
      if (r == LatLng.class) return target;
      if (r == boolean.class) return n == 1 && args[0] == proxy;
      if (r == int.class || r == float.class || r == double.class) return r == int.class ? (Object) 0 : r == float.class ? (Object) 0f : (Object) 0d;
      if (r == String.class) return String.valueOf(System.identityHashCode(proxy));
      if (r.isInterface()) return engine(r, target);
      return null;
    };
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, answer);
  }

  /** A tap on the marker drawn for the panorama, as the map reports it. */
  private static void tap(GeolocalizePanoramasActivity builder, long panoramaId) throws Exception {
    Marker marker = builder.overlayManager.findMarkerByRecord(builder.panoramaCache.findPanoramaById(panoramaId));
    Field delegate = null;
    for (Field f : Marker.class.getDeclaredFields()) if (f.getType() == zzt.class) delegate = f;
    delegate.setAccessible(true);
    Object listener = listeners.get("setOnMarkerClickListener");
    for (Method m : listener.getClass().getMethods()) {
      if (m.getReturnType() == boolean.class && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == zzt.class) {
        m.setAccessible(true);
        m.invoke(listener, delegate.get(marker));
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Panorama store(ViewmakeApplication app, PanoramasGroup group, String name, LatLng placed) throws Exception {
    Panorama panorama = new Panorama();
    panorama.setGroupId(group.getId());
    panorama.setDescription(name);
    panorama.setInfo(new PanoramaLocation());
    panorama.setFolder(java.nio.file.Files.createTempDirectory(name).toString());
    if (placed != null) {
      panorama.setCoordinateSetted(true);
      panorama.getInfo().setGeolocalized(true);
      panorama.getInfo().setLatitude(placed.latitude);
      panorama.getInfo().setLongitude(placed.longitude);
    }
    Thread store = new Thread(() -> panorama.setId(app.appComponent.jobs.getItemStore().insertItem(panorama)));
    store.start();
    store.join();
    return panorama;
  }

  private static List<PanoramaArrowConnection> links(ViewmakeApplication app, long tourId) throws InterruptedException {
    List<PanoramaArrowConnection> links = new ArrayList<>();
    Thread read = new Thread(() -> links.addAll(app.appComponent.keyStore.getRepository().dao.findByTour(tourId)));
    read.start();
    read.join();
    return links;
  }

  @Test
  public void placeAPanoramaAndLinkIt() throws Exception {
    ViewTourListActivityTest.demoUser();
    Tour tour = tour("Old mill", false, null);
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    PanoramasGroup group = new PanoramasGroup();
    group.setDefaultGroup(true);
    group.setColor("#ff8800");
    await(cb -> app.appComponent.logger.getRepository().createGroup(group, tour.getId(), (ResultCallback) cb));
    LatLng target = new LatLng(45.4642, 9.19);
    Panorama gate = store(app, group, "Gate", null);
    Panorama wheel = store(app, group, "Wheel", new LatLng(45.4643, 9.1901));
    CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) engine(ICameraUpdateFactoryDelegate.class, target));
    BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zze) engine(com.google.android.gms.internal.maps.zze.class, target));

    ViewSelectedTourActivity tourScreen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tour.getId())).setup().get();
    shadowOf(tourScreen).clickMenuItem(R.id.menu_place_panoramas);
    ActivityController<GeolocalizePanoramasActivity> screen = Robolectric.buildActivity(GeolocalizePanoramasActivity.class,
        shadowOf(tourScreen).getNextStartedActivity()).create();
    GeolocalizePanoramasActivity builder = screen.get();
    GoogleMap map = new GoogleMap((IGoogleMapDelegate) engine(IGoogleMapDelegate.class, target));
    builder.mapView = new MapView(builder) {  // Play services draws no map here: the map is handed over at once
      @Override public void getMapAsync(OnMapReadyCallback callback) { callback.onMapReady(map); }
    };
    screen.start().resume().visible();
    until(() -> builder.googleMap != null && builder.geolocalizationView.panoramaAdapter.allItems.size() == 2);
    assertEquals("Old mill", builder.panoramaList.getName());

    // the panorama still to place is picked in the list, the map is moved under the pin, and the place confirmed
    for (Object item : builder.geolocalizationView.panoramaAdapter.allItems) {
      GeolocalizedItem geo = (GeolocalizedItem) item;
      if (geo.getType() instanceof GeoItem && ((GeoItem) geo.getType()).getLocation().getPanorama().getId().equals(gate.getId())) {
        builder.geolocalizationView.onItemSelected(new SelectionAction(SelectionAction.SelectionMode.NON_GEOLOCALIZED, geo));
      }
    }
    builder.confirmButton.performClick();
    Panorama[] placed = new Panorama[1];
    until(() -> {
      try {
        placed[0] = (Panorama) await(cb -> app.appComponent.jobs.getRepository().fetchItem(gate.getId(), (ResultCallback) cb));
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      return placed[0].isCoordinateSetted();
    });
    assertTrue(placed[0].getInfo().isGeolocalized());
    assertEquals(45.4642, placed[0].getInfo().getLatitude(), 1e-6);
    assertEquals(9.19, placed[0].getInfo().getLongitude(), 1e-6);

    // its marker, "connect", the other panorama's marker, confirm: the link is stored
    tap(builder, gate.getId());
    builder.connectInfoToggle.performClick();
    ViewTourListActivityTest.settle();  // the links it has are read first
    tap(builder, wheel.getId());
    builder.confirmButton.performClick();
    until(() -> {
      try {
        return links(app, tour.getId()).size() == 1;
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    });
    List<PanoramaArrowConnection> links = links(app, tour.getId());
    assertEquals(1, links.size());
    assertEquals(gate.getId(), links.get(0).getFirstPanoramaId());
    assertEquals(wheel.getId(), links.get(0).getSecondPanoramaId());
  }
}
