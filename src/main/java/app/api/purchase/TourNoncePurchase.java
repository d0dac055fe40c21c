package app.api.purchase;

import f.m.i.w.c_2;

/**
 * This repeats the nonce field from NoncePurchase because the two classes extend different
 * parents.
 */
public class TourNoncePurchase extends TourPurchase
{
    @c_2( value = "paymentMethodNonce" )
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
