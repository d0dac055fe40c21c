package app.api.purchase;

import f.m.i.w.c_2;

/**
 * Adds a payment method nonce to NamedPurchase. TourNoncePurchase declares the same key on a
 * different parent.
 */
public class NoncePurchase extends NamedPurchase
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
