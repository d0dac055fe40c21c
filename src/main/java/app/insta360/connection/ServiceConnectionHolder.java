/*
 * Tracks the binding to the connection service and delivers the service to one listener, either
 * when binding completes or at once if the listener is set after binding.
 */
package app.insta360.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;

import app.callback.ResultCallback;

public class ServiceConnectionHolder implements ServiceConnection {

    private boolean bound;

    private Insta360ProConnectionService service;
    private ResultCallback<Insta360ProConnectionService> listener;

    public void setConnectionListener(ResultCallback<Insta360ProConnectionService> listener) {
        this.listener = listener;
        if (bound) this.listener.onSuccess(service);
    }

    public boolean isBound() {
        return bound;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = ((ServiceBinder) binder).getService();
        // The listener runs before bound becomes true, so isBound() returns false inside its
        // onSuccess.
        if (listener != null) listener.onSuccess(service);
        bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this only when the connection is lost, not after unbindService, and the
        // cached service is kept.
        bound = false;
    }

    public Insta360ProConnectionService getService() {
        return service;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
