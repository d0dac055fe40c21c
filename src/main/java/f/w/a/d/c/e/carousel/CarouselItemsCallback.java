/*
 * Result callback for a panorama list that holds the carousel fragment; both handlers have empty
 * bodies, so a delivered list or error code has no effect.
 */
package f.w.a.d.c.e.carousel;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.Panorama;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

import java.util.List;

public class CarouselItemsCallback implements ResultCallback<List<Panorama>> {


    public final CarouselBuilderFragment fragment;

    public CarouselItemsCallback(CarouselBuilderFragment fragmentImpl) {
        fragment = fragmentImpl;
    }

    @Override
    public void onSuccess(List<Panorama> data) {
    }

    @Override
    public void onError(ErrorCode code) {
    }
}
