package app.evlarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivolin.app.services.tour_uploader.TourUploaderService;

import app.model.tour.changes.TimedFlag;

/**
 * Receives abort requests for the tour upload service.
 * <p>
 * Broadcast receiver initially has a null reference. Appropriate class should share it's
 * object instance to the setter method and invoke it when service has been started.
 * After that broadcast receiver can behave as intended.
 */
public class AbortEvlaRixReceiver extends BroadcastReceiver {

    /**
     * Call createAbortIntent to create valid intent instead of writing this value.
     */
    public static final String ACTION_ABORT_TOUR_UPLOAD =
            "com.brivolin.app.services.tour_uploader.broadcast_receiver" +
                    ".AbortEvlaRixBroadcastReceiver.ABORT_TOUR_UPLOAD";

    public TourUploaderService service;
    public TimedFlag uploadInfo;

    /**
     * The intent carries only the action, so the receiver gets no extras and reads its state from
     * the fields set by the service.
     */
    public static Intent createAbortIntent() {
        Intent intent = new Intent();
        intent.setAction(ACTION_ABORT_TOUR_UPLOAD);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Needs setService and setUploadInfo to have run first, or this throws
        // NullPointerException. The flag's active state is passed as the streetview value and its
        // timestamp as the tour id.
        service.abortUpload(uploadInfo.isActive(), uploadInfo.getTimestamp());
    }

    public void setService(TourUploaderService service) {
        this.service = service;
    }

    public void setUploadInfo(TimedFlag uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

}
