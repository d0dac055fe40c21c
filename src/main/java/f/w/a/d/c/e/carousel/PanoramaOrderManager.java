/*
 * Swaps two carousel entries in the list shared with the adapter and writes the new order to the
 * repository. setItems must be called before swapPanoramas, or items is null.
 */
package f.w.a.d.c.e.carousel;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;
import app.ui.state.GalleryState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PanoramaOrderManager {

    public RepositoryBundle panoramaRepository;
    public List<GalleryState> items;

    public PanoramaOrderManager(RepositoryBundle repository) {
        panoramaRepository = repository;
    }

    public void swapPanoramas(int pos1, int pos2) {

        Panorama subject1 = items.get(pos1).getMode();
        Panorama subject2 = items.get(pos2).getMode();

        Collections.swap(items, pos1, pos2);

        // The stored carousel positions are exchanged too, e.g. 3 and 5 become 5 and 3, so the
        // saved order matches the list order.
        int d = subject1.getPositionInCarousel();

        subject1.setPositionInCarousel(subject2.getPositionInCarousel());
        subject2.setPositionInCarousel(d);

        // Only the two changed panoramas are sent, together in one updateItems call.
        panoramaRepository.getRepository().updateItems(
                Arrays.asList(subject1, subject2),
                new ResultCallback<List<Panorama>>() {

                    @Override
                    public void onSuccess(List<Panorama> data) {

                    }

                    @Override
                    public void onError(ErrorCode reason) {

                    }
                });
    }

    public void setItems(List<GalleryState> items) {
        this.items = items;
    }
}
