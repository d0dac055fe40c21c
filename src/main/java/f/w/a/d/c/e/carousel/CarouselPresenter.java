/*
 * Builds the carousel's item list reactively by combining the panorama list source with the latest
 * selected panorama and the latest editable flag, then delivers each result to the view on the
 * main thread. Selection and editability arrive through the two listener callbacks, which write
 * into LatestValue holders. setPanoramaSource must be called before subscribe, because buildItems
 * reads the source field at that moment. subscribe replaces any earlier subscription and dispose
 * ends the current one.
 */
package f.w.a.d.c.e.carousel;

import app.core.AppUtils;
import app.callback.LatestValue;
import app.panorama.model5.Panorama;
import app.ui.state.GalleryState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CarouselPresenter implements PanoramaSelectionListener, EditableListener {

    public LatestValue<Panorama> selectedPanorama;
    public LatestValue<Boolean> editableSubject;
    public CarouselItemsView view;
    public Disposable disposable;
    public Flowable<List<Panorama>> panoramaSource;


    public CarouselPresenter(CarouselItemsView carouselItemsView) {
        view = carouselItemsView;
        selectedPanorama = new LatestValue<>();
        editableSubject = new LatestValue<>();
    }

    /**
     * Does nothing when there is no subscription yet or it is already disposed.
     */
    private void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private Flowable<List<GalleryState>> buildItems() {

        // combineLatest emits nothing until each of the three sources has emitted at least once,
        // then rebuilds the list whenever any of them emits.
        return Flowable.combineLatest(
                panoramaSource, selectedPanorama.getObservable(), editableSubject.getObservable(),
                (panoramaState, selectedState, editableState) -> {

                    List<GalleryState> itemList = new ArrayList<>();

                    // A lambda can only capture effectively final locals, so this mutable holder
                    // records whether any carousel panorama matched the selection.
                    AtomicBoolean isSelected = new AtomicBoolean(false);

                    AppUtils.forEach(panoramaState, panorama -> {

                        // equals is called on the carousel panorama's id, so that id must not be
                        // null.
                        boolean selected = panorama.getId().equals(selectedState.getId());

                        // index 0: regular panorama item
                        GalleryState item = new GalleryState();
                        item.setIndex(0);
                        item.setMode(panorama);
                        item.setSelected(selected);
                        // Every regular item is expanded exactly when editable mode is on.
                        item.setExpanded(editableState);
                        itemList.add(item);

                        // OR keeps the flag true once any panorama has matched.
                        isSelected.set(selected | isSelected.get());
                    });

                    // selected panorama is not in the carousel yet: offer to add it (index 1)
                    if (!isSelected.get() && !editableState) {
                        GalleryState item = new GalleryState();
                        item.setIndex(1);
                        item.setMode(selectedState);
                        item.setSelected(true);
                        item.setExpanded(false);
                        // Inserted at position 0 so the add item leads the list; e.g. carousel [A,
                        // B], selection C, not editable gives [add C, A, B].
                        itemList.add(0, item);
                    }

                    return itemList;
                });
    }


    @Override
    public void onPanoramaSelected(Panorama panoramaData) {
        selectedPanorama.setValue(panoramaData);
    }

    public void subscribe() {

        // Dropping the old subscription first keeps a single stream feeding the view when
        // subscribe is called again.
        disposeSubscription();

        // The combine work runs on the computation scheduler and results are observed on the main
        // thread so the view can touch widgets.
        disposable = buildItems()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onItemsChanged(data));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        editableSubject.setValue(visible);
    }

    public void setPanoramaSource(Flowable<List<Panorama>> source) {
        panoramaSource = source;
    }

    public void dispose() {
        disposeSubscription();
    }
}
