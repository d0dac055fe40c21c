/*
 * Passes a state change to every non-null listener registered under a key in the public map, with
 * the old and new state. A key with no list does nothing.
 */
package app.state.events;

import com.samsung.android.sdk.gear360.core.state.event.StateEventListener;

import java.util.HashMap;
import java.util.List;

public class StateEventDispatcher {
    public HashMap<String, List<StateEventListener>> listeners = new HashMap<>();

    public final void dispatch(String key, Object oldState, Object newState) {
        List<StateEventListener> reg = this.listeners.get(key);
        if (reg == null) {
            return;
        }
        // Listeners run on the caller's thread, in list order.
        for (StateEventListener listener : reg) {
            if (listener != null) {
                listener.onStateChanged(oldState, newState);
            }
        }
    }
}
