/*
 * Fetches the server copy of one tour for the current user and delivers it. The user is read from
 * the cache first, then the tour is fetched by a key taken from the source tour plus the user's
 * id; either failure delivers null with its error code. The component must arrive through onResult
 * before markLoading runs.
 */
package app.panorama.sync2;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.data.AppComponent;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;

public class PanoramaDetailsLoader extends AbstractLoader<Tour> implements ResultListener {

    public Tour source;
    public long timestamp;
    public AppComponent appComponent;

    /**
     * The remote flag only picks which id of the source tour becomes the fetch key, and it is read
     * once here.
     */
    public PanoramaDetailsLoader(Tour source, boolean remote) {
        this.source = source;
        if (remote) {
            timestamp = source.getTempIdCustomTourForSw();
        } else {
            timestamp = source.getCustomTourId();
        }
    }

    @Override
    public void markLoading() {
        super.markLoading();
        appComponent.getUsers().getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User object) {
                appComponent.getTours().getTourRemoteRepository().fetchTourWithDate(timestamp, object.getId(), new ResultCallback<Tour>() {
                    @Override
                    public void onSuccess(Tour object) {
                        // Local user id, id and location overwrite the fetched values so the
                        // delivered tour matches the stored one.
                        object.setUserId(source.getUserId());
                        object.setId(source.getId());
                        object.setLocation(source.getLocation());
                        deliver(object, null);
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        deliver(null, errorCode);
                    }
                });
            }

            @Override
            public void onError(ErrorCode errorCode) {
                deliver(null, errorCode);
            }
        });
    }

    @Override
    public void onResult(AppComponent component) {
        this.appComponent = component;
    }
}
