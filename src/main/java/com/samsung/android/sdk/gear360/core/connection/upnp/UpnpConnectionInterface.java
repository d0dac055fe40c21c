package com.samsung.android.sdk.gear360.core.connection.upnp;

import java.util.Map;

import org.cybergarage.upnp.Action;

/**
 * Interface for invoking actions on Gear 360 and receiving its notification events.
 */
public interface UpnpConnectionInterface {

    /**
     * Key under which the action name is placed in the argument map passed to requestAction.
     */
    String ACTION_TYPE = "ActionType";

    /**
     * Request message to Gear 360 Camera.
     *
     * @param args             arguments
     * @param responseListener Callback to get result of action.
     */
    void requestAction(Map<String, String> args, final ResponseListener responseListener);

    /**
     * Add listener to get event.
     *
     * @param listener listener
     */
    void addListener(NotificationEventListener listener);

    /**
     * Remove listener to get event.
     *
     * @param listener listener
     */
    void removeListener(NotificationEventListener listener);

    /**
     * Callback for the result of a requested action.
     */
    public interface ResponseListener {
        /**
         * Called with the camera's response action once the request has completed.
         */
        void onSuccess(Action responseAction);

        void onFail(int errorCode, String cause);
    }

    /**
     * Callback for notification events.
     */
    public interface NotificationEventListener {
        /**
         * Receives one event as a name and value pair.
         */
        void onReceived(String name, String value);
    }
}
