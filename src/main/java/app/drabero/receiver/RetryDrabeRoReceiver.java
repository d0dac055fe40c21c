/*
 * Turns a retry broadcast into a call on the download service. createRetryIntent packs the
 * operation number, the streetview flag and the tour id, and onReceive unpacks the same three keys
 * as the arguments of retryDownload.
 */
package app.drabero.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivolin.app.services.tour_downloader.DrabeRoService;

public class RetryDrabeRoReceiver extends BroadcastReceiver {

    public DrabeRoService service;
    public static final String RETRY_ACTION = "com.brivolin.app.services.tour_downloader.broadcast_receiver.RetryDrabeRoBroadcastReceiver.RETRY_TOUR_DOWNLOAD";
    public static final String EXTRA_CURRENT_OPERATION = "current_operation";
    public static final String EXTRA_IS_STREETVIEW = "is_streetview";
    public static final String EXTRA_TOUR_ID = "tour_id";

    /**
     * The keys here must stay the same as the keys read in onReceive.
     */
    public static Intent createRetryIntent(int currentOperation, boolean isStreetview, long tourId) {
        Intent intent = new Intent();
        intent.setAction(RETRY_ACTION);
        intent.putExtra(EXTRA_CURRENT_OPERATION, currentOperation);
        intent.putExtra(EXTRA_IS_STREETVIEW, isStreetview);
        intent.putExtra(EXTRA_TOUR_ID, tourId);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // setService must have run first; a key missing from the extras yields the Bundle default
        // for its type (0, false or 0L).
        service.retryDownload(intent.getExtras().getInt(EXTRA_CURRENT_OPERATION), intent.getExtras().getBoolean(EXTRA_IS_STREETVIEW), intent.getExtras().getLong(EXTRA_TOUR_ID));
    }

    public void setService(DrabeRoService service) {
        this.service = service;
    }
}
