/*
 * Connects the not-connected panoramas fragment's layout, card, toggle button and list to their
 * views, and forwards toggle-button clicks to its onClick. The constructor fails if any of the
 * four views is missing or of another type. The button is also kept in toggleClickView so unbind
 * can detach its listener. unbind nulls all four fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.brivolin.app.activity.edit_area.visualizer.list.notconnected;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.app.R;

public class PanoramasNotConnectedFragment_ViewBinding implements Unbinder {
  public PanoramasNotConnectedFragment target;

  public View toggleClickView;

  @UiThread
  public PanoramasNotConnectedFragment_ViewBinding(final PanoramasNotConnectedFragment target,
      View source) {
    this.target = target;

    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_panoramas_not_connected, "field 'clMain'", ConstraintLayout.class);
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cv_panoramas_not_connected, "field 'cvMain'", CardView.class);
    View view;
    // Fetched once as a plain view so it can be both the typed field and the click source.
    view = Utils.findRequiredView(source, R.id.ib_panoramas_not_connected_list_toggler, "field 'ibPanelToggler' and method 'onClick'");
    target.ibPanelToggler = Utils.castView(view, R.id.ib_panoramas_not_connected_list_toggler, "field 'ibPanelToggler'", ImageButton.class);
    toggleClickView = view;
    // Debouncing suppresses rapid repeat taps, so a burst of taps reaches applyMode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPanoramas = Utils.findRequiredViewAsType(source, R.id.rv_panoramas_not_connected, "field 'rvPanoramas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramasNotConnectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of touching the
    // fragment.
    this.target = null;

    target.clMain = null;
    target.cvMain = null;
    target.ibPanelToggler = null;
    target.rvPanoramas = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    toggleClickView.setOnClickListener(null);
    toggleClickView = null;
  }
}
