/*
 * Connects the chip field of a filter-chip row holder to its view and releases it again. The
 * constructor looks the chip up by id and casts it, failing if it is absent or of another type.
 * unbind clears the field and can run only once, because a second call throws
 * IllegalStateException.
 */
package com.brivolin.app.activity.edit_area.visualizer.list.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.robertlevonyan.views.chip.Chip;
import com.brivolin.app.R;

public class PanoramasFilterChipViewHolder_ViewBinding implements Unbinder {
  public PanoramasFilterChipViewHolder target;

  @UiThread
  public PanoramasFilterChipViewHolder_ViewBinding(PanoramasFilterChipViewHolder target,
      View source) {
    this.target = target;

    target.chipView = Utils.findRequiredViewAsType(source, R.id.cp_item_panoramas_tag, "field 'chipView'", Chip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramasFilterChipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipView = null;
  }
}
