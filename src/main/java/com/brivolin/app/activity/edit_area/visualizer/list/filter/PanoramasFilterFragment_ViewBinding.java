/*
 * Connects a filter fragment's constraint layout, current-filter chip and filter list to their
 * views, and routes clicks on the chip to the fragment's onClick. The chip is also kept in
 * filterChipView so unbind can remove its listener. unbind clears the fragment's three fields and
 * can run only once.
 */
package com.brivolin.app.activity.edit_area.visualizer.list.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.robertlevonyan.views.chip.Chip;
import com.brivolin.app.R;

public class PanoramasFilterFragment_ViewBinding implements Unbinder {
  public PanoramasFilterFragment target;

  public View filterChipView;

  @UiThread
  public PanoramasFilterFragment_ViewBinding(final PanoramasFilterFragment target, View source) {
    this.target = target;

    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_panoramas_filter, "field 'clMain'", ConstraintLayout.class);
    View view;
    // Looked up once as a plain view so it can be both the typed chip field and the click source.
    view = Utils.findRequiredView(source, R.id.cv_current_filter, "field 'cvFilterSelected' and method 'onClick'");
    target.cvFilterSelected = Utils.castView(view, R.id.cv_current_filter, "field 'cvFilterSelected'", Chip.class);
    filterChipView = view;
    // Debouncing suppresses rapid repeat clicks, so a quick double tap does not toggle the list
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPanoramaFilters = Utils.findRequiredViewAsType(source, R.id.rv_panoramas_filters, "field 'rvPanoramaFilters'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramasFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.clMain = null;
    target.cvFilterSelected = null;
    target.rvPanoramaFilters = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    filterChipView.setOnClickListener(null);
    filterChipView = null;
  }
}
