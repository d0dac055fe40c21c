/*
 * Progress hooks for ThumbnailLoader: onStart before the first request, then onError or
 * onComplete.
 */
package app.gallery2;

import com.samsung.android.sdk.gear360.ResponseListener;

public interface ThumbnailLoadCallback {

    public void onStart();

    public void onError(ResponseListener.ErrorCode errorCode);

    public void onComplete();
}
