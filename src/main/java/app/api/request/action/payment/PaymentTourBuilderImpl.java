/*
 * Collects the payment method and both option flags in a draft action, and build copies all three
 * into a new PaymentTourAction.
 */
package app.api.request.action.payment;

public class PaymentTourBuilderImpl implements PaymentTourBuilder {

    /**
     * Only a draft: callers get copies from build, although the public field can also be read or
     * changed directly.
     */
    public PaymentTourAction action = new PaymentTourAction();

    @Override
    public PaymentTourBuilder withPaymentMethod(PaymentMethod method) {

        action.setPaymentMethod(method);

        return this;
    }

    @Override
    public PaymentTourBuilder withOptionOne(boolean flag) {

        action.setOptionOne(flag);

        return this;
    }

    @Override
    public PaymentTourBuilder withOptionTwo(boolean flag) {

        action.setOptionTwo(flag);

        return this;
    }

    @Override
    public PaymentTourAction build() {

        // Example: after withOptionOne(true) alone, the built action has optionOne true, optionTwo
        // false and a null payment method.
        final PaymentTourAction result = new PaymentTourAction();

        result.setPaymentMethod(action.getPaymentMethod());
        result.setOptionOne(action.isOptionOne());
        result.setOptionTwo(action.isOptionTwo());

        return result;
    }
}
