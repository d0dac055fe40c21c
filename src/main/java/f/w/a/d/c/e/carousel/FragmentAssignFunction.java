package f.w.a.d.c.e.carousel;

import app.panorama.model5.Panorama;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.functions.Function;

/**
 * Rx function that passes the dialog and the panorama to applyTitle, then returns the panorama unchanged.
 */
public final class FragmentAssignFunction implements Function {
  private final MaterialDialog dialog;

  public FragmentAssignFunction(MaterialDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final Object apply(Object it) throws Exception {
    Panorama panorama = (Panorama) it;
    CarouselBuilderFragment.applyTitle(dialog, panorama);
    return panorama;
  }
}
