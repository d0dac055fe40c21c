/*
 * Binds SubscriptionFragment's clSubscriptions field to the ConstraintLayout with id
 * cl_subscriptions in the given root view, and unbind nulls both the field and the stored target.
 */
package com.brivolin.app.activity.shop.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brivolin.app.R;

import butterknife.internal.Utils;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  public SubscriptionFragment target;

  /**
   * Must run on the UI thread; if the id is missing or the view has another type, construction
   * throws instead of leaving the field null.
   */
  @UiThread
  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    target.clSubscriptions = Utils.findRequiredViewAsType(source, R.id.cl_subscriptions, "field 'clSubscriptions'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clSubscriptions = null;
  }
}
