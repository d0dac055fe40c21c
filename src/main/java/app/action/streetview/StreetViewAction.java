/*
 * Carries a payment method for the action named app_payment_streetview, written under the same
 * payment_type key that PaymentTourAction uses.
 */
package app.action.streetview;

import android.os.Bundle;

import app.action.Action2;
import app.api.request.action.payment.PaymentMethod;

public class StreetViewAction implements Action2 {

    public static final String NAME = "app_payment_streetview";
    public static final String TYPE_KEY = "payment_type";

    public Bundle bundle;
    public PaymentMethod paymentType;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void fillBundle() {
        // The bundle is recreated on each call, and paymentType must be non-null because its
        // getValue string is stored.
        bundle = new Bundle();

        bundle.putString(TYPE_KEY, paymentType.getValue());
    }

    public PaymentMethod getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentMethod paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String getName() {
        return NAME;
    }

}
