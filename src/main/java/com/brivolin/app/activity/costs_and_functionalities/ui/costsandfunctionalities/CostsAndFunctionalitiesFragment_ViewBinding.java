/*
 * Assigns the fragment's two Button fields from a given root view and clears them again on unbind.
 * findRequiredViewAsType fails if an id is missing or the view has another type, and the quoted
 * field name appears in that error.
 */
package com.brivolin.app.activity.costs_and_functionalities.ui.costsandfunctionalities;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivolin.app.R;

import butterknife.internal.Utils;

public class CostsAndFunctionalitiesFragment_ViewBinding implements Unbinder {
    public CostsAndFunctionalitiesFragment target;

    @UiThread
    public CostsAndFunctionalitiesFragment_ViewBinding(CostsAndFunctionalitiesFragment target,
                                                       View source) {
        this.target = target;

        target.purchaseCreditsBtn = Utils.findRequiredViewAsType(source, R.id.btn_purchase_credits, "field 'purchaseCreditsBtn'", Button.class);
        target.purchaseSubscriptionsBtn = Utils.findRequiredViewAsType(source, R.id.btn_purchase_subscriptions, "field 'purchaseSubscriptionsBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CostsAndFunctionalitiesFragment target = this.target;
        // target doubles as the already-cleared marker. It is nulled on the first call, so a
        // second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.purchaseCreditsBtn = null;
        target.purchaseSubscriptionsBtn = null;

    }

}
