/*
 * Stages the payment method in a scratch request and copies it into a new request on build(),
 * which also builds the bundle.
 */
package app.request.payment.streetview;

import app.api.request.action.payment.PaymentMethod;
import app.api.request.action.payment.PaymentStreetViewAction;

public class StreetViewPaymentRequestBuilderImpl implements StreetViewPaymentRequestBuilder {

    public StreetViewPaymentRequest request;

    public StreetViewPaymentRequestBuilderImpl() {
        request = new StreetViewPaymentRequest();
    }

    @Override
    public StreetViewPaymentRequestBuilder withPayment(PaymentMethod method) {
        request.setPayment(method);
        return this;
    }

    @Override
    public StreetViewPaymentRequest build() {
        // A fresh instance on each call keeps earlier results independent of later withPayment
        // calls on this builder.
        StreetViewPaymentRequest request = new StreetViewPaymentRequest();

        request.setPayment(this.request.getPayment());
        request.buildBundle();

        return request;
    }

    @Override
    public StreetViewPaymentRequestBuilder create(PaymentStreetViewAction action) {
        // Returning this allows chaining create(action).build() in one expression.
        withPayment(action.getPaymentMethod());
        return this;
    }

}
