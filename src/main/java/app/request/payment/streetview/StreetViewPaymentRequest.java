/*
 * Carries the payment method for a street-view payment event and writes its value into the bundle
 * under payment_type.
 */
package app.request.payment.streetview;

import android.os.Bundle;

import app.api.request.action.payment.PaymentMethod;
import app.request.api.Request;

public class StreetViewPaymentRequest implements Request {

    public static final String EVENT_NAME = "app_payment_streetview";
    public static final String PAYMENT_TYPE_KEY = "payment_type";

    public PaymentMethod payment;
    public Bundle bundle;

    @Override
    public Bundle getBundle() {
        // Stays null until buildBundle runs, and each later run replaces it.
        return bundle;
    }

    @Override
    public void buildBundle() {
        bundle = new Bundle();
        // payment must be set beforehand; calling getValue on a null method throws a
        // NullPointerException.
        bundle.putString(PAYMENT_TYPE_KEY, payment.getValue());
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    public PaymentMethod getPayment() {
        return payment;
    }

    public void setPayment(PaymentMethod payment) {
        this.payment = payment;
    }
}
