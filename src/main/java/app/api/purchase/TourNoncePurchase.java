/*
 * Adds a payment method nonce under the key paymentMethodNonce to the tour id and other fields
 * inherited from TourPurchase.
 */
package app.api.purchase;

import com.google.gson.annotations.SerializedName;

public class TourNoncePurchase extends TourPurchase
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
