/*
 * Binds ShopFragment's tabLayout field to the TabLayout with id tb_shop, which ButterKnife.bind in
 * ShopFragment.onCreateView reaches through this class, and unbind nulls it.
 */
package com.brivolin.app.activity.shop.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.brivolin.app.R;

import butterknife.internal.Utils;

public class ShopFragment_ViewBinding implements Unbinder {
  public ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_shop, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
