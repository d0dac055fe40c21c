/*
 * Builds the row states for the panorama list around one selected panorama and pushes them to an
 * ItemsView. applyFilter checks the query and picks a repository stream for the filter. buildList
 * combines that stream with the selected panorama's arrows and the panorama itself into
 * ToolbarStates looked up by id in itemCache. Every list passes through itemsSubject, whose
 * subscriber stores it and shows it on the main thread. TOGGLE_EXPANDED_TITLE actions go through
 * actionSubject, which rewrites the locked flags of the latest list and feeds it back into
 * itemsSubject. dispose ends both the filter request and the two subscriptions made at
 * construction.
 */
package app.panorama.presenter;

import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaQuery;
import app.ui.state.ToolbarState;
import app.panorama.local.PanoramaDependencies;
import app.panorama.data.RepositoryBundle;
import app.panorama.list.ActionListener;
import app.core.AppUtils;
import app.callback.LatestValue;
import app.camera.control.PanoramaLinkUtils;
import app.camera.control.SelectionStateUtils;
import app.pano.client.core.control.util.IdMatcher;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PanoramaListPresenter implements ActionListener {

    public Flowable<List<Panorama>> chipSource;
    public Flowable<List<ToolbarState>> itemsSource;
    public RepositoryBundle data;
    public PanoramaDependencies cache;
    /**
     * Subscription of the current filter request; applyFilter disposes and replaces it.
     */
    public Disposable subscriptions;
    /**
     * Holds the two subject subscriptions made at construction; they live until dispose.
     */
    public CompositeDisposable disposables;
    public ItemsView view;
    /**
     * States looked up by panorama id. buildList and createItem use the result without a null
     * check, so get must return a state for those ids.
     */
    public IdMatcher<ToolbarState, Long> itemCache;
    /**
     * Last list handed to the view, set by publishItems.
     */
    public List<ToolbarState> currentItems;
    public LatestValue<List<ToolbarState>> itemsSubject;
    public LatestValue<Panorama> actionSubject;

    public PanoramaListPresenter(RepositoryBundle data, PanoramaDependencies cache, ItemsView view) {
        this.data = data;
        this.cache = cache;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.itemCache = SelectionStateUtils.createIdMatcher();
        // Wiring the subjects in the constructor lets onAction and applyFilter push values as soon
        // as the presenter exists.
        subscribeToStreams();
    }

    private void subscribeToStreams() {

        this.itemsSubject = new LatestValue<>();
        this.actionSubject = new LatestValue<>();

        // Every list set on itemsSubject, from a filter request or from an action, is shown on the
        // main thread.
        disposables.add(itemsSubject.getObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::publishItems));

        // Only one item keeps the flag: it is cleared on the others and toggled on the chosen one
        disposables.add(actionSubject.getObservable()
                .flatMap(panorama -> Single.fromCallable(() -> {

                            // Edits the states of the latest list in place and returns that same
                            // list, which is then set again on itemsSubject.
                            List<ToolbarState> items = itemsSubject.getValue();

                            // Example: with A locked and B chosen, A is unlocked and B toggled to
                            // locked. Choosing A while it is locked toggles it off and leaves none
                            // locked.
                            int indexOfOldLock = AppUtils.indexOfMatch(items, item -> item.getLocked() && !item.getMode().getId().equals(panorama.getId()));
                            if (indexOfOldLock != -1)
                                items.get(indexOfOldLock).setLocked(false);

                            int indexOfNewLock = AppUtils.indexOfMatch(items, item -> item.getMode().getId().equals(panorama.getId()));
                            if (indexOfNewLock != -1)
                                items.get(indexOfNewLock).setLocked(!items.get(indexOfNewLock).getLocked());

                            return items;
                        }).toFlowable())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(itemsSubject::setValue));
    }

    @Override
    public void onAction(Panorama panorama, Action action) {
        // Only TOGGLE_EXPANDED_TITLE is handled here; other actions are ignored.
        switch (action) {
            case TOGGLE_EXPANDED_TITLE:
                toggleExpandedTitle(panorama);
                break;
        }
    }

    private void toggleExpandedTitle(Panorama panorama) {
        // A panorama without a cached state is ignored; the cached state's mode is sent, not the
        // given panorama object.
        ToolbarState state = itemCache.get(panorama.getId());
        if (state != null) {
            actionSubject.setValue(state.getMode());
        }
    }

    public void applyFilter(PanoramaQuery query) {

        // An invalid query leaves the running request untouched.
        if (!isFilterValid(query))
            return;

        // The old request is disposed first, so only one list stream feeds itemsSubject at a time.
        disposeRequest();

        switch (query.getFilter()) {
            // ALL loads by the panorama object; the other filters pass the id of getInfo and/or
            // getPanorama, as each repository call takes.
            case ALL: chipSource = this.data.getRepository().loadItemsById(query.getPanorama()); break;
            case CONNECTED: chipSource = this.data.getRepository().findConnected(query.getInfo().getId()); break;
            case NON_CONNECTED: chipSource = this.data.getRepository().findNonConnected(query.getInfo().getId(), query.getPanorama().getId()); break;
            case GEOLOCALIZED: chipSource = this.data.getRepository().findGeolocalized(query.getPanorama().getId()); break;
            case NON_GEOLOCALIZED: chipSource = this.data.getRepository().findNonGeolocalized(query.getPanorama().getId()); break;
        }

        buildList(query);
    }

    private boolean isFilterValid(PanoramaQuery query) {

        if (query.getFilter() == null)
            return false;

        // Every listed filter needs both getPanorama and getInfo, and buildList reads getInfo
        // whatever the filter.
        switch (query.getFilter()) {
            case CONNECTED:
            case NON_CONNECTED:
            case GEOLOCALIZED:
            case NON_GEOLOCALIZED:
            case ALL:
                if (query.getPanorama() == null)
                    return false;
                if (query.getInfo() == null)
                    return false;
        }

        return true;
    }

    private void disposeRequest() {
        if (this.subscriptions != null && !this.subscriptions.isDisposed())
            this.subscriptions.dispose();
    }

    // Combines the filtered panoramas (without the current one) with the arrows of the current panorama;
    // the current panorama is put first
    private void buildList(PanoramaQuery query) {

        // combineLatest emits only once each of the three sources has emitted, then again whenever
        // any of them emits.
        subscriptions = Flowable.combineLatest(

                    this.chipSource.flatMap(list -> {
                        // Drops the panorama whose id equals the info id, so the selected one
                        // appears only once, at the head.
                        return Flowable.fromIterable(list).filter(item -> !item.getId().equals(query.getInfo().getId())).toList().toFlowable();
                    }),

                    this.cache.getRepository().fetchPhotosOf(query.getInfo()),

                    this.data.getRepository().loadItem(query.getInfo().getId()),

                    (panoramas, arrows, selected) -> {

                        List<ToolbarState> newItems = new ArrayList<>(panoramas.size());

                        AppUtils.forEach(panoramas, item -> {

                            ToolbarState toolbarState = itemCache.get(item.getId());

                            // Example: a locked linking arrow makes the row visible and enabled,
                            // an unlocked one makes it visible but disabled, and no arrow hides
                            // and disables it.
                            int indexOfArrow = AppUtils.indexOfMatch(arrows, arrow -> PanoramaLinkUtils.connects(query.getInfo(), item, arrow));

                            if (indexOfArrow != -1) {
                                toolbarState.setVisible(true);
                                toolbarState.setEnabled(arrows.get(indexOfArrow).isLocked());
                            } else {
                                toolbarState.setVisible(false);
                                toolbarState.setEnabled(false);
                            }

                            toolbarState.setMode(item);
                            toolbarState.setLoading(false);
                            newItems.add(toolbarState);

                        });

                        // The selected panorama is put first, marked loading, hidden and disabled
                        // by createItem.
                        newItems.add(0, createItem(selected));
                        return newItems;
                    })
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(itemsSubject::setValue);

    }

    private ToolbarState createItem(Panorama mode) {
        // Reuses the cached state of the selected panorama, so its flags are overwritten on every
        // emission.
        ToolbarState state = itemCache.get(mode.getId());
        state.setMode(mode);
        state.setEnabled(false);
        state.setVisible(false);
        state.setLoading(true);
        return state;
    }

    private void publishItems(List<ToolbarState> items) {
        // Stored before showing, so currentItems matches what the view last received.
        this.currentItems = items;
        this.view.showItems(items);
    }

    public void dispose() {
        disposeRequest();
        // Both guards let dispose run more than once without disposing twice.
        if (this.disposables != null && !this.disposables.isDisposed())
            this.disposables.dispose();
    }

}
