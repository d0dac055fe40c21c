/*
 * After a panorama title update succeeds, shows the title-changed snackbar through the fragment's
 * snackbar manager; errors produce no message.
 */
package f.w.a.d.c.e.carousel;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

public class TitleChangedCallback implements ResultCallback<Panorama> {

    public final CarouselBuilderFragment fragment;


    public TitleChangedCallback(CarouselBuilderFragment fragmentImpl) {
        fragment = fragmentImpl;
    }

    @Override
    public void onSuccess(Panorama data) {
        // getSnackbarManager is a static accessor that takes the fragment, which is why the
        // reference is stored.
        CarouselBuilderFragment.getSnackbarManager(fragment).showById("SNACKBAR_TITLE_CHANGED");
    }

    @Override
    public void onError(ErrorCode code) {

    }
}
