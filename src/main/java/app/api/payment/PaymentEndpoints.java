/*
 * Holds deprecated relative path constants for the payment endpoint and its Braintree pay, upgrade
 * and renew actions.
 */
package app.api.payment;

@Deprecated
public class PaymentEndpoints {

    public final static String paymentPath = "api/payment";
    public final static String payByBraintreePath = "api/payment:PayByBraintree";
    public final static String payByBraintreeUpgradePath = "api/payment:PayByBraintreeUpgrade";
    public final static String payByBraintreeRenewPath = "api/payment:PayByBraintreeRenew";

}
