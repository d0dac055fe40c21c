/*
 * Loader that asks the panorama data source to start cutting under this loader's id, limited to
 * the panoramas whose ids came through setIds. appComponent (from onResult) and ids (from setIds)
 * must both be set before markLoading, which reads them directly. The result is always null, and
 * completion is signalled only through deliver.
 */
package app.panorama.sync3;

import java.util.List;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaUtils;
import app.data.AppComponent;
import app.panorama.model5.Tour;
import app.service.loader.ResultListener;
import app.service.loader.SourceLoader;

public class ItemPreferences extends SourceLoader<Void> implements ResultListener, IdListListener {

    public AppComponent appComponent;
    public List<Long> ids;

    public ItemPreferences(Tour tour) {
        super(tour);
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // The filter is built from ids by PanoramaUtils.createIdFilter, and getId() comes from
        // SourceLoader. Success delivers (null, null) and failure delivers (null, error).
        appComponent.getPanoramas().getDataSource().startPanoramaCutting(getId(), PanoramaUtils.createIdFilter(ids),
                new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        deliver(null, null);
                    }
                    @Override
                    public void onError(ErrorCode error) {
                        deliver(null, error);
                    }
                });
    }

}
