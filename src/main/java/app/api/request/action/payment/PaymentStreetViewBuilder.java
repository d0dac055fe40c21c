/*
 * Builder for Street View payment actions; withPaymentMethod returns the builder so calls can be
 * chained.
 */
package app.api.request.action.payment;

import app.api.request.action.ActionBuilder;

public interface PaymentStreetViewBuilder extends ActionBuilder<PaymentStreetViewAction> {

    public PaymentStreetViewBuilder withPaymentMethod(PaymentMethod method);

}
