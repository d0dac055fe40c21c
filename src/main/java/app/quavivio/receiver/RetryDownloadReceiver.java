/*
 * Broadcast receiver that asks the QuaviVioService to retry an operation. createRetryIntent puts
 * the operation number into the broadcast as an int extra, and onReceive reads it back and passes
 * it to requestRetry. The service must be attached with setService before a broadcast arrives.
 */
package app.quavivio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivolin.app.services.tour_importer.QuaviVioService;

public class RetryDownloadReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.brivolin.app.services.tour_downloader.broadcast_receiver.RetryDownloadPanoramaImageBroadcastReceiver.RETRY_DOWNLOAD_PANORAMA_IMAGE_ACTION";

    public static final String EXTRA_OPERATION = "current_operation";

    public QuaviVioService service;

    /**
     * currentOperation is stored under EXTRA_OPERATION, the key that onReceive reads.
     */
    public static Intent createRetryIntent(int currentOperation) {
        final Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(EXTRA_OPERATION,currentOperation);
        return intent;
    }

    public RetryDownloadReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This relies on intents built by createRetryIntent, which always carry extras. If the key
        // is missing from the bundle, Bundle.getInt returns 0.
        service.requestRetry(intent.getExtras().getInt(EXTRA_OPERATION));
    }

    public void setService(QuaviVioService service) {
        this.service = service;
    }
}
