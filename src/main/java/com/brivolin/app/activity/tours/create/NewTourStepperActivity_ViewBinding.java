/*
 * Binds the stepper layout from the activity's view tree into
 * NewTourStepperActivity.stepperLayout, and unbind sets that field back to null.
 */
package com.brivolin.app.activity.tours.create;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.stepstone.stepper.StepperLayout;
import com.brivolin.app.R;

import butterknife.internal.Utils;

public class NewTourStepperActivity_ViewBinding implements Unbinder {
  public NewTourStepperActivity activity;

  @UiThread
  public NewTourStepperActivity_ViewBinding(NewTourStepperActivity activity) {
    // The search starts from the decor view, so setContentView must have run before this
    // constructor.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewTourStepperActivity_ViewBinding(NewTourStepperActivity activity, View source) {
    this.activity = activity;
    activity.stepperLayout = Utils.findRequiredViewAsType(source, R.id.new_tour_stepper, "field 'stepperLayout'", StepperLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTourStepperActivity target = activity;
    // A second call throws, because the first call already set the activity reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.stepperLayout = null;
  }
}
