/*
 * Turns an abort broadcast into a call on the download service. createAbortIntent packs the
 * streetview flag and the tour id under fixed keys, and onReceive reads them back and calls
 * abortDownload. setService must run before any broadcast arrives, because onReceive dereferences
 * service.
 */
package app.drabero.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivolin.app.services.tour_downloader.DrabeRoService;

public class AbortDrabeRoReceiver extends BroadcastReceiver {

    public DrabeRoService service;
    public static final String ABORT_ACTION = "com.brivolin.app.services.tour_downloader.broadcast_receiver.AbortDrabeRoBroadcastReceiver.ABORT_TOUR_DOWNLOAD";
    public static final String EXTRA_IS_STREETVIEW = "is_streetview";
    public static final String EXTRA_TOUR_ID = "tour_id";

    /**
     * The intent names no component, so it reaches any receiver registered for ABORT_ACTION.
     */
    public static Intent createAbortIntent(boolean isStreetview, long tourId) {
        Intent intent = new Intent();
        intent.setAction(ABORT_ACTION);
        intent.putExtra(EXTRA_IS_STREETVIEW, isStreetview);
        intent.putExtra(EXTRA_TOUR_ID, tourId);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.abortDownload(intent.getExtras().getBoolean(EXTRA_IS_STREETVIEW), intent.getExtras().getLong(EXTRA_TOUR_ID));

    }

    public void setService(DrabeRoService service) {
        this.service = service;
    }
}
