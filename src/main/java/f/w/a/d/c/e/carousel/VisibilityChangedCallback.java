/*
 * Reports the result of a carousel visibility change with a snackbar; errors produce none.
 */
package f.w.a.d.c.e.carousel;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

public class VisibilityChangedCallback implements ResultCallback<Panorama> {

    public final CarouselBuilderFragment fragment;

    public VisibilityChangedCallback(CarouselBuilderFragment fragmentImpl) {
        fragment = fragmentImpl;
    }

    @Override
    public void onSuccess(Panorama data) {
        // The message follows the state of the delivered panorama rather than the state that was
        // requested: visible gives the set-visible message, anything else the set-invisible one.
        if (data.isVisibleInCarousel()) {
            CarouselBuilderFragment.getSnackbarManager(fragment).showById("SNACKBAR_ITEM_SET_VISIBLE");
        } else {
            CarouselBuilderFragment.getSnackbarManager(fragment).showById("SNACKBAR_ITEM_SET_INVISIBLE");
        }
    }

    @Override
    public void onError(ErrorCode code) {

    }
}
