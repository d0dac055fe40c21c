/*
 * Rebuilds a WalletStatus from a safe-parcel Parcel. It reads field headers up to the object's end
 * offset, taking id 2 as an int code and id 3 as a string message, and skips all other ids. After
 * checking the end position it builds the status from the two values.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import wallet.model.WalletStatus;

public final class WalletStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Code defaults to 0 and message to null when the parcel omits id 2 or id 3.
        int code = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    code = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    message = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
            // fields with unknown ids are skipped
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WalletStatus(code, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WalletStatus[size];
    }
}
