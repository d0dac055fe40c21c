/*
 * Carries the payment method plus the upgrade and license-renew flags for a tour payment event,
 * and flattens them into a bundle with one string entry and two boolean entries.
 */
package app.request.payment.tour;

import android.os.Bundle;

import app.api.request.action.payment.PaymentMethod;
import app.request.api.Request;

public class TourPaymentRequest implements Request {

    public static final String EVENT_NAME = "app_payment_tour";
    public static final String PAYMENT_TYPE_KEY = "payment_type";
    public static final String IS_UPGRADE_KEY = "is_upgrade";
    public static final String IS_LICENSE_RENEW_KEY = "is_license_renew";

    public PaymentMethod payment;
    /**
     * Both flags default to false when never set, as Java boolean fields do.
     */
    public boolean licenseRenew;
    public boolean upgrade;
    public Bundle bundle;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void buildBundle() {
        bundle = new Bundle();
        // Example: with upgrade true and licenseRenew false, the bundle holds payment_type set to
        // the method's value, is_upgrade true and is_license_renew false; a null payment throws
        // here.
        bundle.putString(PAYMENT_TYPE_KEY, payment.getValue());
        bundle.putBoolean(IS_UPGRADE_KEY, upgrade);
        bundle.putBoolean(IS_LICENSE_RENEW_KEY, licenseRenew);
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    public PaymentMethod getPayment() {
        return payment;
    }

    public boolean isLicenseRenew() {
        return licenseRenew;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setPayment(PaymentMethod payment) {
        this.payment = payment;
    }

    public void setLicenseRenew(boolean licenseRenew) {
        this.licenseRenew = licenseRenew;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

}
