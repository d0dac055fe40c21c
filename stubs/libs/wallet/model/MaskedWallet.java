// Stand-in for play-services-wallet's masked wallet, not served here: holds what its creator read from a parcel.
package wallet.model;

import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * Unlike the library's MaskedWallet, this holder is not Parcelable and is read through public
 * fields, not getters.
 */
public final class MaskedWallet {

    public final String googleTransactionId;
    public final CardInfo cardInfo;
    public final UserAddress buyerAddress;
    public final WalletStatus walletStatus;
    public final String email;
    public final android.os.Bundle extras;
    public final String merchantTransactionId;

    public MaskedWallet(String googleTransactionId, CardInfo cardInfo, UserAddress buyerAddress, WalletStatus walletStatus, String email, android.os.Bundle extras, String merchantTransactionId) {
        this.googleTransactionId = googleTransactionId;
        this.cardInfo = cardInfo;
        this.buyerAddress = buyerAddress;
        this.walletStatus = walletStatus;
        this.email = email;
        this.extras = extras;
        this.merchantTransactionId = merchantTransactionId;
    }
}
