/*
 * Keeps the chosen payment method in a draft action, and build copies it into a new action each
 * time.
 */
package app.api.request.action.payment;

public class PaymentStreetViewBuilderImpl implements PaymentStreetViewBuilder {

    public PaymentStreetViewAction action = new PaymentStreetViewAction();

    @Override
    public PaymentStreetViewBuilder withPaymentMethod(PaymentMethod method) {
        action.setPaymentMethod(method);
        return this;
    }

    @Override
    public PaymentStreetViewAction build() {

        // Copying into a fresh object means later withPaymentMethod calls do not alter actions
        // that were already built.
        final PaymentStreetViewAction result = new PaymentStreetViewAction();

        result.setPaymentMethod(action.getPaymentMethod());

        return result;
    }
}
