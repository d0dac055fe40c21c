/*
 * Stateless Rx mapping function, shared as one instance, that passes a panorama to
 * CarouselBuilderFragment.invertEnabled and emits that same panorama object.
 */
package f.w.a.d.c.e.carousel;

import app.panorama.model5.Panorama;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

import io.reactivex.functions.Function;

public final class ItemUpdateFunction implements Function {
  public static final ItemUpdateFunction INSTANCE = new ItemUpdateFunction();

  private ItemUpdateFunction() {
  }

  @Override
  public final Object apply(Object it) throws Exception {
    Panorama panorama = (Panorama) it;
    CarouselBuilderFragment.invertEnabled(panorama);
    return panorama;
  }
}
