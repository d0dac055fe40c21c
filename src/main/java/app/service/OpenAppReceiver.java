/*
 * Broadcast receiver whose onReceive ignores every broadcast. createOpenAppIntent builds an intent
 * that carries only the ACTION_OPEN_APP action, with no component and no extras.
 */
package app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenAppReceiver extends BroadcastReceiver {

    public static final String ACTION_OPEN_APP = "com.brivolin.app.utils.service.OpenAppBroadcastReceiver.OPEN_APP";

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static Intent createOpenAppIntent(){
        Intent intent = new Intent();
        intent.setAction(ACTION_OPEN_APP);
        return intent;
    }
}
