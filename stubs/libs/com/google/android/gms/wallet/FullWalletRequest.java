// Stand-in for play-services-wallet's FullWalletRequest, not served here: holds what its creator read from a parcel.
package com.google.android.gms.wallet;


/**
 * Built by a constructor here; the library's is built with newBuilder().
 */
public final class FullWalletRequest {

    public final String googleTransactionId;
    public final String merchantTransactionId;
    public final Cart cart;

    public FullWalletRequest(String googleTransactionId, String merchantTransactionId, Cart cart) {
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.cart = cart;
    }
}
