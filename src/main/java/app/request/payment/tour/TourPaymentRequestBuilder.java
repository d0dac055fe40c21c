/*
 * Builder contract for tour payment requests: set the payment method and the two flags one at a
 * time, or fill all three from a PaymentTourAction with create, then call build.
 */
package app.request.payment.tour;

import app.api.request.ActionFactory;
import app.api.request.action.payment.PaymentMethod;
import app.api.request.action.payment.PaymentTourAction;
import app.request.api.RequestBuilder;

public interface TourPaymentRequestBuilder extends RequestBuilder<TourPaymentRequest>, ActionFactory<TourPaymentRequestBuilder, PaymentTourAction> {

    TourPaymentRequestBuilder withPayment(PaymentMethod method);
    TourPaymentRequestBuilder withUpgrade(boolean upgrade);
    TourPaymentRequestBuilder withLicenseRenew(boolean renew);

}
