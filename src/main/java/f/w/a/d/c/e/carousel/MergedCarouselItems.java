/*
 * A panorama list made by copying the first list's elements and then the second's at construction;
 * it also keeps both source lists and the fragment, and does not follow later changes to them.
 */
package f.w.a.d.c.e.carousel;

import app.panorama.model5.Panorama;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

import java.util.ArrayList;
import java.util.List;

public class MergedCarouselItems extends ArrayList<Panorama> {
    public final CarouselBuilderFragment fragment;

    public final List first;
    public final List second;
    public MergedCarouselItems(CarouselBuilderFragment fragmentImpl, List panos1, List panos2) {
        fragment = fragmentImpl;
        first = panos1;
        second = panos2;

        addAll(first);
        addAll(second);

    }
}
