/*
 * Rebuilds a LoyaltyPoints from a safe-parcel record by reading field headers until the record's
 * end. Ids 2, 3 and 5 fill the label, the balance and the time interval; the two nested objects
 * are read through their own CREATORs. Every other id is stepped over. A field that never appears
 * stays null when the constructor is called.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a LoyaltyPoints back from a parcel by the field ids its writeToParcel uses.
 */
public final class LoyaltyPointsCreator implements Parcelable.Creator<LoyaltyPoints> {
    @Override
    public final LoyaltyPoints createFromParcel(Parcel parcel) {
        // Reads the record header and returns the position just past this object, so the loop
        // stops there even when more data follows in the parcel.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        LoyaltyPointsBalance balance = null;
        TimeInterval timeInterval = null;
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2: {
                    label = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    balance = SafeParcelReader.createParcelable(parcel, fieldHeader, LoyaltyPointsBalance.CREATOR);
                    continue;
                }
                case 5: {
                    timeInterval = SafeParcelReader.createParcelable(parcel, fieldHeader, TimeInterval.CREATOR);
                    continue;
                }
            }
            // Reached only by ids the switch did not match, because every case continues the loop;
            // 4 is one of them, so its payload is stepped over by its stored size.
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        // Throws if reading stopped anywhere but objectEnd, so a field whose size overruns the
        // record fails here instead of returning a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new LoyaltyPoints(label, balance, timeInterval);
    }

    @Override
    public final LoyaltyPoints[] newArray(int size) {
        return new LoyaltyPoints[size];
    }
}
