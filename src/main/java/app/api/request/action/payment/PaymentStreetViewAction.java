/*
 * Carries the payment method for a Street View payment request. getType always returns
 * PAYMENT_STREET_VIEW, and paymentMethod stays null until it is set.
 */
package app.api.request.action.payment;

import app.api.request.action.ActionType2;
import app.api.request.action.RequestAction;

public class PaymentStreetViewAction implements RequestAction {

    public PaymentMethod paymentMethod;

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public ActionType2 getType() {
        return ActionType2.PAYMENT_STREET_VIEW;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
