/*
 * Adds a paymentMethodNonce string to the fields it inherits from PanoramaInfo. Gson also
 * serializes inherited fields, so one JSON body carries both sets.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class PanoramaPurchase extends PanoramaInfo {

    @SerializedName("paymentMethodNonce")
    public String paymentMethodNonce;

    public void setPaymentMethodNonce(String paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    public String getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

}
