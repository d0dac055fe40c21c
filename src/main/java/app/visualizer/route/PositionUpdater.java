/*
 * Gives each panorama of an EditState pair that lacks a heading flag a location offset from an
 * anchor, then stores both, in one fire-and-forget task on the computation scheduler.
 */
package app.visualizer.route;

import com.google.android.gms.maps.model.LatLng;

import app.camera.control.PanoramaUtils;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.tour.repository.TourRepositoryBundle;
import app.ui.state.EditState;

import java.util.Arrays;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class PositionUpdater {
    public RepositoryBundle routeRepository;
    public TourRepositoryBundle positionStore;

    public PositionUpdater(RepositoryBundle routeRepository,
                           TourRepositoryBundle positionStore) {
        this.routeRepository = routeRepository;
        this.positionStore = positionStore;
    }

    public void updatePositions(EditState pending) {
        Completable.fromAction(() -> {
            Panorama first = pending.getPrimaryMode();
            Panorama second = pending.getSecondaryMode();
            // The tour is looked up by the first panorama's id as a remote id and serves only as a
            // fallback anchor.
            Tour tour = positionStore
                    .getTourLocalDataSource().getTourByRemoteId(first.getId());
            if (!first.getInfo().hasHeadingFlag()) {
                LatLng anchor;
                if (second.getInfo().hasHeadingFlag()) {
                    anchor = second.getInfo().toLatLng();
                } else if (tour != null && tour.getLocation() != null) {
                    anchor = tour.getLocation().toLatLng();
                } else {
                    // With no flagged partner and no tour location, the first panorama is placed
                    // relative to latitude and longitude 0, 0.
                    anchor = new LatLng(0.0, 0.0);
                }
                PanoramaUtils.setLocationWithOffset(anchor, first);
            }
            // Runs after the first panorama is placed, so when neither is flagged the second one
            // anchors on the first's new location.
            if (!second.getInfo().hasHeadingFlag()) {
                LatLng anchor = first.getInfo().toLatLng();
                PanoramaUtils.setLocationWithOffset(anchor, second);
            }
            routeRepository.getItemStore().updateItems(Arrays.asList(
                    first, second
            ));
        }).subscribeOn(Schedulers.computation()).subscribe();
    }
}
