/*
 * Collects the arrow connections of every panorama into one list, one request per panorama in
 * order. The caller supplies scenes, listener and AppComponent before markLoading. markLoading
 * starts processNext. Each successful fetch goes through advanceIndex, which loops back, and the
 * full list is delivered once index passes the end. An error delivers the code and keeps index and
 * the collected list, so the next markLoading continues from the failed panorama.
 */
package app.tour.upload.tasks;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaLinkUtils;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.event2.PanoramaLookups;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.link.LinkInfo;
import app.tour.upload.state.ImportEventListener;
import app.tour.upload.state.PercentageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the arrow connections of each panorama, skipping connections already collected.
 */
public class PanoramaLoadTask extends AbstractLoader<List<PanoramaArrowConnection>>
    implements ListCallback ,
                ItemCallback,
                ResultListener {

    public List<Panorama> scenes;

    /**
     * Accumulated connections across all panoramas; this is the delivered result.
     */
    public List<PanoramaArrowConnection> panoramas;

    public int index = 0;

    public ImportEventListener listener;

    public AppComponent appComponent;

    public PanoramaLoadTask() {
    }

    @Override
    public void setListener(ImportEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public void loadPanorama() {
        final Panorama panorama = scenes.get(index);
        appComponent.getArrowConnections().getRemoteArrow().fetchArrowConnections(panorama.getIdCustomPano(), new ResultCallback<List<LinkInfo>>() {
            @Override
            public void onSuccess(List<LinkInfo> LinkInfos) {
                // index has not moved yet at this point, so this is the same panorama the request
                // was made for.
                List<PanoramaArrowConnection> links = PanoramaLinkUtils.toLinks(LinkInfos, scenes.get(index));
                for(int i = 0, size = links.size(); i < size; i++) {
                    PanoramaArrowConnection link = links.get(i);
                    // A connection already collected, for instance from the panorama at its other
                    // end, is not added again.
                    if(!PanoramaLookups.containsEdge(link, panoramas)) {
                        panoramas.add(link);
                    }
                }
                advanceIndex();
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    private void processNext() {
        if(isDismissed()) {
            finishEmpty();
        } else if (index < scenes.size()) {
            loadPanorama();
        } else {
            // Resetting index makes the next markLoading start a new, empty collection.
            index = 0;
            deliver(panoramas, null);
        }
    }

    private void advanceIndex() {
        index++;
        // Each panorama adds 25/n percent, e.g. 10 panoramas add 2.5 each.
        listener.onEvent(new PercentageEvent(25.0F / scenes.size()));
        processNext();
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // A resumed run (index above 0) keeps the connections gathered before the failure.
        if(this.index == 0) {
            this.panoramas = new ArrayList<>();
        }
        processNext();
    }

    @Override
    public void onItems(List<Panorama> items) {
        this.scenes = items;
    }
}
