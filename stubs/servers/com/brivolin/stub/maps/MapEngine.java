package com.brivolin.stub.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;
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
 * Stand-in for the map engine of Google Play services, which these machines don't have. The maps library's own
 * classes (GoogleMap, Marker, Polyline, CameraUpdateFactory, ...) talk to it through their delegate interfaces.
 * It keeps what the app sets (camera, map type, markers, polylines, polygons, circles and their properties and
 * tags), projects with Web Mercator on a phone-sized viewport, draws nothing, and calls the app's listeners: map
 * ready, map loaded, camera moves, and a user's taps and pans ({@link #tap}, {@link #pan}).
 */
public final class MapEngine implements InvocationHandler {
  static final int WIDTH = 1080, HEIGHT = 1920;
  private static final int REASON_GESTURE = 1, REASON_DEVELOPER_ANIMATION = 3;
  private static boolean factoriesSet;

  private final Map<String, Object[]> listeners = new HashMap<>();  // setter name -> {listener, its interface}
  private final Map<String, Object> settings = new HashMap<>();
  public final List<Object> shapes = new ArrayList<>();
  private final Handler main = new Handler(Looper.getMainLooper());
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
  private int mapType = GoogleMap.MAP_TYPE_NORMAL;
  private int nextId;

  /** A new map with its own engine; the first one also serves the library's camera-update and icon factories. */
  public static synchronized GoogleMap newMap() {
    if (!factoriesSet) {
      CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) proxy(ICameraUpdateFactoryDelegate.class, MapEngine::cameraUpdate));
      BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zze) proxy(com.google.android.gms.internal.maps.zze.class,
          (p, m, args) -> ObjectWrapper.wrap(args == null ? m.getName() : args[0])));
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
    call("setOnMarkerClickListener", field(marker, com.google.android.gms.internal.maps.zzt.class));
  }

  /** A user's tap on the map at a place. */
  public void tap(LatLng place) throws Exception {
    call("setOnMapClickListener", place);
  }

  /** A user drags the map until the place is under its centre. */
  public void pan(LatLng place) throws Exception {
    move(position -> new CameraPosition(place, position.zoom, position.tilt, position.bearing), REASON_GESTURE);
  }

  public CameraPosition camera() {
    return camera;
  }

  @Override
  public Object invoke(Object map, Method method, Object[] args) throws Throwable {
    String name = method.getName();
    switch (name) {
      case "getCameraPosition": return camera;
      case "getMaxZoomLevel": return 21f;
      case "getMinZoomLevel": return 2f;
      case "getMapType": return mapType;
      case "setMapType": mapType = (Integer) args[0]; return null;
      case "moveCamera": move(update(args[0]), REASON_DEVELOPER_ANIMATION); return null;
      case "animateCamera": case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
        move(update(args[0]), REASON_DEVELOPER_ANIMATION);
        Object done = args[args.length - 1];
        if (done != null && !(done instanceof IObjectWrapper)) done.getClass().getMethod("onFinish").invoke(done);
        return null;
      case "clear": shapes.clear(); return null;
      case "getUiSettings": return proxy(IUiSettingsDelegate.class, new Properties(null));
      case "getProjection": return proxy(IProjectionDelegate.class, this::project);
      case "setOnMapLoadedCallback":
        if (args[0] != null) main.post(() -> invokeQuietly(args[0], method.getParameterTypes()[0]));
        return null;
      case "setMapStyle": return true;
      case "hashCode": return System.identityHashCode(map);
      case "equals": return map == args[0];
      case "toString": return "MapEngine@" + Integer.toHexString(System.identityHashCode(map));
      default:
    }
    if (name.startsWith("add") && args != null && args.length == 1) {
      Object shape = proxy(method.getReturnType(), new Properties(args[0]));
      shapes.add(shape);
      return shape;
    }
    if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter") || name.equals("setLocationSource")) {
      listeners.put(name, new Object[] {args[0], method.getParameterTypes()[0]});
      return null;
    }
    if (name.startsWith("set") && args != null && args.length == 1) settings.put(name.substring(3), args[0]);
    if (name.startsWith("is")) return settings.getOrDefault(name.substring(2), false);
    return plain(method.getReturnType());
  }

  /** Moves the camera and tells the app's camera listeners, as the engine does after a move. */
  private void move(UnaryOperator<CameraPosition> update, int reason) throws Exception {
    call("setOnCameraMoveStartedListener", reason);
    camera = update.apply(camera);
    call("setOnCameraMoveListener");
    call("setOnCameraChangeListener", camera);
    call("setOnCameraIdleListener");
  }

  @SuppressWarnings("unchecked")
  private static UnaryOperator<CameraPosition> update(Object wrapper) {
    return (UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) wrapper);
  }

  private static Object cameraUpdate(Object factory, Method method, Object[] a) {
    UnaryOperator<CameraPosition> update;
    switch (method.getName()) {
      case "zoomIn": update = p -> zoomed(p, p.zoom + 1); break;
      case "zoomOut": update = p -> zoomed(p, p.zoom - 1); break;
      case "zoomTo": update = p -> zoomed(p, (Float) a[0]); break;
      case "zoomBy": case "zoomByWithFocus": update = p -> zoomed(p, p.zoom + (Float) a[0]); break;
      case "newCameraPosition": update = p -> (CameraPosition) a[0]; break;
      case "newLatLng": update = p -> new CameraPosition((LatLng) a[0], p.zoom, p.tilt, p.bearing); break;
      case "newLatLngZoom": update = p -> new CameraPosition((LatLng) a[0], (Float) a[1], p.tilt, p.bearing); break;
      case "newLatLngBounds": update = p -> fit((LatLngBounds) a[0], WIDTH, HEIGHT, (Integer) a[1]); break;
      case "newLatLngBoundsWithSize": update = p -> fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]); break;
      case "scrollBy": update = p -> new CameraPosition(
          unproject(p, WIDTH / 2f + (Float) a[0], HEIGHT / 2f + (Float) a[1]), p.zoom, p.tilt, p.bearing); break;
      default: return plain(method.getReturnType());
    }
    return ObjectWrapper.wrap(update);
  }

  private static CameraPosition zoomed(CameraPosition p, float zoom) {
    return new CameraPosition(p.target, Math.max(2, Math.min(21, zoom)), p.tilt, p.bearing);
  }

  /** The camera that shows the bounds whole in a viewport of the size, less the padding on each side. */
  private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
    double dx = Math.abs(x(bounds.northeast.longitude) - x(bounds.southwest.longitude));
    double dy = Math.abs(y(bounds.northeast.latitude) - y(bounds.southwest.latitude));
    double scale = Math.min((width - 2.0 * padding) / Math.max(dx, 1e-9), (height - 2.0 * padding) / Math.max(dy, 1e-9));
    float zoom = (float) Math.max(2, Math.min(21, Math.log(scale / 256) / Math.log(2)));
    return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
  }

  private Object project(Object projection, Method method, Object[] a) {
    switch (method.getName()) {
      case "fromScreenLocation":
        Point point = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
        return unproject(camera, point.x, point.y);
      case "toScreenLocation":
        LatLng place = (LatLng) a[0];
        double scale = 256 * Math.pow(2, camera.zoom);
        return ObjectWrapper.wrap(new Point(
            (int) Math.round(WIDTH / 2.0 + (x(place.longitude) - x(camera.target.longitude)) * scale),
            (int) Math.round(HEIGHT / 2.0 + (y(place.latitude) - y(camera.target.latitude)) * scale)));
      case "getVisibleRegion":
        LatLng nearLeft = unproject(camera, 0, HEIGHT), nearRight = unproject(camera, WIDTH, HEIGHT);
        LatLng farLeft = unproject(camera, 0, 0), farRight = unproject(camera, WIDTH, 0);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
      default: return plain(method.getReturnType());
    }
  }

  // Web Mercator: x and y of the whole world in [0, 1), y growing southwards
  private static double x(double longitude) {
    return (longitude + 180) / 360;
  }

  private static double y(double latitude) {
    double s = Math.sin(Math.toRadians(latitude));
    return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
  }

  private static LatLng unproject(CameraPosition camera, float screenX, float screenY) {
    double scale = 256 * Math.pow(2, camera.zoom);
    double wx = x(camera.target.longitude) + (screenX - WIDTH / 2.0) / scale;
    double wy = y(camera.target.latitude) + (screenY - HEIGHT / 2.0) / scale;
    return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360 - 180);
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

  private static void invokeQuietly(Object listener, Class<?> type, Object... args) {
    try {
      invoke(listener, type, args);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** A marker, polyline, polygon, circle or overlay: keeps the options it was made from and what is set later. */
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
        case "toString": return id + values;
        case "showInfoWindow": values.put("InfoWindowShown", true); return null;
        case "hideInfoWindow": values.put("InfoWindowShown", false); return null;
        case "zze": values.put("Tag", args[0]); return null;  // setTag
        case "zzk": return values.get("Tag");  // getTag
        case "zzg": values.put("Icon", args[0]); return null;  // setIcon
        default:
      }
      if (name.startsWith("zz")) return n == 1 ? (Object) (shape == args[0]) : (Object) System.identityHashCode(shape);
      if (name.startsWith("set")) {
        values.put(name.substring(3), n == 1 ? args[0] : args);
        return method.getReturnType() == boolean.class ? (Object) true : null;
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
