/*
 * Listens to the arrow connections that the repository's fetchPhotos stream emits for a panorama
 * id and turns each emission into add, remove and lock-change calls on a PanoramaEventSink. The
 * first emission is only cached. Each later one is diffed against the cache through
 * PanoramaArrowDiffCallback and a DiffSignalAdapter that calls back into this object, and then
 * becomes the new cache. clear disposes the subscription but keeps the cache.
 */
package app.panorama.sync;

import android.os.Bundle;

import app.diff.DiffSignalAdapter;
import app.diff.DiffUpdater;
import app.diff.DiffUtil2;
import app.diff.ItemUpdateListener;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.PanoramaArrowConnection;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PanoramaArrowSubscriber implements PanoramaSubscriber, ItemUpdateListener<PanoramaArrowConnection> {

    public PanoramaDependencies repository;
    public PanoramaEventSink eventSink;
    public Disposable subscription;
    public DiffUpdater<PanoramaArrowConnection> updater;
    /**
     * Last emitted list; null until the first emission, which is why that first list raises no
     * insert events.
     */
    public List<PanoramaArrowConnection> cachedItems;

    public PanoramaArrowSubscriber(PanoramaDependencies repository, PanoramaEventSink eventSink) {
        this.repository = repository;
        this.eventSink = eventSink;
    }

    @Override
    public void subscribeToPanorama(long id) {
        subscription = repository.getRepository().fetchPhotos(id).subscribe((Consumer<List<PanoramaArrowConnection>>) out -> {
            List<PanoramaArrowConnection> oldItems = cachedItems;
            if (oldItems == null) {
                cachedItems = out;
            } else {
                DiffSignalAdapter<PanoramaArrowConnection> signalAdapter = new DiffSignalAdapter<>(oldItems, out, this);
                // cachedItems still holds the previous emission here, so the diff runs from the
                // last list to the new one.
                DiffUtil2.calculateDiff(new PanoramaArrowDiffCallback(cachedItems, out), signalAdapter);
                cachedItems = out;
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void onInserted(PanoramaArrowConnection item) {
        eventSink.onPanoramaAdded(item);
    }

    @Override
    public void onChanged(PanoramaArrowConnection object, Object payload) {
        // Only lock changes are forwarded. A null payload, which comes when the lock flag did not
        // move, raises no event.
        if (payload != null) {
            Bundle field = (Bundle) payload;
            if (field.getBoolean("KEY_PANORAMA_ARROW_CONNECTION_LOCK_ENABLED")) {
                eventSink.onPanoramaLockChanged(object, true);
            } else if (field.getBoolean("KEY_PANORAMA_ARROW_CONNECTION_LOCK_DISABLED")) {
                eventSink.onPanoramaLockChanged(object, false);
            }

        }
    }

    @Override
    public void onRemoved(PanoramaArrowConnection object) {
        eventSink.onPanoramaRemoved(object);
    }

    @Override
    public void clear() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
