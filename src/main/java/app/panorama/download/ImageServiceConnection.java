/*
 * Tracks the binding to ImageDownloaderService and passes the service to a waiting listener.
 */
package app.panorama.download;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brivolin.app.services.image_downloader.ImageDownloaderService;

import app.callback.ResultCallback;

public class ImageServiceConnection implements ServiceConnection {

    public ImageDownloaderService service;
    public boolean bound;
    public ResultCallback<ImageDownloaderService> listener;

    /**
     * Answers at once, with onSuccess if bound or onError(null) if not; the listener is kept
     * either way, so a later connection also delivers onSuccess to it.
     */
    public void requestService(ResultCallback<ImageDownloaderService> listener) {
        this.listener = listener;

        if (bound) {
            this.listener.onSuccess(service);
        } else {
            this.listener.onError(null);
        }
    }

    public boolean isBound() {
        return bound;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        // The cast needs the service to return a ServiceBinder; the listener is notified before
        // bound becomes true.
        service = ((ServiceBinder) binder).getService();

        if (listener != null) {
            listener.onSuccess(service);
        }

        bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Only the flag is cleared; the service reference stays until the next connection.
        bound = false;
    }

    public ImageDownloaderService getService() {
        return service;
    }

}
