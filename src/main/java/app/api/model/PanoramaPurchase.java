package app.api.model;

import f.m.i.w.c_2;

/**
 * PanoramaInfo plus a payment method nonce under the key "paymentMethodNonce".
 */
public class PanoramaPurchase extends PanoramaInfo {

    @c_2("paymentMethodNonce")
    public String paymentMethodNonce;

    public void setPaymentMethodNonce(String paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    public String getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

}
