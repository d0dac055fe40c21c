/*
 * Stores shared objects in one static INSTANCE, keyed by the int constants declared below. get
 * returns null for a key that was never put or that was cleared. Callers must cast the returned
 * Object to whatever type was stored under that key.
 */
package app.state;

import java.util.HashMap;

public class AppStateHolder {

    public static final int STATE_CAMERA = 1;
    public static final int STATE_SCREEN_WIDTH = 2;
    public static final int STATE_SCREEN_HEIGHT = 3;
    public static final int STATE_EVENT_BUS = 4;

    /**
     * Created when the class is initialized, so getInstance never returns null.
     */
    public static final AppStateHolder INSTANCE = new AppStateHolder();
    /**
     * Plain HashMap. put, get and clear are synchronized on this holder.
     */
    public HashMap<Integer, Object> values = new HashMap<>();

    public static AppStateHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void put(int key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(int key) {
        return values.get(key);
    }

    public synchronized void clear() {
        values.clear();
    }

}
