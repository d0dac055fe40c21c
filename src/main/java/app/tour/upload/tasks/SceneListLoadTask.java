/*
 * Builds the tour's panorama list by requesting page after page and appending each page's
 * converted items. markLoading starts at page 1 with an empty list. Each non-empty page triggers
 * the next request from inside its callback, so only one request is open at a time. An error
 * delivers the code and drops what was gathered.
 */
package app.tour.upload.tasks;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaUtils;
import app.service.loader.ModeAwareLoader;
import app.service.loader.ResultListener;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.Tour;
import app.panorama2.PanoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the panoramas of a tour page by page until an empty page comes back.
 */
public class SceneListLoadTask extends ModeAwareLoader<List<Panorama>>
    implements TourCallback,
                ResultListener {

    public List<Panorama> scenes;

    /**
     * Next page to request; starts at 1 on every run.
     */
    public int page;

    public Tour tour;

    public AppComponent appComponent;

    public PendingTourDownload download;

    public SceneListLoadTask(PendingTourDownload source) {
        super(source);
        this.download = source;
    }

    @Override
    public void onResult(Tour tour) {
        this.tour = tour;
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    private void loadScenes() {
        appComponent.getPanoramas().getDataSource().fetchPanoramas(getId(), page, new ResultCallback<List<PanoInfo>>() {
            @Override
            public void onSuccess(List<PanoInfo> items) {
                // Example: if pages 1 and 2 return items and page 3 is empty, three requests are
                // made and the items of pages 1 and 2 are delivered.
                if(items.size() > 0) {
                    scenes.addAll(PanoramaUtils.toPhotos(items));
                    ++page;
                    loadScenes();
                } else {
                    deliver(scenes, null);
                }
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // Every run starts from page 1 with a new list, so a restart reloads everything.
        this.page = 1;
        this.scenes = new ArrayList<>();
        loadScenes();
    }
}
