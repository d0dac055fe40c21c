/*
 * Builder contract for street-view payment requests, filled with withPayment or from a
 * PaymentStreetViewAction through create, then finished with build.
 */
package app.request.payment.streetview;

import app.api.request.ActionFactory;
import app.api.request.action.payment.PaymentMethod;
import app.api.request.action.payment.PaymentStreetViewAction;
import app.request.api.RequestBuilder;

public interface StreetViewPaymentRequestBuilder extends RequestBuilder<StreetViewPaymentRequest>, ActionFactory<StreetViewPaymentRequestBuilder, PaymentStreetViewAction> {

    StreetViewPaymentRequestBuilder withPayment(PaymentMethod method);

}
