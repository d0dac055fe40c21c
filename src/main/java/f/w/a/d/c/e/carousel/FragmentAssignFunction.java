package f.w.a.d.c.e.carousel;

import app.panorama.model5.Panorama;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.functions.Function;

/**
 * Rx function that passes g_2 and the panorama to applyTitle, then returns the panorama unchanged.
 */
public final class FragmentAssignFunction implements Function {
  private final MaterialDialog fragment;

  public FragmentAssignFunction(MaterialDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object apply(Object it) throws Exception {
    MaterialDialog fragment = this.fragment;
    Panorama it1 = (Panorama) it;
    CarouselBuilderFragment.applyTitle(fragment, it1);
    return it1;
  }
}
