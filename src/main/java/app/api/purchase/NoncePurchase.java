/*
 * Extends NamedPurchase with a payment method nonce string under the JSON key paymentMethodNonce,
 * so one object carries both the name and the nonce.
 */
package app.api.purchase;

import com.google.gson.annotations.SerializedName;

public class NoncePurchase extends NamedPurchase
{
    @SerializedName( value = "paymentMethodNonce" )
    public String paymentMethodNonce;

    public void setPaymentMethodNonce( String paymentMethodNonce )
    {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    public String getPaymentMethodNonce()
    {
        return paymentMethodNonce;
    }
}
