package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * AppLink辅助工具类.
 */
public final class AppLinkHelper {

    public static Bundle getAppLinkData(Intent intent) {
        return intent.getBundleExtra(APP_LINK_DATA_KEY);
    }

    public static Bundle getAppLinkExtras(Intent intent) {
        Bundle appLinkData = getAppLinkData(intent);

        if (appLinkData == null) {
            return null;
        }

        return appLinkData.getBundle(EXTRAS_KEY);
    }

    public static Uri getTargetUri(Intent intent) {
        Bundle appLinkData = getAppLinkData(intent);

        if (appLinkData != null) {
            String target = appLinkData.getString(TARGET_URL_KEY);

            if (target != null) {
                return Uri.parse(target);
            }
        }

        return intent.getData();
    }

    /**
     * Finds any App Link data in an Intent and sends a nav_in event.
     *
     * @param context The context the Intent was received in.
     * @param intent  The Intent to inspect.
     * @return The URI found in the App Link data, or null if none is found.
     */
    public static Uri openAppLink(Context context, Intent intent) {
        Bundle appLinkData = getAppLinkData(intent);

        if (appLinkData != null) {
            String target = appLinkData.getString(TARGET_URL_KEY);

            if (target != null) {
                AppEventLogger.logEvent(context, "al_nav_in", intent, null);

                return Uri.parse(target);
            }
        }

        return null;
    }

    public static final String APP_LINK_DATA_KEY = "al_applink_data";

    public static final String TARGET_URL_KEY = "target_url";

    public static final String EXTRAS_KEY = "extras";
}
