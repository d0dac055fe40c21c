/*
 * Fluent builder for StreetViewAction with a payment type setter, seeded from a
 * PaymentStreetViewAction request through create.
 */
package app.action.streetview;

import app.action.ActionBuilder;
import app.api.request.ActionFactory;
import app.api.request.action.payment.PaymentMethod;
import app.api.request.action.payment.PaymentStreetViewAction;

public interface StreetViewActionBuilder extends
        ActionBuilder<StreetViewAction>,
        ActionFactory<StreetViewActionBuilder, PaymentStreetViewAction>
{
    StreetViewActionBuilder withPaymentType(PaymentMethod pm);
}
