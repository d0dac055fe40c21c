/*
 * Synchronises panorama links with the server through PagedSourceDiffer's hooks. onResult supplies
 * the AppComponent that every other hook dereferences, and the two list receivers supply the
 * panoramas added and updated earlier in the upload. prepareRemove loads the tour's local links as
 * oldItems, while prepareUpdate fetches each uploaded panorama's remote links, one after another,
 * into newItems. onAdded, onUpdated and onRemoved each make one server call and pass any failure
 * to deliver with a null value.
 */
package app.panorama.sync3;

import java.util.ArrayList;
import java.util.List;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaLinkUtils;
import app.data.AppComponent;
import app.event2.PanoramaLookups;
import app.panorama.link.LinkInfo;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.Tour;
import app.service.loader.PagedSourceDiffer;
import app.service.loader.ResultListener;

/**
 * Upload step for the links between panoramas: the remote links of every uploaded panorama are
 * compared with the local ones, which are then created, updated or removed on the server.
 */
public class LinkManager extends PagedSourceDiffer<PanoramaArrowConnection>
        implements ResultListener, TileListReceiver, ThumbnailListReceiver {

    public AppComponent appComponent;
    public List<Panorama> addedPanoramas;
    public List<Panorama> updatedPanoramas;
    public List<Panorama> panoramas;
    /**
     * Position in panoramas of the next panorama whose remote links fetchNext will request.
     */
    public int index;

    public LinkManager(Tour tour) {
        super(tour);
    }

    public void handleError(Object value, ErrorCode code) {
        // The value argument is ignored; only the error code is passed on.
        deliver(null, code);
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void onTilesReceived(List<Panorama> panoramas) {
        addedPanoramas = panoramas;
    }

    @Override
    public void onThumbnailsReceived(List<Panorama> panoramas) {
        updatedPanoramas = panoramas;
    }

    @Override
    public void prepareRemove() {
        // Read synchronously and keyed by the tour's id.
        oldItems = appComponent.getArrowConnections().getLocalStore().getPhotos(source.getId());
    }

    @Override
    public void prepareUpdate() {
        // Added panoramas come first, then updated ones; a list that never arrived counts as
        // empty.
        panoramas = new ArrayList<>();
        if (addedPanoramas != null) panoramas.addAll(addedPanoramas);
        if (updatedPanoramas != null) panoramas.addAll(updatedPanoramas);
        newItems = new ArrayList<>();
        // Resetting newItems and the cursor lets a repeated prepareUpdate start from a clean
        // state.
        index = 0;
        fetchNext();
    }

    private void fetchNext() {
        // Exit of the fetch chain. Once every panorama has been queried, or at once when there are
        // none, the superclass continues with the collected newItems.
        if (index >= panoramas.size()) {
            super.prepareUpdate();
            return;
        }
        final Panorama from = panoramas.get(index);
        appComponent.getArrowConnections().getRemoteArrow().fetchArrowConnections(from.getIdCustomPano(), new ResultCallback<List<LinkInfo>>() {
            @Override
            public void onSuccess(List<LinkInfo> remotes) {
                for (PanoramaArrowConnection link : PanoramaLinkUtils.toLinks(remotes, from)) {
                    // A link that containsEdge already finds in newItems is skipped, so a link
                    // returned by several fetches is kept once.
                    if (!PanoramaLookups.containsEdge(link, newItems)) newItems.add(link);
                }
                index++;
                // Recursing from the callback keeps requests strictly sequential; an error stops
                // the chain and the superclass step is never reached.
                fetchNext();
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onItemAdded(PanoramaArrowConnection localItem) {
    }

    @Override
    public void onItemUpdated(PanoramaArrowConnection savedItem, PanoramaArrowConnection localItem) {
    }

    @Override
    public void onProgress(int currentIndex, int totalCount) {
    }

    @Override
    public void onAdded(final PanoramaArrowConnection localItem) {
        // Both endpoints are looked up only among the panoramas gathered by prepareUpdate.
        final Panorama from = PanoramaLookups.findNodeById(localItem.getFirstPanoramaId(), panoramas);
        Panorama to = PanoramaLookups.findNodeById(localItem.getSecondPanoramaId(), panoramas);
        appComponent.getArrowConnections().getRemoteArrow().createArrowConnection(PanoramaLinkUtils.buildWeightedLink(localItem, from, to), new ResultCallback<LinkInfo>() {
            @Override
            public void onSuccess(LinkInfo remote) {
                // The server's answer is copied into a new connection, which applyItemUpdate then
                // pairs with the local one.
                applyItemUpdate(localItem, PanoramaLinkUtils.fillLinkFromDto(remote, new PanoramaArrowConnection(), from));
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onUpdated(final PanoramaArrowConnection item) {
        Panorama from = PanoramaLookups.findNodeById(item.getFirstPanoramaId(), panoramas);
        Panorama to = PanoramaLookups.findNodeById(item.getSecondPanoramaId(), panoramas);
        // Addressed by the stored remote id. The response body is unused; only success is passed
        // to the superclass.
        appComponent.getArrowConnections().getRemoteArrow().updateArrowConnection(item.getRemoteId(), PanoramaLinkUtils.buildWeightedLink(item, from, to), new ResultCallback<LinkInfo>() {
            @Override
            public void onSuccess(LinkInfo remote) {
                LinkManager.super.onUpdated(item);
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }

    @Override
    public void onRemoved(final PanoramaArrowConnection item) {
        // Deletion is addressed by remote id, and the superclass hears of it only on success.
        appComponent.getArrowConnections().getRemoteArrow().removeArrowConnection(item.getRemoteId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                LinkManager.super.onRemoved(item);
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });
    }
}
