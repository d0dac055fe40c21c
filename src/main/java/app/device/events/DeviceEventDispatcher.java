package app.device.events;

import com.samsung.android.sdk.gear360.core.connection.event.DeviceEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceEventDispatcher {
    /** the list that manages listeners with event */
    public HashMap<Integer /* event id */, List<DeviceEventListener>> listenersByEventId = new HashMap<Integer, List<DeviceEventListener>>();

    public final void dispatchEvent(final int eventId, final Object... data) {

        // Listeners are kept per event id; an id with no registrations is ignored.
        List<DeviceEventListener> listeners = listenersByEventId.get(eventId);
        if(null != listeners) {

            // Iterates a snapshot of the list, so a listener may add or remove listeners for the same
            // event from onEventReceived without disturbing this dispatch.
            for(DeviceEventListener listener : new ArrayList<DeviceEventListener>(listeners)) {
                if(null != listener) {
                    listener.onEventReceived(eventId, data);
                }
            }
        }
    }

    /**
     * Removes the listener from the list
     *
     * @param listener DeviceEventListener
     */
    public final void removeListener(final DeviceEventListener listener) {

        if(null == listener) {
            return;
        }

        // Removal uses the listener's current interest list; if it changed since addListener,
        // stale registrations remain.
        int[] arrInterest = listener.getInterestEventIdList();
        if(null == arrInterest || 0 == arrInterest.length) {
            return;
        }

        for(int i = 0; i < arrInterest.length; i++) {
            int eventId = arrInterest[i];
            List<DeviceEventListener> listeners = listenersByEventId.get(eventId);
            if(null != listeners) {
                // Removes only one occurrence, matching one add per event id.
                listeners.remove(listener);
            }
        }
    }

    /**
     * Adds listener(s) to the list
     *
     * @param listener final DeviceEventListener
     */
    public final void addListener(final DeviceEventListener listener) {

        if(null == listener) {
            return;
        }

        int[] arrInterest = listener.getInterestEventIdList();
        if(null == arrInterest || 0 == arrInterest.length) {
            return;
        }

        for(int i = 0; i < arrInterest.length; i++) {
            int eventId = arrInterest[i];
            // No duplicate check: adding the same listener twice registers it twice and it
            // receives each event twice.
            if(false == listenersByEventId.containsKey(eventId)) {

                listenersByEventId.put(eventId, new ArrayList<DeviceEventListener>());
            }

            listenersByEventId.get(eventId).add(listener);
        }
    }

}
