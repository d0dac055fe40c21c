/*
 * Broadcast receiver that passes an abort request on to the QuaviVioService. createAbortIntent
 * builds the matching broadcast. The service must be attached with setService before any broadcast
 * arrives, because onReceive calls it directly.
 */
package app.quavivio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivolin.app.services.tour_importer.QuaviVioService;

public class AbortDownloadReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.brivolin.app.services.tour_downloader.broadcast_receiver.AbortDownloadPanoramaImageBroadcastReceiver.ABORT_DOWNLOAD_PANORAMA_IMAGE_ACTION";

    public QuaviVioService service;

    /**
     * The intent carries only the action string, with no extras or target component, so it matches
     * any receiver registered for ACTION.
     */
    public static Intent createAbortIntent() {
        final Intent intent = new Intent();
        intent.setAction(ACTION);
        return intent;
    }

    public AbortDownloadReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent content is ignored; every matching broadcast triggers the same abort call.
        service.abortDownload();
    }

    public void setService(QuaviVioService service) {
        this.service = service;
    }
}
