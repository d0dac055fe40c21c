/*
 * Payment methods; each value string is identical to its constant name, CREDITS or CASH.
 */
package app.api.request.action.payment;

public enum PaymentMethod {

    CREDITS("CREDITS"),
    CASH("CASH");


    public final String value;

    private PaymentMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
