// Stand-in for play-services-wallet's FullWallet, not served here: holds what its creator read from a parcel.
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

import wallet.model.InstrumentInfo;
import wallet.model.Address;
import wallet.model.WalletStatus;
import wallet.model.PaymentMethodToken;

/**
 * Not parcelable, and its fields are public and set by a public constructor, unlike the library's
 * FullWallet, a parcelable read through getters such as getGoogleTransactionId.
 */
public final class FullWallet {

    public final String googleTransactionId;
    public final String merchantTransactionId;
    public final PaymentMethodToken paymentMethodToken;
    public final String email;
    public final Address billingAddress;
    public final Address shippingAddress;
    public final String[] paymentDescriptions;
    public final UserAddress buyerBillingAddress;
    public final UserAddress buyerShippingAddress;
    public final InstrumentInfo[] instrumentInfos;
    public final WalletStatus walletStatus;

    public FullWallet(String googleTransactionId, String merchantTransactionId, PaymentMethodToken paymentMethodToken, String email, Address billingAddress, Address shippingAddress, String[] paymentDescriptions, UserAddress buyerBillingAddress, UserAddress buyerShippingAddress, InstrumentInfo[] instrumentInfos, WalletStatus walletStatus) {
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.paymentMethodToken = paymentMethodToken;
        this.email = email;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.paymentDescriptions = paymentDescriptions;
        this.buyerBillingAddress = buyerBillingAddress;
        this.buyerShippingAddress = buyerShippingAddress;
        this.instrumentInfos = instrumentInfos;
        this.walletStatus = walletStatus;
    }
}
