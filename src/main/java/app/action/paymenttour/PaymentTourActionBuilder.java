/*
 * Fluent builder for PaymentTourAction with one setter per field, also able to copy those fields
 * from the request-side PaymentTourAction through create.
 */
package app.action.paymenttour;

import app.action.ActionBuilder;
import app.api.request.ActionFactory;
import app.api.request.action.payment.PaymentMethod;

public interface PaymentTourActionBuilder extends
        ActionBuilder<PaymentTourAction>,
        ActionFactory<PaymentTourActionBuilder, app.api.request.action.payment.PaymentTourAction>
{
    PaymentTourActionBuilder withPaymentType(PaymentMethod pm);
    PaymentTourActionBuilder withUpgrade(boolean isUpgrade);
    PaymentTourActionBuilder withLicenseRenew(boolean isLicenseRenew);
}
