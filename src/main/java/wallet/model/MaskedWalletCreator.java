/*
 * Rebuilds a MaskedWallet from a safe-parcel Parcel. It reads field headers up to the object's end
 * offset and dispatches ids 1 through 7 to string, parcelable or Bundle readers. Other ids are
 * skipped, and after the end check the seven values go to the constructor in id order. Fields
 * absent from the parcel arrive as null.
 */
package wallet.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;

import wallet.model.CardInfo;
import wallet.model.MaskedWallet;
import wallet.model.WalletStatus;

public final class MaskedWalletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Sets the bound for the loop; no field beyond this offset belongs to this wallet.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String googleTransactionId = null;
        CardInfo cardInfo = null;
        UserAddress userAddress = null;
        WalletStatus walletStatus = null;
        String email = null;
        Bundle extras = null;
        String merchantTransactionId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Unlike the other creators here, id 1 is a live field rather than reserved, so a
                // writer must use id 1 for this string.
                case 1: {
                    googleTransactionId = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    cardInfo = SafeParcelReader.createParcelable(parcel, header, CardInfo.CREATOR);
                    continue;
                }
                case 3: {
                    userAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    continue;
                }
                case 4: {
                    walletStatus = SafeParcelReader.createParcelable(parcel, header, WalletStatus.CREATOR);
                    continue;
                }
                case 5: {
                    email = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    // Reads a Bundle; its contents are whatever key/value pairs the writer placed
                    // there.
                    extras = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 7: {
                    merchantTransactionId = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
            // fields with unknown ids are skipped
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws unless reading stopped exactly at end, so a bad length is surfaced instead of
        // giving a truncated wallet.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MaskedWallet(googleTransactionId, cardInfo, userAddress, walletStatus, email, extras, merchantTransactionId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MaskedWallet[size];
    }
}
