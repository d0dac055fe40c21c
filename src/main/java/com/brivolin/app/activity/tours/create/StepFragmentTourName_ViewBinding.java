/*
 * Finds the text input layout by id in the fragment's inflated view and assigns it to the
 * fragment; unbind sets that field back to null.
 */
package com.brivolin.app.activity.tours.create;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.brivolin.app.R;

import butterknife.internal.Utils;

public class StepFragmentTourName_ViewBinding implements Unbinder {
  public StepFragmentTourName fragment;

  @UiThread
  public StepFragmentTourName_ViewBinding(StepFragmentTourName fragment, View source) {
    this.fragment = fragment;
    fragment.tourNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_tour_name, "field 'tourNameTextInputLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepFragmentTourName target = fragment;
    // A second unbind throws because the fragment reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.tourNameTextInputLayout = null;
  }
}
