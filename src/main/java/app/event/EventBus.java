/*
 * Stores posted PanoramaEvents and builds listener objects by reflection. The listeners field
 * holds events, not listeners, and post only appends to it. handlers caches each built listener by
 * its class name.
 */
package app.event;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventBus {

    public List<PanoramaEvent> listeners = new ArrayList<>();
    public HashMap<String, BaseListener> handlers = new HashMap<>();

    public void post(PanoramaEvent event) {
        listeners.add(event);
    }

    // Creates the listener by reflection once and caches it by class name
    public BaseListener<?> createListener(String listener,
                                          String connection, Object object) {
        // The cache is keyed only by the listener name, so a later call with a different
        // connection or object still gets the first instance.
        BaseListener listenerClass = handlers.get(listener);
        if (null == listenerClass) {
            try {
                Class<?> listenerClazz = Class.forName(listener);
                Class<?> parameterClazz = Class.forName(connection);

                // Needs a public constructor taking exactly (EventBus, connection class), and
                // object is passed as the second argument. A class that is not a BaseListener
                // throws ClassCastException, which is not caught here.
                listenerClass = (BaseListener) listenerClazz.getConstructor(
                        EventBus.class, parameterClazz).
                        newInstance(this, object);

                handlers.put(listener, listenerClass);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Null when any caught exception occurred; nothing was cached then, so the next call tries
        // again.
        return listenerClass;
    }
}
