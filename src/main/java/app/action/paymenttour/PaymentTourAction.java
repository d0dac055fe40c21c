/*
 * Carries a payment method plus upgrade and license-renewal flags and flattens them into a Bundle
 * for the action named app_payment_tour.
 */
package app.action.paymenttour;

import android.os.Bundle;

import app.action.Action2;
import app.api.request.action.payment.PaymentMethod;

public class PaymentTourAction implements Action2 {

    public static final String NAME = "app_payment_tour";
    public static final String TYPE_KEY = "payment_type";
    public static final String UPGRADE_KEY = "is_upgrade";
    public static final String LICENSE_RENEW_KEY = "is_license_renew";

    public Bundle bundle;

    public PaymentMethod paymentType;
    public boolean upgrade;
    public boolean licenseRenew;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void fillBundle() {
        // Each call discards the previous bundle, and paymentType must be set before this call
        // because its getValue string is what gets stored.
        bundle = new Bundle();

        bundle.putString(TYPE_KEY, paymentType.getValue());
        // Booleans are stored as ints, so upgrade=true with licenseRenew=false gives is_upgrade=1
        // and is_license_renew=0, and unset flags default to 0.
        bundle.putInt(UPGRADE_KEY, upgrade ? 1 : 0);
        bundle.putInt(LICENSE_RENEW_KEY, licenseRenew ? 1 : 0);
    }

    public PaymentMethod getPaymentType() {
        return paymentType;
    }

    public boolean isLicenseRenew() {
        return licenseRenew;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setPaymentType(PaymentMethod paymentType) {
        this.paymentType = paymentType;
    }

    public void setLicenseRenew(boolean licenseRenew) {
        this.licenseRenew = licenseRenew;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
