/*
 * Replaces each panorama in a list with a copy filled from its fetched details, one request at a
 * time. Before markLoading, the caller must supply the list (onItems), the listener and the
 * AppComponent. markLoading enters processNext. That either finishes empty when dismissed, fetches
 * the entry at index, or resets index and delivers the list. Each successful fetch calls
 * onDetailLoaded, which advances index and loops back into processNext, so requests never overlap.
 */
package app.tour.upload.tasks;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaUtils;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.event2.DataItem;
import app.event2.SizedDataItem;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.panorama2.PanoDetails;
import app.tour.upload.state.ImportEventListener;
import app.tour.upload.state.PercentageEvent;
import app.tour.upload.state.UpdateNotificationEvent;

import java.util.List;

public class PanoramaDetailLoadTask extends AbstractLoader<List<Panorama>>
    implements ListCallback,
                ItemCallback,
                ResultListener {

    public List<Panorama> scenes;

    /**
     * Position of the next panorama to fetch. A failed fetch leaves it unchanged.
     */
    public int index = 0;

    public ImportEventListener listener;

    public AppComponent appComponent;

    public PanoramaDetailLoadTask() {
    }

    @Override
    public void markLoading() {
        super.markLoading();
        this.processNext();
    }

    @Override
    public void setListener(ImportEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    private void processNext() {
        if(this.isDismissed()) {
            finishEmpty();
        } else if (this.index < scenes.size()) {
            loadPanoramaDetail();
        } else {
            // Resetting before delivery makes a later markLoading start again from the first
            // panorama.
            this.index = 0;
            this.deliver(this.scenes, null);
        }
    }

    private void loadPanoramaDetail() {
        Panorama scene = scenes.get(index);
        // The notification counts from 1, e.g. "2 of 5" while index is 1.
        listener.onEvent(new UpdateNotificationEvent(new SizedDataItem(DataItem.DataType.DATA_PANORAMAS, index + 1, scenes.size())));
        appComponent.getPanoramas().getDataSource().fetchPanorama(scene.getIdCustomPano(), new ResultCallback<PanoDetails>() {
            @Override
            public void onSuccess(PanoDetails detail) {
                // Changes the list received through onItems in place, so whoever passed that list
                // sees the new entries.
                scenes.set(index, PanoramaUtils.fillFromDetails(
                    detail,
                    new Panorama()
                ));
                onDetailLoaded();
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    private void onDetailLoaded() {
        index += 1;
        // Each panorama adds 20/n percent, e.g. 4 panoramas add 5.0 each, 20 in total.
        listener.onEvent(new PercentageEvent(20.0F / scenes.size()));
        processNext();
    }

    @Override
    public void onItems(List<Panorama> items) {
        this.scenes = items;
    }
}
