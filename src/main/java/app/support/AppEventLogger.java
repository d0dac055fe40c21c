/*
 * Builds a bundle from an intent's app link data, its data URI and caller-supplied strings, and
 * broadcasts it with the event name within the app's own process.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

/**
 * Reports App Link events (such as "al_nav_in") inside the app as a local broadcast.
 */
public final class AppEventLogger {

    public static final String ACTION_APP_LINK_EVENT = "app.support.APP_LINK_EVENT";
    public static final String EXTRA_EVENT_NAME = "event_name";
    public static final String EXTRA_EVENT_ARGS = "event_args";

    private AppEventLogger() {
    }

    /**
     * Sends the event name with the App Link data of the intent and the extra logging data.
     */
    public static void logEvent(Context context, String name, Intent intent, Map<String, String> extraLoggingData) {
        Bundle args = new Bundle();
        if (intent != null) {
            Bundle appLinkData = AppLinkHelper.getAppLinkData(intent);
            if (appLinkData != null) {
                // Added under AppLinkHelper's key only when the intent carries app link data.
                args.putBundle(AppLinkHelper.APP_LINK_DATA_KEY, appLinkData);
            }
            if (intent.getData() != null) {
                args.putString("intentData", intent.getData().toString());
            }
        }
        if (extraLoggingData != null) {
            // Extra entries are copied last, so an entry keyed "intentData" or named like the app
            // link key replaces the intent's value.
            for (Map.Entry<String, String> entry : extraLoggingData.entrySet()) {
                args.putString(entry.getKey(), entry.getValue());
            }
        }
        Intent event = new Intent(ACTION_APP_LINK_EVENT);
        event.putExtra(EXTRA_EVENT_NAME, name);
        event.putExtra(EXTRA_EVENT_ARGS, args);
        // LocalBroadcastManager delivers only to receivers registered with it in this process for
        // ACTION_APP_LINK_EVENT.
        LocalBroadcastManager.getInstance(context).sendBroadcast(event);
    }
}
