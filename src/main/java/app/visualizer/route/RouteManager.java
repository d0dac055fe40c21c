/*
 * Builds a route from a start panorama by following locked connections of the current tour, checks
 * whether the end panorama is linked to it, and publishes the result as a SessionState to route
 * and mode listeners. updateRoute drops the previous route and subscription, then loads the tour's
 * connections, walks them, loads every reached panorama plus the start, and zips both lists into a
 * snapshot delivered on the main thread. dragRoute and moveOthers rotate the stored route in
 * place, report each moved panorama to path listeners and persist them, and cancel ends the
 * computation. setProvider must be called first; without a tour updateRoute builds nothing.
 */
package app.visualizer.route;

import app.panorama.AngleCalculator;
import com.google.android.gms.maps.model.LatLng;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ItemList;
import app.callback.ResultCallback;
import app.camera.control.LinkMapper;
import app.camera.control.PanoramaLinkUtils;
import app.camera.control.SnapshotBuilder;
import app.core.AppUtils;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.Tour;
import app.ui.state.LocationFix;
import app.ui.state.SessionState;

import com.google.maps.android.SphericalUtil;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RouteManager {
    /**
     * Subscription of the route being computed; disposed whenever a new route starts or cancel
     * runs.
     */
    public Disposable routeSubscription;

    public RepositoryBundle fetcher;
    public Tour provider;
    /**
     * Latest snapshot; null until one arrives and again after updateRoute or cancel.
     */
    public SessionState currentRoute;
    public ItemList<ModeListener> stateListeners;
    public ItemList<ActionListener> actionListeners;
    public PanoramaDependencies dataSource;
    public ItemList<PathChangeListener> pathListeners;
    public ItemList<RouteListener> pointListeners;

    public RouteManager(RepositoryBundle fetcher, PanoramaDependencies dataSource) {
        this.fetcher = fetcher;
        this.dataSource = dataSource;
        stateListeners = new ItemList<>();
        pathListeners = new ItemList<>();
        actionListeners = new ItemList<>();
        pointListeners = new ItemList<>();
    }

    // Follows locked connections outward from the panorama, consuming them from the given list.
    private List<PanoramaArrowConnection> collectConnected(Panorama panorama,
                                                           List<PanoramaArrowConnection> connections) {
        // pendingIds works as a queue headed by the id being expanded; each pass either consumes
        // one connection touching the head or dequeues it, and new ids enter only when a
        // connection is consumed, so the loop ends.
        List<Long> pendingIds = new ArrayList<>();
        pendingIds.add(panorama.getId());
        List<PanoramaArrowConnection> connected = new ArrayList<>();
        boolean done = false;
        while (!done) {
            Long currentId = pendingIds.get(0);
            int index = AppUtils.indexOfMatch(connections, connection ->
                    PanoramaLinkUtils.touchesId(currentId, connection));
            if (index != -1) {
                PanoramaArrowConnection connection = connections.remove(index);
                // Unlocked links are consumed but not followed; from A with A-B locked, B-C
                // unlocked and C-D locked, the result is [A-B] and C-D stays in the list.
                if (connection.isLocked()) {
                    connected.add(connection);
                    long otherId = PanoramaLinkUtils.getOtherEnd(currentId, connection);
                    // An id already dequeued may be queued again, but all its links are gone by
                    // then, so it is dequeued at once.
                    if (AppUtils.indexOfMatch(pendingIds, id -> id.equals(otherId)) == -1) {
                        pendingIds.add(otherId);
                    }
                }
            } else {
                pendingIds.remove(0);
                if (pendingIds.size() == 0) {
                    done = true;
                }
            }
        }
        return connected;
    }

    /**
     * Removes every connection touching the panorama from the given list and returns how many
     * there were; 0 means it touches none.
     */
    private int countRemoved(Panorama panorama, List<PanoramaArrowConnection> connections) {
        boolean done = false;
        int removed = 0;
        while (!done) {
            int index = AppUtils.indexOfMatch(connections, connection ->
                    PanoramaLinkUtils.touchesId(panorama.getId(),
                            connection));
            if (index != -1) {
                connections.remove(index);
                removed += 1;
            } else {
                done = true;
            }
        }
        return removed;
    }

    private boolean removeMatching(Panorama item, List<Panorama> items) {
        int index = AppUtils.indexOfMatch(items, i -> i.getId().equals(item.getId()));
        if (index != -1) {
            items.remove(index);
            return true;
        }
        return false;
    }

    public void updateRoute(Panorama start, Panorama end) {
        currentRoute = null;
        // Disposing the old subscription keeps a late result for an earlier start and end from
        // replacing the new route.
        if (routeSubscription != null && !routeSubscription.isDisposed()) {
            routeSubscription.dispose();
        }
        if (provider != null) {
            Flowable<List<PanoramaArrowConnection>> connectionsSource =
                    dataSource.getRepository().fetchPhotos(provider.getId());
            routeSubscription = buildRouteFlow(start, end, connectionsSource)
                    .subscribe(session -> {
                        currentRoute = session;
                        pointListeners.forEach(listener -> listener.onRouteUpdated(session));
                        stateListeners.forEach(listener ->
                                listener.onModeChanged(session.getConnected()));
                    });
        }
    }

    public ItemList<ModeListener> getStateListeners() {
        return stateListeners;
    }

    public ItemList<ActionListener> getActionListeners() {
        return actionListeners;
    }

    /**
     * Ids of both ends of every connection, each once, in first-seen order.
     */
    private List<Long> collectIds(List<PanoramaArrowConnection> connections) {
        List ids = new ArrayList<>();
        AppUtils.forEach(connections, connection -> {
            addIfAbsent(ids, connection.getFirstPanoramaId());
            addIfAbsent(ids, connection.getSecondPanoramaId());
        });
        return ids;
    }

    public ItemList<RouteListener> getPointListeners() {
        return pointListeners;
    }

    /**
     * The selected panorama turns by amt while the others swing by -amt around it and their
     * headings gain amt, since moveOthers subtracts its argument; with amt 10 a heading of 90
     * becomes 100, and a panorama 20 m away at bearing 45 moves to bearing 35 with its heading up
     * by 10.
     */
    public void dragRoute(float amt) {
        if (currentRoute != null) {
            Panorama panorama = currentRoute.findSelectedPanorama();
            float newHeading = AngleCalculator.getInstance().normalizeAngle(panorama.getHeading() + amt);
            panorama.setHeading(newHeading);
            moveOthers(-amt, panorama);
        }
    }

    // Rotates every other panorama of the route around the given one by amt.
    public void moveOthers(float amt, Panorama panorama) {
        if (currentRoute != null) {
            LatLng origin = panorama.getInfo().toLatLng();
            AppUtils.forEach(currentRoute.getPanoramas(), connection -> {
                if (!connection.getId().equals(panorama.getId())) {
                    // Snapshots taken before and after the change go to the path listeners for
                    // this panorama.
                    LocationFix before = LinkMapper.copyToPayload(connection, new LocationFix());
                    PanoramaLocation location = connection.getInfo();
                    LatLng point = location.toLatLng();
                    // Distance and bearing from the pivot are kept, with only the bearing shifted
                    // by amt, so the panorama circles the pivot on the sphere.
                    double originalDistance = SphericalUtil.computeDistanceBetween(origin, location.toLatLng());
                    double originalBearing = SphericalUtil.computeHeading(origin, point);
                    LatLng result = SphericalUtil.computeOffset(origin, originalDistance, originalBearing + amt);
                    location.setLatitude(result.latitude);
                    location.setLongitude(result.longitude);
                    float newHeading = AngleCalculator.getInstance().normalizeAngle(connection.getHeading() - amt);
                    connection.setHeading(newHeading);
                    LocationFix after = LinkMapper.copyToPayload(connection, new LocationFix());
                    pathListeners.forEach(listener -> listener.onPathChanged(before, after));
                }
            });
            // All route panoramas, the pivot included, are saved; action listeners hear of success
            // only, and errors are ignored.
            fetcher.getRepository().updateItems(currentRoute.getPanoramas(), new ResultCallback<List<Panorama>>() {
                @Override
                public void onSuccess(List<Panorama> result) {
                    actionListeners.forEach(ActionListener::onHidden);
                }

                @Override
                public void onError(ErrorCode code) {

                }
            });

        }
    }

    public ItemList<PathChangeListener> getPathListeners() {
        return pathListeners;
    }

    public void setProvider(Tour item) {
        provider = item;
    }

    private Flowable<SessionState> buildRouteFlow(Panorama start, Panorama end,
                                                  Flowable<List<PanoramaArrowConnection>> connectionsSource) {
        // Each fetched list is walked from start, which consumes connections from that list.
        Flowable<List<PanoramaArrowConnection>> connections = connectionsSource.flatMap(
                list -> Flowable.create(emitter ->
                        emitter.onNext(collectConnected(start, list)), BackpressureStrategy.LATEST));
        Flowable<List<Panorama>> panoramas = connections.flatMap(list ->
                Flowable.<List<Long>>create(emitter ->
                        emitter.onNext(collectIds(list)), BackpressureStrategy.LATEST))
                .flatMap(list -> {
                    // The start id is added so the start panorama loads even when no locked link
                    // leaves it.
                    addIfAbsent(list, start.getId());
                    Long[] ids = new Long[list.size()];
                    list.toArray(ids);
                    return fetcher.getRepository().loadByIds(ids);
                });
        return Flowable.zip(
                connections,
                panoramas,
                (connection, item) -> {
                    // countRemoved strips the end's links from the connected list and its count
                    // tells buildSnapshot whether the end touched none of them; the end is also
                    // taken out of the panoramas.
                    int removed = countRemoved(end, connection);
                    removeMatching(end, item);
                    return SnapshotBuilder.buildSnapshot(connection, item,
                            removed == 0, start, end);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void cancel() {
        if (routeSubscription != null && !routeSubscription.isDisposed()) {
            routeSubscription.dispose();
        }
        if (currentRoute != null) {
            // If the dropped route was not connected, mode listeners are told connected again;
            // with no route nobody is notified.
            if (!currentRoute.getConnected()) {
                stateListeners.forEach(listener -> listener.onModeChanged(true));
            }
            currentRoute = null;
        }
    }

    private void addIfAbsent(List<Long> list, Long id) {
        if (AppUtils.indexOfMatch(list, i -> i.equals(id)) == -1) {
            list.add(id);
        }
    }
}
