/*
 * Fresco bitmap subscriber for the selected-image screen: when the image arrives it hides the
 * activity's progress bar and shows a copy of the bitmap in its image view; failures are ignored.
 */
package app.gallery2;

import android.graphics.Bitmap;
import android.view.View;

import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360ViewSelectedImageActivity;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

public class SelectedImageBitmapCallback extends BaseBitmapDataSubscriber {

  public final SamsungGear360ViewSelectedImageActivity.ImageLoadListener outer;

  public SelectedImageBitmapCallback(SamsungGear360ViewSelectedImageActivity.ImageLoadListener outer) {
    this.outer = outer;
  }

  @Override
  public void onNewResultImpl(Bitmap bitmap) {
    SamsungGear360ViewSelectedImageActivity.getProgressBar(outer.outer).setVisibility(View.INVISIBLE);
    // Fresco may release the delivered bitmap once this method returns, so an immutable copy is
    // kept, using ARGB_8888 when the source has no config; a null result clears the image view.
    Bitmap copy = bitmap == null ? null : bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
    SamsungGear360ViewSelectedImageActivity.getImageView(outer.outer).setImageBitmap(copy);
  }

  @Override
  public void onFailureImpl(com.facebook.datasource.DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {

  }


}
