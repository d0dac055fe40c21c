/*
 * Wraps one discovered UPnP device so callers can invoke its ContentDirectory actions by
 * ActionType and receive its event notifications. start copies the device's actions into the
 * actions map and creates a private HandlerThread. requestAction fills in the action's arguments,
 * then posts the blocking control call onto that thread and reports the outcome through
 * reportSuccess or reportFailure. Incoming events arrive through eventNotifyReceived and go to
 * every registered NotificationEventListener in registration order. Call start before
 * requestAction, because a request made without a handler is dropped; stop clears the actions and
 * listeners and ends the thread.
 */
package app.upnp.control;

import android.os.Handler;
import android.os.HandlerThread;

import com.samsung.android.sdk.gear360.core.connection.upnp.ActionType;
import com.samsung.android.sdk.gear360.core.connection.upnp.UpnpConnectionInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.camera.common.Logger;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ActionList;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import org.cybergarage.upnp.ServiceList;
import org.cybergarage.upnp.event.EventListener;

public class UpnpConnection implements UpnpConnectionInterface, EventListener {
    public static final String TAG = "c";

    /**
     * Filled by loadActions from a single service. An action whose name converts to an ActionType
     * already present overwrites the earlier entry.
     */
    public HashMap<ActionType, Action> actions = new HashMap<ActionType, Action>();
    public List<NotificationEventListener> listeners = new ArrayList<NotificationEventListener>();
    /**
     * Both are created together in start and cleared in stop; a null handler means requests are
     * not accepted.
     */
    public HandlerThread thread;
    public Handler handler;

    @Override
    public void addListener(NotificationEventListener listener) {
        // Adding the same listener twice has no effect, so each event reaches a listener at most
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void eventNotifyReceived(String uuid, long seq, String varName, String value) {
        Logger.d(TAG, "eventNotifyReceived varName : " + varName + " value : " + value);
        for (NotificationEventListener listener : listeners) {
            listener.onReceived(varName, value);
        }
    }

    @Override
    public void removeListener(NotificationEventListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void requestAction(Map<String, String> paramList, final ResponseListener listener) {
        if (paramList == null) {
            Logger.e(TAG, "paramList is null");
            reportFailure(listener, -1, "paramList is null");
            return;
        }
        Logger.d(TAG, "requestAction : " + paramList.toString());
        // The "ActionType" entry is removed from the caller's map, so only real action arguments
        // remain for the loop below. For example, {ActionType=<SET_SDK_SUPPORT name>,
        // SDKSupportValue=On} leaves just SDKSupportValue=On to set on the action.
        String actionType = paramList.remove("ActionType");
        final Action action = actions.get(ActionType.convertFrom(actionType));
        // An unknown or missing type name finds no action; the listener then gets -1
        // synchronously, on the caller's thread.
        if (action == null) {
            Logger.e(TAG, "action is null");
            reportFailure(listener, -1, "action is null");
            return;
        }
        if (paramList != null) {
            for (Map.Entry em : paramList.entrySet()) {
                action.setArgumentValue((String) em.getKey(), (String) em.getValue());
            }
        }
        // If start has not run, or stop has cleared the handler, nothing is posted and the
        // listener is never called.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // postControlAction does the network round trip, so it runs on the handler
                    // thread, and the listener callbacks fire on that thread too. Failures are
                    // ranked: first a UPnP control status whose code is not -1, then the HTTP
                    // status, and finally a generic -1.
                    if (action.postControlAction()) {
                        reportSuccess(listener, action);
                    } else if ((action.getControlStatus() != null)
                            && (action.getControlStatus().getCode() != -1)) {
                        Logger.d(TAG, "upnp error code : " + action.getControlStatus().getCode()
                                + "description : " + action.getControlStatus().getDescription());
                        reportFailure(listener, action.getControlStatus().getCode(), action
                                .getControlStatus().getDescription());
                    } else if (action.getStatus() != null) {
                        Logger.e(TAG, "http error code : " + action.getStatus().getCode()
                                + " description : " + action.getStatus().getDescription());
                        reportFailure(listener, action.getStatus().getCode(), action.getStatus()
                                .getDescription());
                    } else {
                        Logger.e(TAG, "action status is null");
                        reportFailure(listener, -1, "action status is null");
                    }
                }
            });
        }
    }

    /**
     * Only the first service whose type contains "service:ContentDirectory" is read, because of
     * the break below. The map is not cleared here, so entries from a previous device survive
     * unless stop ran in between.
     */
    private void loadActions(Device device) {
        ServiceList list = device.getServiceList();
        ServiceList serviceList = list;
        for (int i = 0; i < serviceList.size(); i++) {
            Service service = serviceList.getService(i);
            if (!service.getServiceType().contains("service:ContentDirectory")) {
                continue;
            }
            ActionList actionList = service.getActionList();
            for (int j = 0; j < actionList.size(); j++) {
                Action action = actionList.getAction(j);
                String actionType = action.getName();
                if (actionType != null) {
                    actions.put(ActionType.convertFrom(actionType), action);
                }
            }
            break;
        }
    }

    public final void start(Device device) {
        if (thread != null) {
            // A repeated start ends the previous thread after its queued requests, so one
            // connection never leaves two threads running.
            thread.quitSafely();
        }
        // The random UUID suffix gives each thread a distinct name.
        thread = new HandlerThread("UPNP Message" + UUID.randomUUID().toString());
        thread.start();
        handler = new Handler(thread.getLooper());

        // Actions are loaded after the handler exists, so a request made as soon as start returns
        // can be posted.
        loadActions(device);
    }

    public final void stop() {
        if (actions != null) {
            actions.clear();
        }
        if (listeners != null) {
            listeners.clear();
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
        handler = null;
    }

    /**
     * A null listener is ignored, so callers may pass null when they do not need the result;
     * reportSuccess below follows the same rule.
     */
    public static void reportFailure(final ResponseListener listener, final int errorCode,
            final String description) {
        if (listener != null) {
            listener.onFail(errorCode, description);
        }
    }

    public static void reportSuccess(final ResponseListener listener, Action action) {
        if (listener != null) {
            listener.onSuccess(action);
        }
    }
}
