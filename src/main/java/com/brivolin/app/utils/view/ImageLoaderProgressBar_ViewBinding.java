/*
 * Binds the two child views of ImageLoaderProgressBar into its fields by id, and clears them again
 * on unbind.
 */
package com.brivolin.app.utils.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivolin.app.R;

public class ImageLoaderProgressBar_ViewBinding implements Unbinder {
  public ImageLoaderProgressBar target;

  @UiThread
  public ImageLoaderProgressBar_ViewBinding(ImageLoaderProgressBar target) {
    this(target, target);
  }

  @UiThread
  public ImageLoaderProgressBar_ViewBinding(ImageLoaderProgressBar target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.dv_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pb_loader, "field 'pbLoader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLoaderProgressBar target = this.target;
    // unbind works once; the target reference is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
    target.pbLoader = null;
  }
}
