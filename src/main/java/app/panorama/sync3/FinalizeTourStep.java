/*
 * Last of the loaders registered by EvlaRixSteps. It asks the street view DAO to start publication
 * for the street view id of its source tour and reports completion with a null result.
 * appComponent arrives through onResult and must be set before markLoading, which uses it
 * directly.
 */
package app.panorama.sync3;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PlaceFactory;
import app.data.AppComponent;
import app.panorama.model5.Tour;
import app.service.loader.ResultListener;
import app.service.loader.SourceLoader;

public class FinalizeTourStep extends SourceLoader<Void> implements ResultListener {

    public AppComponent appComponent;

    public FinalizeTourStep(Tour tour) {
        super(tour);
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void markLoading() {
        super.markLoading();
        appComponent.getStreetView().getDao()
                .startPublication(PlaceFactory.createIdRef(source.getStreetViewId()), new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // Success and failure both deliver a null result; only the error argument
                        // tells them apart, and null there means success.
                        deliver(null, null);
                    }
                    @Override
                    public void onError(ErrorCode error) {
                        deliver(null, error);
                    }
                });
    }

}
