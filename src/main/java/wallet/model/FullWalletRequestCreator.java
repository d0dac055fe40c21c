/*
 * Rebuilds a FullWalletRequest from a safe-parcel Parcel. It reads field headers up to the
 * object's end offset, keeps ids 2 and 3 as strings and id 4 as a Cart, and skips any other id. It
 * then checks the end position and passes the three values, null where absent, to the constructor.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWalletRequest;

public final class FullWalletRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every field read below must lie before this end offset, and the ensureAtEnd call later
        // depends on it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String googleTransactionId = null;
        String merchantTransactionId = null;
        Cart cart = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    googleTransactionId = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    merchantTransactionId = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    cart = SafeParcelReader.createParcelable(parcel, header, Cart.CREATOR);
                    continue;
                }
            }
            // fields with unknown ids are skipped
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A request whose parcel carries no fields still yields an object, with all three
        // arguments null.
        return new FullWalletRequest(googleTransactionId, merchantTransactionId, cart);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FullWalletRequest[size];
    }
}
