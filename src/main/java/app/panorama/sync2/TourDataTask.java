/*
 * Builds the new side of a link diff one panorama at a time. prepareUpdate clears newItems, and
 * processNext fetches the links of the panorama at currentIndex. A successful fetch merges those
 * links and calls finishStep, which moves on, so only one fetch is in flight at a time. Once every
 * panorama is done, currentIndex returns to 0 and super.prepareUpdate diffs the collected links
 * against the stored links read in prepareRemove.
 */
package app.panorama.sync2;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.event2.PanoramaLookups;
import app.camera.control.PanoramaLinkUtils;
import app.service.loader.ResultListener;
import app.service.loader.SimpleItemListDiffer;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.Tour;
import app.panorama.link.LinkInfo;
import app.drabero.event.PercentageUpdateEvent;
import app.drabero.event.TourDownloadListener;
import app.tour.upload.tasks.ListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * For each panorama, fetches its remote links and merges them into pending, then lets the differ
 * compare them with the local links of the tour. Items, appComponent and listener must be set first.
 */
public class TourDataTask extends SimpleItemListDiffer<PanoramaArrowConnection> implements ListCallback, PanoramaViewAttachable, ResultListener {

    public AppComponent appComponent;
    public Tour tour;
    public List<Panorama> items;
    public int currentIndex = 0;
    public TourDownloadListener listener;

    public TourDataTask(Tour tour) {
        this.tour = tour;
    }

    @Override
    public void prepareRemove() {
        oldItems = appComponent
                .getArrowConnections()
                .getLocalStore()
                .getPhotos(tour.getId());
    }

    private void dispatchDiff(){
        appComponent
                .getArrowConnections()
                .getRemoteArrow()
                .fetchArrowConnections(items.get(currentIndex).getIdCustomPano(), new ResultCallback<List<LinkInfo>>() {

                    @Override
                    public void onSuccess(List<LinkInfo> remotes) {
                        // The loop runs over the size of remotes but reads arrowConnections, so it
                        // relies on toLinks returning one link per remote. A link already in
                        // newItems, including one added for an earlier panorama, is not added
                        // again.
                        List<PanoramaArrowConnection> arrowConnections = PanoramaLinkUtils.toLinks(remotes, items.get(currentIndex));
                        int remotesLength = remotes.size();
                        for (int i = 0; i < remotesLength; i++) {
                            if (!PanoramaLookups.containsEdge(arrowConnections.get(i), newItems))
                                newItems.add(arrowConnections.get(i));
                        }
                        finishStep();
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        // CurrentIndex is reset, so a rerun starts again at the first panorama, as
                        // pending is rebuilt in prepareUpdate.
                        currentIndex = 0;
                        deliver(null, error);
                    }
                });
    }

    @Override
    public void prepareUpdate() {
        newItems = new ArrayList<>();
        processNext();
    }

    private void processNext() {
        if (isDismissed()) {
            // A dismissal stops the loop without resetting currentIndex.
            finishEmpty();
        } else if (currentIndex < items.size()) {
            dispatchDiff();
        } else {
            currentIndex = 0;
            // With an empty items list this branch is reached at once, so the diff runs against an
            // empty new side and no percentage event is sent.
            super.prepareUpdate();
        }
    }

    private void finishStep(){
        currentIndex++;
        // Links are worth 25 percent in total: with 10 panoramas, each step adds 2.5.
        listener.onEvent(new PercentageUpdateEvent(25f / items.size()));
        processNext();
    }

    @Override
    public void onItems(List<Panorama> items) {
        this.items = items;
    }

    @Override
    public void onItemAdded(PanoramaArrowConnection item) {

    }

    @Override
    public void onItemUpdated(PanoramaArrowConnection source, PanoramaArrowConnection destination) {
        // Only the id is copied, so the destination link keeps its own endpoints and other fields.
        destination.setId(source.getId());
    }

    @Override
    public void setView(TourDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
