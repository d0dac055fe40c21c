/*
 * Collects the method and both flags in a scratch request; build() copies all three into a new
 * request and builds its bundle, and create maps an action's fields onto the setters.
 */
package app.request.payment.tour;

import app.api.request.action.payment.PaymentMethod;
import app.api.request.action.payment.PaymentTourAction;

public class TourPaymentRequestBuilderImpl implements TourPaymentRequestBuilder {

    public TourPaymentRequest request;

    public TourPaymentRequestBuilderImpl() {
        request = new TourPaymentRequest();
    }

    @Override
    public TourPaymentRequestBuilder withUpgrade(boolean upgrade) {
        request.setUpgrade(upgrade);
        return this;
    }

    @Override
    public TourPaymentRequestBuilder withLicenseRenew(boolean renew) {
        request.setLicenseRenew(renew);
        return this;
    }

    @Override
    public TourPaymentRequestBuilder withPayment(PaymentMethod method) {
        request.setPayment(method);
        return this;
    }

    @Override
    public TourPaymentRequest build() {
        // Each call yields a separate request, so reusing this builder does not alter requests
        // already returned.
        TourPaymentRequest request = new TourPaymentRequest();

        request.setPayment(this.request.getPayment());
        request.setUpgrade(this.request.isUpgrade());
        request.setLicenseRenew(this.request.isLicenseRenew());
        request.buildBundle();

        return request;
    }

    @Override
    public TourPaymentRequestBuilder create(PaymentTourAction action) {
        withPayment(action.getPaymentMethod());
        // The action's first option becomes the upgrade flag and its second becomes the
        // license-renew flag; swapping these calls would swap the two bundle values.
        withUpgrade(action.isOptionOne());
        withLicenseRenew(action.isOptionTwo());
        return this;
    }

}
