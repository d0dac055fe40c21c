/*
 * Binds TourmakeSlidesActivity's pager, dots row and both buttons, and routes button clicks to
 * onBack and onNext. The views that carry click listeners are kept in backButtonView and
 * nextButtonView, so unbind can detach those listeners after it clears the activity's fields.
 */
package com.brivolin.app.activity.slides.tourmake;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivolin.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TourmakeSlidesActivity_ViewBinding implements Unbinder {
  public TourmakeSlidesActivity target;

  public View backButtonView;

  public View nextButtonView;

  /**
   * Used by ButterKnife.bind(this) on the activity; the lookup root is the window's decor view, so
   * the content view must already be set.
   */
  @UiThread
  public TourmakeSlidesActivity_ViewBinding(TourmakeSlidesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourmakeSlidesActivity_ViewBinding(TourmakeSlidesActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", LinearLayout.class);
    View view;
    // Fetched as a plain View so the same reference can be cast for the field and can also receive
    // the click listener; the description names both the field and the method in any missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backButtonView = view;
    // Click handling is wrapped in a DebouncingOnClickListener with doClick as the entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TourmakeSlidesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotsLayout = null;
    target.btnBack = null;
    target.btnNext = null;

    // Removing the listeners stops the buttons from holding the activity through the captured
    // target, and stops clicks from calling into an unbound activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
