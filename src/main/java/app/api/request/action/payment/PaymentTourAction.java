/*
 * Carries the payment method and two option flags for a tour payment request; getType always
 * returns PAYMENT_TOUR.
 */
package app.api.request.action.payment;

import app.api.request.action.ActionType2;
import app.api.request.action.RequestAction;

public class PaymentTourAction implements RequestAction {

    /**
     * Null until setPaymentMethod is called.
     */
    public PaymentMethod paymentMethod;

    /**
     * Both flags are primitive booleans, so each one reads false until its setter stores true.
     */
    public boolean optionOne;

    public boolean optionTwo;

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setOptionOne(boolean optionOne) {
        this.optionOne = optionOne;
    }

    // returns the value stored by setOptionTwo
    public boolean isOptionTwo() {
        return optionTwo;
    }

    @Override
    public ActionType2 getType() {
        return ActionType2.PAYMENT_TOUR;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    // returns the value stored by setOptionOne
    public boolean isOptionOne() {
        return optionOne;
    }

    public void setOptionTwo(boolean optionTwo) {
        this.optionTwo = optionTwo;
    }
}
