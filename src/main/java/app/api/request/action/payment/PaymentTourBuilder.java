/*
 * Builder for tour payment actions. Each with method sets one field and returns the builder, so
 * calls can be chained in any order before build.
 */
package app.api.request.action.payment;

import app.api.request.action.ActionBuilder;

public interface PaymentTourBuilder extends ActionBuilder<PaymentTourAction> {

    public PaymentTourBuilder withPaymentMethod(PaymentMethod method);

    public PaymentTourBuilder withOptionOne(boolean flag);

    public PaymentTourBuilder withOptionTwo(boolean flag);
}
