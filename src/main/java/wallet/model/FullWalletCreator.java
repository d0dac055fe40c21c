/*
 * Rebuilds a FullWallet from a Parcel written in the safe-parcel layout. The object header gives
 * the end offset of this object's payload. The loop then reads one field header at a time and
 * sends each known id, 2 through 12, to the reader for that field's type. Unknown ids are skipped,
 * and the end check confirms that reading stopped exactly at that offset. All eleven collected
 * values go to the FullWallet constructor. Any field missing from the parcel reaches it as null.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.FullWallet;

import wallet.model.Address;
import wallet.model.WalletStatus;
import wallet.model.PaymentMethodToken;

public final class FullWalletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end marks where this object's bytes stop. Bounding the loop by it keeps
        // fields of a following object in the same parcel from being consumed here.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every local starts as null, so a field id absent from the parcel reaches the constructor
        // as null rather than failing.
        String googleTransactionId = null;
        String merchantTransactionId = null;
        PaymentMethodToken paymentMethodToken = null;
        String email = null;
        Address billingAddress = null;
        Address shippingAddress = null;
        String[] paymentDescriptions = null;
        UserAddress buyerBillingAddress = null;
        UserAddress buyerShippingAddress = null;
        InstrumentInfo[] instrumentInfoArray = null;
        WalletStatus walletStatus = null;
        while (parcel.dataPosition() < end) {
            // The header holds the field id and the size that the typed readers and the skip use
            // to advance past the field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    googleTransactionId = SafeParcelReader.createString(parcel, header);
                    // Continue goes straight back to the loop test, so the skip below runs only
                    // for ids no case matched. Falling through to it would misread the next field.
                    continue;
                }
                case 3: {
                    merchantTransactionId = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    paymentMethodToken = SafeParcelReader.createParcelable(parcel, header, PaymentMethodToken.CREATOR);
                    continue;
                }
                case 5: {
                    email = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    billingAddress = SafeParcelReader.createParcelable(parcel, header, Address.CREATOR);
                    continue;
                }
                case 7: {
                    shippingAddress = SafeParcelReader.createParcelable(parcel, header, Address.CREATOR);
                    continue;
                }
                case 8: {
                    paymentDescriptions = SafeParcelReader.createStringArray(parcel, header);
                    continue;
                }
                case 9: {
                    buyerBillingAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    continue;
                }
                case 10: {
                    buyerShippingAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    continue;
                }
                case 11: {
                    // Builds an InstrumentInfo array, decoding each element with
                    // InstrumentInfo.CREATOR.
                    instrumentInfoArray = SafeParcelReader.createTypedArray(parcel, header, InstrumentInfo.CREATOR);
                    continue;
                }
                case 12: {
                    walletStatus = SafeParcelReader.createParcelable(parcel, header, WalletStatus.CREATOR);
                    continue;
                }
            }
            // fields with unknown ids are skipped
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws if the position after the loop is not exactly end, for example when a field
        // length overran the declared object size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FullWallet(googleTransactionId, merchantTransactionId, paymentMethodToken, email, billingAddress, shippingAddress, paymentDescriptions, buyerBillingAddress, buyerShippingAddress, instrumentInfoArray, walletStatus);
    }

    @Override
    public final Object[] newArray(int size) {
        // Used by Parcel when reading arrays of this type; every slot starts as null until filled.
        return new FullWallet[size];
    }
}
