/*
 * Finds the map view, the picker view and the offline text view by id in the fragment's inflated
 * layout and assigns them to the fragment's fields. unbind sets those fields back to null.
 */
package com.brivolin.app.activity.tours.create;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;
import com.brivolin.app.R;

import butterknife.internal.Utils;

public class StepFragmentTourPosition_ViewBinding implements Unbinder {
  public StepFragmentTourPosition fragment;

  @UiThread
  public StepFragmentTourPosition_ViewBinding(StepFragmentTourPosition fragment, View source) {
    this.fragment = fragment;
    fragment.map = Utils.findRequiredViewAsType(source, R.id.map_tour_position, "field 'map'", MapView.class);
    // The picker is kept as a plain View, so no type check is made on it.
    fragment.openPlacePicker = Utils.findRequiredView(source, R.id.v_open_picker, "field 'openPlacePicker'");
    fragment.offlineMessage = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'offlineMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepFragmentTourPosition target = fragment;
    // A repeated unbind throws. The fields are cleared once, after onDestroyView has already
    // destroyed the MapView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.map = null;
    target.openPlacePicker = null;
    target.offlineMessage = null;
  }
}
