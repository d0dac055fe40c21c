package app.gallery2;

import android.graphics.Bitmap;
import android.view.View;

import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360ViewSelectedImageActivity;

import f.k.o0.l.a_2;
import f.k.w0.h.b_2;

/**
 * Shows the loaded bitmap in the selected-image screen and hides its progress bar.
 */
public class SelectedImageBitmapCallback extends b_2 {

  public final SamsungGear360ViewSelectedImageActivity.ImageLoadListener outer;

  public SelectedImageBitmapCallback(SamsungGear360ViewSelectedImageActivity.ImageLoadListener outer) {
    this.outer = outer;
  }

  @Override
  public void a(Bitmap bitmap) {
    SamsungGear360ViewSelectedImageActivity.getProgressBar(outer.outer).setVisibility(View.INVISIBLE);
    SamsungGear360ViewSelectedImageActivity.getImageView(outer.outer).setImageBitmap(bitmap);
  }

  /**
   * The failure path is empty, so on an error the progress bar stays visible.
   */
  @Override
  public void e(f.k.q0.d_2<a_2<f.k.w0.m.b_2>> dataSource) {

  }


}
