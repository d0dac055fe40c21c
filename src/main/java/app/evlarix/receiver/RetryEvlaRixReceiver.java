package app.evlarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivolin.app.services.tour_uploader.TourUploaderService;

/**
 * Receives retry operations for the tour upload service.
 * <p>
 * Broadcast receiver initially has a null reference. Appropriate class should share it's
 * object instance to the setter method and invoke it when service has been started.
 * After that broadcast receiver can behave as intended.
 */
public class RetryEvlaRixReceiver extends BroadcastReceiver {

    /**
     * Call createRetryIntent to create valid intent instead of writing this value.
     */
    public static final String ACTION_RETRY_TOUR_UPLOAD =
            "com.brivolin.app.services.tour_uploader.broadcast_receiver" +
            ".RetryEvlaRixBroadcastReceiver.RETRY_TOUR_UPLOAD";

    public static final String EXTRA_CURRENT_OPERATION = "current_operation";
    public static final String EXTRA_IS_STREETVIEW = "is_streetview";
    public static final String EXTRA_TOUR_ID = "tour_id";

    public TourUploaderService service;

    /**
     * Helper method to create an intent.
     */
    public static Intent createRetryIntent(final int currentOperation,
                                           final boolean isStreetview,
                                           final long tourId) {
        Intent intent = new Intent();
        intent.setAction(ACTION_RETRY_TOUR_UPLOAD);
        intent.putExtra(EXTRA_CURRENT_OPERATION, currentOperation);
        intent.putExtra(EXTRA_IS_STREETVIEW, isStreetview);
        intent.putExtra(EXTRA_TOUR_ID, tourId);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras() is null for an intent built without extras, so only intents from
        // createRetryIntent are handled. Missing keys read as 0 or false. The service must have
        // been set already.
        service.requestRetry(intent.getExtras().getInt(EXTRA_CURRENT_OPERATION),
                intent.getExtras().getBoolean(EXTRA_IS_STREETVIEW),
                intent.getExtras().getLong(EXTRA_TOUR_ID));
    }

    public void setService(TourUploaderService service) {
        this.service = service;
    }

}
