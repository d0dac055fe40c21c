/*
 * The payment type is stored on a staging StreetViewAction, set directly or copied from a request
 * by create, and build copies it into a new action and fills that action's bundle.
 */
package app.action.streetview;

import app.api.request.action.payment.PaymentMethod;
import app.api.request.action.payment.PaymentStreetViewAction;

public class StreetViewActionBuilderImpl implements StreetViewActionBuilder {

    /**
     * Never returned or filled itself, so each build result is unaffected by later setter calls.
     */
    public StreetViewAction action;

    public StreetViewActionBuilderImpl() {
        action = new StreetViewAction();
    }

    @Override
    public StreetViewActionBuilder withPaymentType(PaymentMethod pm) {
        action.setPaymentType(pm);
        return this;
    }

    @Override
    public StreetViewAction build() {
        StreetViewAction t = new StreetViewAction();
        t.setPaymentType(action.getPaymentType());

        t.fillBundle();
        return t;
    }

    @Override
    public StreetViewActionBuilder create(PaymentStreetViewAction requestAction) {
        this.withPaymentType(requestAction.getPaymentMethod());

        return this;
    }
}
