// Stand-in for the map engine of Google Play services, which these machines don't have.
package com.brivolin.stub.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * The maps library's own classes (GoogleMap, Marker, Polyline, UiSettings, CameraUpdateFactory) talk to this engine
 * through their delegate interfaces, for what the app calls: it keeps the camera, map type, UI settings, markers and
 * polylines with their properties and tags, draws nothing, and calls the app's listeners: camera moves, and a user's
 * tap on a marker and pan of the map ({@link #tap}, {@link #pan}).
 */
public final class MapEngine implements InvocationHandler {
  private static boolean factoriesSet;

  private final Map<String, Object[]> listeners = new HashMap<>();  // setter name -> {listener, its interface}
  private final List<Object> shapes = new ArrayList<>();
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
  private int mapType = GoogleMap.MAP_TYPE_NORMAL;
  private Object uiSettings;
  private int nextId;

  /** A new map with its own engine; the first one also serves the library's camera-update and icon factories. */
  public static synchronized GoogleMap newMap() {
    if (!factoriesSet) {
      CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) proxy(ICameraUpdateFactoryDelegate.class, MapEngine::cameraUpdate));
      BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zze) proxy(com.google.android.gms.internal.maps.zze.class,
          (p, m, args) -> ObjectWrapper.wrap(args[0])));
      factoriesSet = true;
    }
    return new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, new MapEngine()));
  }

  /** The engine behind a map the app was given. */
  public static MapEngine of(GoogleMap map) throws Exception {
    return (MapEngine) Proxy.getInvocationHandler(field(map, IGoogleMapDelegate.class));
  }

  /** A user's tap on a marker: the app's marker listener gets it. */
  public void tap(Marker marker) throws Exception {
    // Only the app's listener runs here; when that listener returns false, the real map also
    // centres the camera on the marker and opens its info window.
    call("setOnMarkerClickListener", field(marker, com.google.android.gms.internal.maps.zzt.class));
  }

  /** A user drags the map until the place is under its centre. */
  public void pan(LatLng place) throws Exception {
    move(position -> new CameraPosition(place, position.zoom, position.tilt, position.bearing));
  }

  @Override
  public Object invoke(Object map, Method method, Object[] args) throws Throwable {
    String name = method.getName();
    switch (name) {
      case "getCameraPosition": return camera;
      case "getMapType": return mapType;
      case "setMapType": mapType = (Integer) args[0]; return null;
      case "animateCamera": case "animateCameraWithCallback":
        // The real map animates the camera over time and calls onFinish when the animation ends;
        // here the camera jumps at once and the callback runs before animateCamera returns.
        move(update(args[0]));
        Object done = args.length > 1 ? args[1] : null;
        if (done != null) done.getClass().getMethod("onFinish").invoke(done);
        return null;
      case "addMarker": case "addPolyline":
        Object shape = proxy(method.getReturnType(), new Properties(args[0]));
        shapes.add(shape);
        return shape;
      case "getUiSettings":
        if (uiSettings == null) uiSettings = proxy(IUiSettingsDelegate.class, new Properties(null));
        return uiSettings;
      // The style always counts as parsed, whatever JSON was given; the real map returns false
      // when it finds problems in the style.
      case "setMapStyle": return true;
      case "hashCode": return System.identityHashCode(map);
      case "equals": return map == args[0];
      default:
    }
    if (name.startsWith("setOn")) listeners.put(name, new Object[] {args[0], method.getParameterTypes()[0]});
    return plain(method.getReturnType());
  }

  /** Moves the camera and tells the app's camera listener, as the engine does while it moves. */
  private void move(UnaryOperator<CameraPosition> update) throws Exception {
    camera = update.apply(camera);
    // Only the camera move listener is called; the real map also tells the move-started and idle
    // listeners, which are stored here but never called.
    call("setOnCameraMoveListener");
  }

  @SuppressWarnings("unchecked")
  private static UnaryOperator<CameraPosition> update(Object wrapper) {
    return (UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) wrapper);
  }

  private static Object cameraUpdate(Object factory, Method method, Object[] a) {
    UnaryOperator<CameraPosition> update;
    // Only newLatLng and newLatLngZoom give a camera update here; the library's other updates,
    // such as zoomTo or newLatLngBounds, give none.
    switch (method.getName()) {
      case "newLatLng": update = p -> new CameraPosition((LatLng) a[0], p.zoom, p.tilt, p.bearing); break;
      case "newLatLngZoom": update = p -> new CameraPosition((LatLng) a[0], (Float) a[1], p.tilt, p.bearing); break;
      default: return plain(method.getReturnType());
    }
    return ObjectWrapper.wrap(update);
  }

  /** Hands the event to the app's listener that the setter registered, if any. */
  private void call(String setter, Object... args) throws Exception {
    Object[] registered = listeners.get(setter);
    if (registered != null && registered[0] != null) invoke(registered[0], (Class<?>) registered[1], args);
  }

  private static Object invoke(Object listener, Class<?> type, Object... args) throws Exception {
    for (Method m : type.getMethods()) {
      if (!m.getName().equals("asBinder") && m.getParameterTypes().length == args.length) return m.invoke(listener, args);
    }
    throw new IllegalStateException("no callback on " + type);
  }

  /** A marker, a polyline or the UI settings: keeps the options it was made from and what is set later. */
  private final class Properties implements InvocationHandler {
    private final Map<String, Object> values = new HashMap<>();
    private final String id = "shape" + nextId++;

    Properties(Object options) throws Exception {
      if (options == null) return;
      for (Method getter : options.getClass().getMethods()) {
        String name = getter.getName();
        if (getter.getParameterTypes().length > 0 || name.equals("getClass")) continue;
        if (name.startsWith("get")) values.put(name.substring(3), getter.invoke(options));
        else if (name.startsWith("is")) values.put(name.substring(2), getter.invoke(options));
      }
      if (values.containsKey("Icon")) values.put("Icon", values.get("Icon") == null ? null : field(values.get("Icon"), IObjectWrapper.class));
    }

    @Override
    public Object invoke(Object shape, Method method, Object[] args) {
      String name = method.getName();
      int n = args == null ? 0 : args.length;
      switch (name) {
        case "remove": shapes.remove(shape); return null;
        case "getId": return id;
        case "hashCode": return System.identityHashCode(shape);
        case "equals": return shape == args[0];
        case "showInfoWindow": values.put("InfoWindowShown", true); return null;
        case "zze": values.put("Tag", args[0]); return null;  // setTag
        case "zzk": return values.get("Tag");  // getTag
        case "zzg": values.put("Icon", args[0]); return null;  // setIcon
        default:
      }
      if (name.startsWith("zz")) return n == 1 ? (Object) (shape == args[0]) : (Object) System.identityHashCode(shape);
      if (name.startsWith("set")) {
        values.put(name.substring(3), n == 1 ? args[0] : args);
        return null;
      }
      String key = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : name;
      Object value = values.get(key);
      return value != null ? value : plain(method.getReturnType());
    }
  }

  private static Object proxy(Class<?> type, InvocationHandler handler) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
  }

  private static Object field(Object owner, Class<?> type) throws Exception {
    for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (f.getType() == type) {
          f.setAccessible(true);
          return f.get(owner);
        }
      }
    }
    throw new NoSuchFieldException(type.getName());
  }

  private static Object plain(Class<?> type) {
    if (type == boolean.class) return false;
    if (type == int.class) return 0;
    if (type == float.class) return 0f;
    if (type == double.class) return 0d;
    if (type == long.class) return 0L;
    return null;
  }
}
