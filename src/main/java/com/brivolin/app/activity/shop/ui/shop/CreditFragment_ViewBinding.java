/*
 * Binds CreditFragment's clCredits field to the ConstraintLayout with id cl_credits inside the
 * given root view, and unbind sets that field back to null.
 */
package com.brivolin.app.activity.shop.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brivolin.app.R;

import butterknife.internal.Utils;

public class CreditFragment_ViewBinding implements Unbinder {
  public CreditFragment target;

  @UiThread
  public CreditFragment_ViewBinding(CreditFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a ConstraintLayout; the quoted text names
    // the field in that error.
    target.clCredits = Utils.findRequiredViewAsType(source, R.id.cl_credits, "field 'clCredits'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCredits = null;
  }
}
