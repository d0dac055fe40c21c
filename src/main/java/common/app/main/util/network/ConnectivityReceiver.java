package common.app.main.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tours.stepper.TourStepNavigator;

/**
 * Tells the listener on each connectivity change: goNext when a network is connected, goBack when
 * there is none.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public TourStepNavigator listener;

    public void setListener(TourStepNavigator listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.goNext();
        } else {
            listener.goBack();
        }
    }
}
