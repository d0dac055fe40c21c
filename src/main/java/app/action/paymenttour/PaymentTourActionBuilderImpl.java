/*
 * Payment tour settings accumulate on a staging action through the with methods or through create,
 * and build turns them into a new PaymentTourAction whose bundle is already filled.
 */
package app.action.paymenttour;

import app.api.request.action.payment.PaymentMethod;

public class PaymentTourActionBuilderImpl implements PaymentTourActionBuilder {

    /**
     * Staging holder whose own bundle is never filled; later with calls do not change actions that
     * were already built.
     */
    public PaymentTourAction action;

    public PaymentTourActionBuilderImpl() {
        action = new PaymentTourAction();
    }

    @Override
    public PaymentTourActionBuilder withUpgrade(boolean isUpgrade) {
        action.setUpgrade(isUpgrade);
        return this;
    }

    @Override
    public PaymentTourActionBuilder withLicenseRenew(boolean isLicenseRenew) {
        action.setLicenseRenew(isLicenseRenew);
        return this;
    }

    @Override
    public PaymentTourActionBuilder withPaymentType(PaymentMethod pm) {
        action.setPaymentType(pm);
        return this;
    }

    @Override
    public PaymentTourAction build() {
        // A fresh instance per call means each built action keeps the values the builder held at
        // that moment.
        PaymentTourAction t = new PaymentTourAction();
        t.setPaymentType(action.getPaymentType());
        t.setUpgrade(action.isUpgrade());
        t.setLicenseRenew(action.isLicenseRenew());

        t.fillBundle();
        return t;
    }

    @Override
    public PaymentTourActionBuilder create(app.api.request.action.payment.PaymentTourAction requestAction) {
        // Request option one maps to the upgrade flag and option two to license renewal, so
        // swapping these lines swaps is_upgrade and is_license_renew in the built bundle.
        this.withPaymentType(requestAction.getPaymentMethod());
        this.withUpgrade(requestAction.isOptionOne());
        this.withLicenseRenew(requestAction.isOptionTwo());

        return this;
    }
}
