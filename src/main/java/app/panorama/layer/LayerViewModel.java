/*
 * Exposes the layers of the selected panorama as LiveData. setPanoramaId pushes a new id, and
 * loadItems builds items with switchMap. Each id change then swaps in the repository's
 * observeLayers stream for that id.
 */
package app.panorama.layer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.layer.remote.LayerBundle;
import app.panorama.model5.Layer;

import java.util.List;

public class LayerViewModel extends ViewModel {

    public final MutableLiveData<Long> panoramaId = new MutableLiveData<>();
    /**
     * Null until loadItems runs, so getItems returns null before that.
     */
    public LiveData<List<Layer>> items;

    public void setPanoramaId(long panoramaId) {
        // setValue must be called on the main thread.
        this.panoramaId.setValue(panoramaId);
    }

    /**
     * Each call replaces items with a new LiveData. Observers of the previous one stay attached to
     * the old one.
     */
    public void loadItems(LayerBundle bundle) {
        // Reload the layers whenever the panorama id changes
        items = Transformations.switchMap(panoramaId, id -> bundle.getLayerRepository().observeLayers(id));
    }

    public LiveData<List<Layer>> getItems() {
        return items;
    }
}
