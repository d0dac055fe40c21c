/*
 * Tracks one bound-service connection. On connect it stores the service obtained through
 * ServiceBinder and passes it to the callback. setCallback also fires at once when a service is
 * already held, so the callback runs whichever of the two comes last. Disconnecting clears only
 * the bound flag, and the service reference stays.
 */
package app.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.callback.SuccessCallback;

public abstract class ServiceConnectionHelper<T extends Service> implements ServiceConnection {


    public SuccessCallback<T> callback;
    public boolean bound;
    public T service;

    public void setCallback(SuccessCallback<T> callback) {
        this.callback = callback;
        if (service != null) callback.onSuccess(service);
    }

    public boolean isBound() {
        return bound;
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        bound = true;
        // The binder must implement ServiceBinder, or this cast throws ClassCastException.
        this.service = (T) ((ServiceBinder) service).getService();
        if (callback != null) callback.onSuccess(this.service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bound = false;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public T getService() {
        return service;
    }
}
